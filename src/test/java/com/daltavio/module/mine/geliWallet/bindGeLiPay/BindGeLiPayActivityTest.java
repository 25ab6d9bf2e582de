package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.mine.geliWallet.bindGeLiPayClause.BindGeLiPayClauseActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the clause screen to binding a Geli pay account (account + the password typed on
 * the pop-up number keyboard, pay/bindGeliPay) and back with RESULT_OK; unbinding it
 * (Pay/removeGeliPay); the code's empty-field checks and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class BindGeLiPayActivityTest {

    /**
     * Indexed by digit value, so the key for a character c is DIGITS[c - '0'].
     */
    private static final int[] DIGITS = {R.id.n_pwd_zero, R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three,
            R.id.n_pwd_four, R.id.n_pwd_five, R.id.n_pwd_six, R.id.n_pwd_seven, R.id.n_pwd_eight, R.id.n_pwd_nine};

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /**
     * Each tap is followed by a looper idle, so toasts and popups posted by the tap are in place
     * before the test asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the number keyboard from the password field and taps the keys (d deletes one). */
    private static PopupWindow type(BindGeLiPayActivity activity, String keys) {
        click(activity.pwv);
        // The keyboard is the latest PopupWindow registered on the application.
        PopupWindow popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        for (char key : keys.toCharArray()) {
            // A 'd' taps delete, and any other character taps its digit key; for example, '4'
            // minus '0' is 4, which is n_pwd_four.
            popup.getContentView().findViewById(key == 'd' ? R.id.n_pwd_del : DIGITS[key - '0']).performClick();
        }
        // Returned so the caller can check that the keyboard closed after six digits.
        return popup;
    }

    private static String string(int id) {
        return MyApplication.getInstance().getString(id);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    @Test
    public void bindsFromTheClauseScreenWhichThenCloses() {
        String userId = AppTestSupport.signIn(server, "13900000904");
        BindGeLiPayClauseActivity clause = Robolectric.buildActivity(BindGeLiPayClauseActivity.class).setup().get();
        // The clause screen's bind button starts the bind screen for a result with request code
        // 101.
        click(clause.findViewById(R.id.btn_bindgelipayclause_binding));
        ShadowActivity.IntentForResult opened = shadowOf(clause).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);

        BindGeLiPayActivity bind = Robolectric.buildActivity(BindGeLiPayActivity.class, opened.intent).setup().get();
        // Without the bindGeLi extra, the screen is in bind mode, with a bind title and a bind
        // button label.
        assertEquals(string(R.string.bind_account), title(bind));
        assertEquals(string(R.string.binding1), bind.btnBind.getText().toString());
        // The empty-field checks run in order, account first and then password, and each shows its
        // own toast.
        click(bind.btnBind);
        assertEquals(string(R.string.account_cannot_be_empty), AppTestSupport.lastToast());
        bind.etAccount.setText("13900000904");
        click(bind.btnBind);
        assertEquals(string(R.string.password_cannot_be_empty), AppTestSupport.lastToast());
        // After six digits the keyboard has closed.
        PopupWindow keyboard = type(bind, "246801");
        assertFalse(keyboard.isShowing());
        click(bind.btnBind);
        AppTestSupport.waitUntil(bind::isFinishing);
        assertEquals(string(R.string.bind_gelipay_success), AppTestSupport.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("246801", server.lastFields("pay/bindGeliPay").get("pay_pwd"));
        assertEquals(200, RetrofitClient.getInstance().getApiService().isGeliPayBound(userId).blockingFirst().getCode());

        // Handing RESULT_OK back to the clause screen makes it finish.
        shadowOf(clause).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(clause.isFinishing());

        // A second bind is refused by the server; its message shows.
        BindGeLiPayActivity again = Robolectric.buildActivity(BindGeLiPayActivity.class, opened.intent).setup().get();
        again.etAccount.setText("13900000904");
        type(again, "246801");
        click(again.btnBind);
        AppTestSupport.waitUntil(() -> "已绑定个理支付账户，请先解绑".equals(AppTestSupport.lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void unbindsWithTheAccountsPassword() {
        // This user is signed in with the account set as the key extra, so the screen opens in
        // unbind mode.
        String userId = AppTestSupport.signIn(server, "13600006666");
        Intent intent = new Intent(MyApplication.getInstance(), BindGeLiPayActivity.class);
        intent.putExtra("bindGeLi", true);
        intent.putExtra("bindGeLiAccountKey", "13600006666");
        BindGeLiPayActivity unbind = Robolectric.buildActivity(BindGeLiPayActivity.class, intent).setup().get();
        assertEquals(string(R.string.unbind_account), title(unbind));
        assertEquals(string(R.string.unbind1), unbind.btnBind.getText().toString());
        // In unbind mode the account field is filled from the extra and cannot be edited.
        assertFalse(unbind.etAccount.isEnabled());

        type(unbind, "999999");
        click(unbind.btnBind);
        AppTestSupport.waitUntil(() -> "支付密码错误".equals(AppTestSupport.lastToast()));
        // Six deletes clear the six wrong digits still in the field before the new password is
        // typed.
        type(unbind, "dddddd123456");
        click(unbind.btnBind);
        AppTestSupport.waitUntil(unbind::isFinishing);
        assertEquals(string(R.string.unbind_gelipay_success), AppTestSupport.lastToast());
        // After unbinding, the wallet reports an empty Geli pay account.
        assertEquals("", RetrofitClient.getInstance().getApiService().getWallet(userId).blockingFirst().getData().getGeli_pay());
    }
}
