/*
 * Exercises WithdrawActivity under Robolectric. open builds the activity from the four extras the
 * wallet home passes: balance text, bound account, Geli bound flag and WeChat bound flag. The
 * tests then type an amount, click, and check toasts, dialogs, started activities and the fields
 * the BackendStandIn server recorded. click idles the main looper so listeners and dialogs settle
 * before assertions, while server answers arrive asynchronously and are polled with
 * AppTestSupport.waitUntil. In these tests the screen opens on WeChat, and chooseGeli switches to
 * the Geli account through the picker dialog; each test signs in before opening a screen.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.module.mine.commentQuestion.CommentQuestionActivity;
import com.daltavio.module.mine.geliWallet.bindGeLiPayClause.BindGeLiPayClauseActivity;
import com.daltavio.module.mine.geliWallet.presentCompletion.PresentCompletionActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;
import com.daltavio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Withdrawing to WeChat (Wxpay/wxCash) or to the Geli account with its pay password
 * (Pay/submitCash), the code's checks before sending, the server's refusals, and binding WeChat
 * from the screen through WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** The screen as the wallet home opens it. */
    private static WithdrawActivity open(String balance, String account, boolean geli, boolean wechat) {
        Intent intent = new Intent(MyApplication.getInstance(), WithdrawActivity.class);
        intent.putExtra("bindGeLiAccountBalanceKey", balance);
        intent.putExtra("bindGeLiAccountKey", account);
        intent.putExtra("bindGeLi", geli);
        intent.putExtra("bindwechat", wechat);
        // setup() runs create, start and resume, so the views the tests read are bound when this
        // returns.
        return Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        // performClick runs the listener at once; idling the main looper then flushes what it
        // posted, such as a dialog or a toast.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseGeli(WithdrawActivity activity) {
        // Opens the picker from the withdraw-to row and picks the Geli entry; getLatestDialog is
        // that picker because the click just showed it.
        click(activity.findViewById(R.id.ll_withdraw_to));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ctv_geli_withdraw));
    }

    private static String string(int id) {
        return MyApplication.getInstance().getString(id);
    }

    /**
     * Calls the first ClickableSpan of the bind prompt directly, triggering the link without a
     * touch event. Throws if the text is not Spanned or holds no span.
     */
    private static void tapLink(TextView text) {
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawsToWechatAndToGeliWithThePayPassword() {
        String userId = AppTestSupport.signIn(server, "13600006666");
        WithdrawActivity wechat = open("129.00", "13600006666", true, true);
        // The balance extra is shown with the currency suffix appended.
        assertEquals("129.00元", wechat.tvBalance.getText().toString());
        assertEquals(string(R.string.wechat_balance), wechat.tvWithdrawType.getText().toString());
        wechat.etInputAmount.setText("9");
        click(wechat.tvWithdraw);
        // A successful withdraw finishes this screen and starts PresentCompletionActivity; waiting
        // for isFinishing covers the server round trip.
        AppTestSupport.waitUntil(wechat::isFinishing);
        assertEquals(PresentCompletionActivity.class.getName(), shadowOf(wechat).getNextStartedActivity().getComponent().getClassName());
        // The recorded form fields show the typed amount sent as money, with source 2.
        assertEquals("9", server.lastFields("Wxpay/wxCash").get("money"));
        assertEquals("2", server.lastFields("Wxpay/wxCash").get("source"));

        WithdrawActivity geli = open("120.00", "13600006666", true, true);
        chooseGeli(geli);
        assertEquals(string(R.string.geli_pay), geli.tvWithdrawType.getText().toString());
        // Withdraw-all copies the balance extra into the amount field, so the whole 120.00 is
        // requested.
        click(geli.tvWithdrawAll);
        assertEquals("120.00", geli.etInputAmount.getText().toString());
        click(geli.tvWithdraw);
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("¥120.00", ((TextView) password.findViewById(R.id.tv_pay_amount)).getText().toString());
        // Tapping six digits fills the password dialog and submits it; there is no confirm tap.
        for (int key : new int[]{R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three, R.id.n_pwd_four, R.id.n_pwd_five, R.id.n_pwd_six}) {
            click(password.findViewById(key));
        }
        AppTestSupport.waitUntil(geli::isFinishing);
        assertFalse(password.isShowing());
        // The 129.00 shown first, less the 9 sent to WeChat, is the 120.00 given to the second
        // screen, and withdrawing all of it leaves the server balance at 0.00.
        assertEquals("0.00", RetrofitClient.getInstance().getApiService().getWallet(userId).blockingFirst().getData().getBalance());
    }

    @Test
    public void checksTheWayAndTheAmountBeforeSending() {
        AppTestSupport.signIn(server, "13600006666");
        // Opened with neither account bound and an empty account, so the bind prompt is visible.
        WithdrawActivity unbound = open("129.00", "", false, false);
        assertTrue(unbound.tvBindGeli.isShown());
        // No amount is typed yet, but the toast names the missing WeChat binding, so the binding
        // check runs before the amount checks.
        click(unbound.tvWithdraw);
        assertEquals(string(R.string.need_to_bind_wechat_can_withdraw), AppTestSupport.lastToast());
        unbound.etInputAmount.setText("5");
        // Typing an amount leaves the button disabled while the chosen way is unbound.
        assertFalse(unbound.tvWithdraw.isEnabled());
        chooseGeli(unbound);
        click(unbound.tvWithdraw);
        assertEquals(string(R.string.need_to_bind_geli_can_withdraw), AppTestSupport.lastToast());
        // After switching to Geli the prompt offers Geli binding, and its link opens the clause
        // screen.
        assertEquals(string(R.string.to_bind_gelipay), unbound.tvBindGeli.getText().toString());
        tapLink(unbound.tvBindGeli);
        assertEquals(BindGeLiPayClauseActivity.class.getName(), shadowOf(unbound).getNextStartedActivity().getComponent().getClassName());

        WithdrawActivity bound = open("129.00", "13600006666", true, true);
        assertFalse(bound.tvBindGeli.isShown());
        // The amount checks run in order: empty gives the enter-amount toast, 0 the
        // greater-than-zero toast, and 129.5 exceeds the 129.00 balance by 0.50, giving the
        // low-credit toast.
        click(bound.tvWithdraw);
        assertEquals(string(R.string.please_enter_the_present_amount), AppTestSupport.lastToast());
        bound.etInputAmount.setText("0");
        click(bound.tvWithdraw);
        assertEquals(string(R.string.please_enter_the_amount_greater_than_0), AppTestSupport.lastToast());
        bound.etInputAmount.setText("129.5");
        click(bound.tvWithdraw);
        assertEquals(string(R.string.your_credit_is_running_low), AppTestSupport.lastToast());
        // None of the refused attempts reached the server; lastFields gives null for a path never
        // called.
        assertEquals(null, server.lastFields("Wxpay/wxCash"));
    }

    @Test
    public void aWrongPasswordOffersHelpAndOtherRefusalsShowTheMessage() {
        AppTestSupport.signIn(server, "13600006666");
        WithdrawActivity geli = open("129.00", "13600006666", true, true);
        chooseGeli(geli);
        geli.etInputAmount.setText("10");
        click(geli.tvWithdraw);
        Dialog password = ShadowDialog.getLatestDialog();
        // Six taps of the nine key submit a password the server rejects, and the screen then shows
        // a TipDialog.
        for (int i = 0; i < 6; i++) {
            click(password.findViewById(R.id.n_pwd_nine));
        }
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != password && ShadowDialog.getLatestDialog() instanceof TipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.your_password_is_not_correct), ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the tip opens CommentQuestionActivity.
        click(tip.findViewById(R.id.tv_confirm));
        assertEquals(CommentQuestionActivity.class.getName(), shadowOf(geli).getNextStartedActivity().getComponent().getClassName());

        // The screen thinks WeChat is bound; the server knows better.
        AppTestSupport.signIn(server, "13900000902");
        // The WeChat flag is true although this user has not bound WeChat, so the request is sent
        // and the server refuses it. The refusal message appears in a TipDialog and the screen
        // stays open.
        WithdrawActivity wechat = open("10.00", "", false, true);
        wechat.etInputAmount.setText("5");
        click(wechat.tvWithdraw);
        // Comparing against the earlier tip avoids matching the dialog still recorded from the
        // Geli part.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertEquals("请先绑定微信", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(wechat.isFinishing());
    }

    @Test
    public void bindsWechatThroughTheWechatAuthAnswer() {
        String userId = AppTestSupport.signIn(server, "13900000903");
        // Nothing is bound and the balance is 0.00.
        WithdrawActivity activity = open("0.00", "", false, false);
        assertEquals(string(R.string.to_bind_wehcat), activity.tvBindGeli.getText().toString());
        activity.etInputAmount.setText("5");
        assertFalse(activity.tvWithdraw.isEnabled());
        // The bind link ends in the uninstall_wechat toast here, so the auth answer is built by
        // hand below.
        tapLink(activity.tvBindGeli);
        assertEquals(string(R.string.uninstall_wechat), AppTestSupport.lastToast());

        // WeChat answers the auth request through WXEntryActivity; no login screen is waiting.
        NLoginActivity.wxLoginCallback = null;
        // errCode 0 is the SDK's success code; the code is what the bind request turns into the
        // unionId checked below, u_ followed by the code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wdcode1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = MyApplication.getInstance().getPackageName();
        args.content = "weixin://sendresp?appid=" + WXEntryActivity.APP_ID;
        args.bundle = bundle;
        // send starts an activity in this app's package; Robolectric records that intent without
        // running it, so the next line builds WXEntryActivity from it.
        assertTrue(MMessageActV2.send(MyApplication.getInstance(), args));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(MyApplication.getInstance()).getNextStartedActivity()).setup();

        // Binding completes asynchronously; the success toast signals that the server call
        // returned.
        AppTestSupport.waitUntil(() -> string(R.string.wechat_bind_success).equals(AppTestSupport.lastToast()));
        // The bind request carried the unionId derived from the code and the signed-in user's id.
        assertEquals("u_wdcode1", server.lastFields("Passport/phoneBindWx").get("unionId"));
        assertEquals(userId, server.lastFields("Passport/phoneBindWx").get("userId"));
        // The bind prompt hides once the screen learns WeChat is bound.
        AppTestSupport.waitUntil(() -> !activity.tvBindGeli.isShown());
        // The amount typed before binding can be withdrawn now.
        assertTrue(activity.tvWithdraw.isEnabled());
        // The server's wallet record now has bind_wx set to 1.
        assertEquals(1, RetrofitClient.getInstance().getApiService().getWallet(userId).blockingFirst().getData().getBind_wx());
    }
}
