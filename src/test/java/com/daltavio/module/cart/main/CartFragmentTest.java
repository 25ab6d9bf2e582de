package com.daltavio.module.cart.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.module.booking.deposit.UpGradeDeposit.UpGradeDepositActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.cart.confirmOrder.ConfirmOrderActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart tab (as MainActivity hosts it) against the stand-in: the login button when
 * logged out; rows and deposit quota; ticking and its total; edit mode with quantity changes
 * (500 -> low_stocks, row reverted) and deleting; checkout within and over the quota, which is
 * asked again on EventBus 1003; goods detail; reloading on EventBus 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {


    private BackendStandIn server;
    private AppTestSupport.Host host;
    private CartFragment cart;

    @Before
    public void setUp() {
        // No sign-in here: each test signs in itself, so the logged-out test runs with no user.
        server = AppTestSupport.setUp();
    }

    private void open() {
        // The host activity is kept because activities the fragment starts are recorded on it.
        cart = CartFragment.newInstance("cart");
        host = AppTestSupport.host(cart);
    }

    private void add(String userId, String skuId, int number) {
        RetrofitClient.getInstance().getApiService().addToCart(userId, skuId, "", number).blockingFirst();
    }

    /** Lays the tab out so the list binds its rows; returns row i. */
    private View row(int i) {
        View root = cart.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Returns null's itemView if the position is not laid out. The 4000-pixel height makes
        // room for every row the tests add.
        return cart.mRecyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String fields(String path, String name) {
        Map<String, String> fields = server.lastFields(path);
        // Returns null when the path has not been called yet, so the polls below can compare with
        // equals without failing.
        return fields == null ? null : fields.get(name);
    }

    @Test
    public void loggedOutTheReloadButtonOpensLogin() {
        open();
        // While logged out, the tip layout's reload button carries the login label and starts the
        // login screen.
        TextView login = cart.mTipLayout.findViewById(R.id.baseTvReload);
        assertEquals("登录/注册", login.getText().toString());
        login.performClick();
        assertEquals(NLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsRowsAndQuotaTicksRowsAndOpensDetailAndReloadsOn1002() {
        String userId = AppTestSupport.signIn(server, "13700007777");
        add(userId, "1011", 3);
        add(userId, "2021", 2);
        open();
        // The list and the quota are separate loads, so the test waits for both. The quota text
        // reports 5 pieces still bookable.
        AppTestSupport.waitUntil(() -> cart.mRecyclerView.getAdapter().getItemCount() == 2
                && cart.tvLeaveAmount.getText().toString().equals("还可预订5件"));
        assertEquals(View.VISIBLE, cart.mLlDeposit.getVisibility());
        assertEquals("环保餐盘（10只装）", text(row(0), R.id.tv_title));

        click(row(1).findViewById(R.id.cb_check));
        // Ticking row 1 alone gives 30.0, and ticking all gives 45.0, so row 0 adds 15.0. Totals
        // show one decimal after the currency sign.
        assertEquals("¥30.0", cart.totalAmount.getText().toString());
        click(cart.cbCheckAll);
        assertEquals("¥45.0", cart.totalAmount.getText().toString());
        click(row(0).findViewById(R.id.cb_check));
        // Unticking any single row also clears the check-all box.
        assertFalse(cart.cbCheckAll.isChecked());

        click(row(0).findViewById(R.id.ll_main));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the row's goods id, not the sku id the cart was filled with.
        assertEquals("101", detail.getStringExtra("goods_id"));

        // This item is added behind the fragment's back. It only appears once the 1002 post makes
        // the fragment reload.
        add(userId, "1031", 5);
        EventBus.getDefault().post(1002);
        AppTestSupport.waitUntil(() -> cart.mRecyclerView.getAdapter().getItemCount() == 3);
    }

    @Test
    public void editModeChangesQuantitiesAndDeletesTickedRows() {
        String userId = AppTestSupport.signIn(server, "13700007777");
        add(userId, "1011", 3);
        add(userId, "2011", 1);
        open();
        AppTestSupport.waitUntil(() -> cart.mRecyclerView.getAdapter().getItemCount() == 2);
        // The toolbar's right title toggles edit mode. In edit mode the pay button becomes delete
        // and the right title becomes done.
        click(cart.tvToolbarRighttitle);
        assertEquals("删除", cart.tvPay.getText().toString());
        assertEquals("完成", cart.tvToolbarRighttitle.getText().toString());

        // The stand-in has 20 of sku 2011: 50 (typed 49, then +) is refused with 500 and the row
        // goes back. One change at a time: the fragment keeps one position for the answer it waits for.
        click(row(1).findViewById(R.id.etAmount));
        // Clicking the amount opens a dialog for typing a quantity. Its increase button and
        // confirm act on the typed value.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_Amount)).setText("49");
        click(edit.findViewById(R.id.btnIncrease));
        assertEquals("50", text(edit, R.id.et_Amount));
        click(edit.findViewById(R.id.tv_confirm));
        // The test passes once the row shows 1 again and a TipDialog with the low-stock message is
        // showing among all shown dialogs.
        AppTestSupport.waitUntil(() -> "1".equals(text(row(1), R.id.etAmount)) && ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof TipDialog && d.isShowing() && "库存不足".equals(text(d, R.id.tv_content))));

        // The plus button on row 0 sends its new count at once: 3 + 1 = 4, recorded as cart_number
        // with cart_type 2.
        click(row(0).findViewById(R.id.btnIncrease));
        AppTestSupport.waitUntil(() -> "4".equals(fields("Cart/editCart", "cart_number")));
        assertEquals("2", fields("Cart/editCart", "cart_type"));

        // Deleting with no row ticked only shows a toast asking for a selection.
        click(cart.tvPay);
        assertEquals("请先选择餐具", AppTestSupport.lastToast());
        click(row(0).findViewById(R.id.cb_check));
        click(cart.tvPay);
        // The test waits for both the success toast and the reload, which leaves the one unticked
        // row.
        AppTestSupport.waitUntil(() -> "删除成功".equals(AppTestSupport.lastToast())
                && cart.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("立式饮水机", text(row(0), R.id.tv_title));
        // The reloaded rows are still in edit mode.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.btnIncrease).getVisibility());
    }

    @Test
    public void checkoutWithinTheQuotaOpensConfirmOrderAndOverItOffersTheUpgrade() {
        String userId = AppTestSupport.signIn(server, "13700007777");
        // 3 + 5 = 8 pieces in the cart.
        add(userId, "1011", 3);
        add(userId, "1031", 5);
        open();
        // Checkout compares against the quota, so the test waits until the quota text is filled.
        AppTestSupport.waitUntil(() -> cart.mRecyclerView.getAdapter().getItemCount() == 2
                && cart.tvLeaveAmount.getText().length() > 0);
        click(cart.tvPay);
        assertEquals("请先选择餐具", AppTestSupport.lastToast());
        // With nothing ticked, no activity is started.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Ticking row 0 alone checks out 3 pieces, which is within the 5 allowed.
        click(row(0).findViewById(R.id.cb_check));
        click(cart.tvPay);
        Intent confirm = shadowOf(host).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        String firstId = RetrofitClient.getInstance().getApiService().getCartList(userId).blockingFirst()
                .getData().getCart_res().get(0).getCart_id();
        assertEquals(firstId, confirm.getStringExtra("cart_id"));

        // 3 + 5 pieces are over the 5 that a 99.00 deposit allows.
        click(cart.cbCheckAll);
        click(cart.tvPay);
        // Checking out over the quota shows a tip dialog naming the limit, instead of opening the
        // order confirmation.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("您当前最多可预订5件，是否申请升级押金？", text(tip, R.id.tv_content));
        click(tip.findViewById(R.id.tv_confirm));
        Intent upgrade = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UpGradeDepositActivity.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade screen is started for a result and receives the current deposit as its
        // amount.
        assertEquals(99.0, upgrade.getDoubleExtra("amount", 0), 0.001);

        // The upgrade screen pays the 199.00 tier by the wallet and posts 1003: the quota is asked again.
        String sn = RetrofitClient.getInstance().getApiService().payDeposit(userId, "100").blockingFirst().getData();
        RetrofitClient.getInstance().getApiService().submitPayment(userId, sn, "3", "246810").blockingFirst();
        EventBus.getDefault().post(1003);
        // Only the 1003 post makes the fragment ask for the quota again. The new quota allows 10
        // pieces.
        AppTestSupport.waitUntil(() -> cart.tvLeaveAmount.getText().toString().equals("还可预订10件"));
    }
}
