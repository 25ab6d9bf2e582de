/*
 * setUp grants the storage permissions so the picked file can be read. click idles the main looper
 * after each tap, so its results can be checked at once.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.stubserver.BackendStandIn;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uploading my receipt code: nothing picked -> its toast; a picture from the picker is
 * previewed and sent as multipart (Recovery/userQrcode); the screen closes with its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadReceiptCodeActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the tap posted before the caller checks toasts or started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedPictureIsUploadedAndNothingPickedIsRefused() throws IOException {
        String userId = AppTestSupport.signIn(server, "13800000051");
        UploadReceiptCodeActivity upload = Robolectric.buildActivity(UploadReceiptCodeActivity.class).setup().get();
        click(upload.tvConfirm);
        assertEquals("请选择收款码图片", AppTestSupport.lastToast());
        // The refusal happens before any request, so the server saw no upload.
        assertNull(server.lastFields("Recovery/userQrcode"));

        click(upload.tvUpload);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 120 by 160 PNG is written to the cache directory so the screen can decode it. Its
        // file URI is then returned as the picker's answer.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A picked picture hides the upload prompt and shows the preview.
        assertEquals(View.GONE, upload.tvUpload.getVisibility());
        assertEquals(View.VISIBLE, upload.mImageView.getVisibility());

        click(upload.tvConfirm);
        AppTestSupport.waitUntil(upload::isFinishing);
        assertEquals("上传收款码成功", AppTestSupport.lastToast());
        Map<String, String> sent = server.lastFields("Recovery/userQrcode");
        assertEquals(userId, sent.get("user_id"));
        // The server records the file part as its name and size in angle brackets. The pattern
        // requires a .jpg name and a size of at least one byte, and the failure message shows the
        // actual value.
        assertTrue(sent.get("image"), sent.get("image").matches("<.*\\.jpg, [1-9]\\d* bytes>"));
    }
}
