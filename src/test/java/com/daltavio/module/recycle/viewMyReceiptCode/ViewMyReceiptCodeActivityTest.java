/*
 * Robolectric test that reads which picture URL ViewMyReceiptCodeActivity asked Glide to load,
 * through reflection on the image view's tag. One signed-in user has an uploaded code on the
 * server and the other does not.
 */
package com.daltavio.module.recycle.viewMyReceiptCode;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My receipt code (User/userQrcode) is loaded into the screen's image; without one, the
 * stand-in's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewMyReceiptCodeActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** The address of the picture the image view was asked to load (its Glide request's model). */
    private static Object loading(ViewMyReceiptCodeActivity screen) throws ReflectiveOperationException {
        // Glide keeps its request in the view's tag, so a null tag means no load was started.
        Object request = screen.ivCode.getTag();
        if (request == null) {
            return null;
        }
        // model is a private field of the request, so it is made accessible before it is read.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void showsTheUploadedCodeOrSaysThereIsNone() throws ReflectiveOperationException {
        String userId = AppTestSupport.signIn(server, "13800008888");
        ViewMyReceiptCodeActivity screen = Robolectric.buildActivity(ViewMyReceiptCodeActivity.class).setup().get();
        assertEquals("查看我的收款码", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        AppTestSupport.waitUntil(() -> {
            try {
                return loading(screen) != null;
            } catch (ReflectiveOperationException e) {
                // The checked exception is rethrown as an AssertionError so the wait condition can
                // stay a plain lambda.
                throw new AssertionError(e);
            }
        });
        assertEquals("http://127.0.0.1:8090/upload/images/receipt_8.png", loading(screen));
        assertEquals(userId, server.lastFields("User/userQrcode").get("user_id"));

        // Signing in a second user, one with no uploaded code, switches the session for the next
        // screen.
        AppTestSupport.signIn(server, "13800000061");
        ViewMyReceiptCodeActivity none = Robolectric.buildActivity(ViewMyReceiptCodeActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> "您还没有上传收款码".equals(AppTestSupport.lastToast()));
        // When the server reports no code, no load is started, so the tag stays empty.
        assertEquals(null, loading(none));
    }
}
