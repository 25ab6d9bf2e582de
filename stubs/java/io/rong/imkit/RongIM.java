/*
 * Stand-in for RongCloud IMKit 2.x (not served): io.rong.imkit.RongIM, only the calls the app makes.
 * No chat server is reached. connect answers from the token it is given (a non-empty token connects,
 * an empty one is reported as incorrect), and the customer-service chat opens the app's conversation
 * screen the way the kit does, through a rong://<package>/conversation/customer_service VIEW intent.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private String connectedUserId;
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Answers on the main thread, as the kit does. The user id reported is the token's text before
     * its first '@' (the whole token when it has none).
     */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    INSTANCE.connectedUserId = null;
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                int at = token.indexOf('@');
                INSTANCE.connectedUserId = at > 0 ? token.substring(0, at) : token;
                if (callback != null) callback.onSuccess(INSTANCE.connectedUserId);
            }
        });
        return INSTANCE;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        this.currentUserInfo = userInfo;
    }

    public void disconnect() {
        connectedUserId = null;
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo customServiceInfo) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("customer_service")
                .appendQueryParameter("targetId", customerServiceId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
