package com.daltavio.module.mine.applyCustomerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.myOrder.Orders;
import com.daltavio.stubserver.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying for after-sale service on a signed order: the three input checks in their order
 * (picture, contact, phone), the problem type sent one-based, and the multipart request the
 * stand-in stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyCustomerServiceActivityTest {

    /**
     * Source of the recorded request fields; lastFields gives null until a request has arrived.
     */
    private BackendStandIn server;
    private ApplyCustomerServiceActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /**
     * Idles the main looper after the tap so the check's toast, or the start of the request, runs
     * before the test asserts.
     */
    private void submit() {
        activity.findViewById(R.id.tv_toolbar_righttitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picture cell and answers the system picker with a new picture file. */
    private void pickPicture(String name) throws Exception {
        // The first grid cell starts the picker for a result, which the test takes from the shadow
        // and checks is a GET_CONTENT request.
        activity.imageGridView.performItemClick(null, 0, 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 40 by 30 PNG is written so the screen has an actual file behind the returned Uri.
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file's Uri as the picker's RESULT_OK data, as the system picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void checksTheInputsAndSendsTheRequestWithItsPicture() throws Exception {
        String orderId = Orders.make(Orders.signIn(server), 1, false, 4);
        activity = Robolectric.buildActivity(ApplyCustomerServiceActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();

        submit();
        assertEquals("请先选择图片", AppTestSupport.lastToast());
        pickPicture("problem.png");
        // Once a picture is chosen, the tip over the grid is hidden.
        assertEquals(View.GONE, activity.tvTip.getVisibility());

        submit();
        assertEquals("请输入联系人", AppTestSupport.lastToast());
        activity.etInputContact.setText("王小明");
        submit();
        assertEquals("请输入联系电话", AppTestSupport.lastToast());
        assertNull(server.lastFields("Order/orderAfterSale"));

        // Taps the second problem type; because types are sent one-based, it arrives as "2".
        activity.flowLayout.getChildAt(1).performClick();
        activity.etQuestionDescription.setText("餐盘有裂痕");
        activity.etInputContactPhone.setText("13700007777");
        submit();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals("申请售后成功", AppTestSupport.lastToast());
        Map<String, String> sent = server.lastFields("Order/orderAfterSale");
        assertEquals(orderId, sent.get("order_id"));
        assertEquals("2", sent.get("type"));
        assertEquals("餐盘有裂痕", sent.get("desc"));
        assertEquals("王小明", sent.get("contact"));
        assertEquals("13700007777", sent.get("contact_method"));
        assertTrue(sent.get("image"), sent.get("image").matches("<.*\\.jpg, [1-9][0-9]* bytes>"));
    }

    @Test
    public void aSecondRequestForTheOrderIsRefusedAndTheScreenStays() throws Exception {
        String orderId = Orders.make(Orders.signIn(server), 1, false, 4);
        String[] answers = {"申请售后成功", "该订单已申请售后，请耐心等待处理"};
        for (String answer : answers) {
            // A new screen is opened for each attempt, so the same order is submitted twice.
            activity = Robolectric.buildActivity(ApplyCustomerServiceActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();
            // The two answers differ in length, so each attempt writes its picture to a different
            // file.
            pickPicture(answer.length() + ".png");
            activity.etInputContact.setText("王小明");
            activity.etInputContactPhone.setText("13700007777");
            submit();
            // The test waits for the expected toast rather than for the screen to finish, because
            // the refused attempt does not close it.
            AppTestSupport.waitUntil(() -> answer.equals(AppTestSupport.lastToast()));
        }
        // Only the screen from the refused second attempt is checked, and it is still open.
        assertFalse(activity.isFinishing());
        // Untouched, the first problem type is sent.
        assertEquals("1", server.lastFields("Order/orderAfterSale").get("type"));
    }
}
