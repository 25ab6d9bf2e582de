/*
 * Checks that a customer-service chat started through RongIM resolves to ConversationActivity. A
 * screen built from that same intent must show the online-service toolbar title and host a
 * conversation fragment whose view carries the chat title. RongIM's current user must also be left
 * set to the signed-in user. The id returned by signIn is compared with RongIM's private
 * currentUserInfo field, which is read by reflection.
 */
package com.daltavio.module.mine.onlineService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** The chat kit's rong:// intent opens this screen, which shows the chat and sets the current user. */
    @Test
    public void opensFromTheChatKitIntent() throws ReflectiveOperationException {
        String userId = AppTestSupport.signIn(server, "13800000008");
        MyApplication app = MyApplication.getInstance();
        RongIM.getInstance().startCustomerServiceChat(app, "KEFU001", "在线客服",
                new CSCustomServiceInfo.Builder().userId(userId).build());
        // The intent is taken from the application's shadow because startCustomerServiceChat was
        // given the application as its context.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest's intent filter maps this
        // intent to ConversationActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);

        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals(chat.getString(R.string.online_service), ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The fragment in R.id.conversation is expected to have a TextView as its root view,
        // holding the title passed to startCustomerServiceChat.
        TextView conversation = (TextView) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertEquals("在线客服", conversation.getText().toString());
        Field current = RongIM.class.getDeclaredField("currentUserInfo");
        current.setAccessible(true);
        assertEquals(userId, ((UserInfo) current.get(RongIM.getInstance())).getUserId());

        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }
}
