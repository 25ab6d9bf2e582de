/*
 * Runs the order-confirmation screen against a BackendStandIn and the real RetrofitClient API.
 * open fills the signed-in user's cart through the API, joins every cart id into the cart_id extra
 * and waits for the total to show. Each test then picks a payment way, address or invoice through
 * the activity's views and fields. It checks the requests the server last received, the started
 * screens, the toasts and the wallet balance. Each user starts with a balance of 100.00, which
 * only a successful wallet payment lowers.
 */
package com.daltavio.module.cart.confirmOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.dialog.InputPasswordDialog;
import com.daltavio.entity.AddressEntity;
import com.daltavio.module.cart.invoice.managerInvoice.ManagerInvoiceActivity;
import com.daltavio.module.mine.addressManager.AddressManagerActivity;
import com.daltavio.module.mine.myOrder.MyOrderActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/**
 * Confirming the order of ticked cart rows (Order/temporary with the default address),
 * picking the address and the invoice title, submitting (Order/submitOrder) and paying by the
 * Geli wallet's password or by WeChat (Pay/submitPay).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    private BackendStandIn server;
    /**
     * Set by open, so each test calls open before touching it.
     */
    private ConfirmOrderActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** Puts the goods into the user's cart and opens the screen for those rows. */
    private void open(String userId, String... skus) {
        // Every row in the cart is included, not only the skus just added. For "1011" and "2021"
        // with 2 each, that is two rows and 4 pieces.
        StringBuilder ids = new StringBuilder();
        for (String sku : skus) {
            // Each sku is added with an amount of 2 and an empty third argument.
            RetrofitClient.getInstance().getApiService().addToCart(userId, sku, "", 2).blockingFirst();
        }
        for (Object row : RetrofitClient.getInstance().getApiService().getCartList(userId).blockingFirst().getData().getCart_res()) {
            // The cart list comes back untyped here, so each row is cast to CartRes to read its
            // id. The ids are joined with commas and no leading separator.
            ids.append(ids.length() > 0 ? "," : "").append(((com.daltavio.entity.CartEntity.CartRes) row).getCart_id());
        }
        Intent intent = new Intent().putExtra("cart_id", ids.toString());
        activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // A non-empty total shows the temporary order has been loaded and bound.
        AppTestSupport.waitUntil(() -> activity.totalAmount.getText().length() > 0);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String balance(String userId) {
        return RetrofitClient.getInstance().getApiService().getWallet(userId).blockingFirst().getData().getBalance();
    }

    private String startedClass() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started; otherwise it takes the intent from the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheOrderWithTheDefaultAddressAndPaysByWalletPassword() {
        String userId = AppTestSupport.signIn(server, "13700007777");
        open(userId, "1011", "2021");
        assertEquals("王小明", activity.tvName.getText().toString());
        assertEquals("广东省深圳市福田区莲花街道福中三路1号", activity.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, activity.tvDefaultAddress.getVisibility());
        // 2 rows of 2 pieces each give 共4件, for a total of ¥40.0.
        assertEquals("共4件", activity.tvBottomTotalNum.getText().toString());
        assertEquals("¥40.0", activity.totalAmount.getText().toString());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        // The wallet is bound, so its row can be chosen once Pay/isBindGeliPay has answered.
        // Pay/wallet is asked only once the bound answer has been handled.
        AppTestSupport.waitUntil(() -> server.lastFields("Pay/wallet") != null);
        // The Geli row only responds after the wallet request, hence the wait above; choosing it
        // sends pay_type 3.
        click(activity.pwv.findViewById(R.id.ll_geli));
        activity.etRemark.setText("请放门口");
        click(activity.tvPay);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog password = ShadowDialog.getLatestDialog();
        // These keys enter "246810", which is sent as pay_pwd.
        for (int key : new int[]{R.id.n_pwd_two, R.id.n_pwd_four, R.id.n_pwd_six, R.id.n_pwd_eight, R.id.n_pwd_one, R.id.n_pwd_zero}) {
            click(password.findViewById(key));
        }
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(ComfirmOrderSuccessActivity.class.getName(), startedClass());
        assertEquals("3", server.lastFields("Order/submitOrder").get("pay_type"));
        assertEquals("请放门口", server.lastFields("Order/submitOrder").get("postscript"));
        assertEquals("246810", server.lastFields("Pay/submitPay").get("pay_pwd"));
        // 100.00 - 40.0 leaves 60.00, and the paid rows are gone from the cart.
        assertEquals("60.00", balance(userId));
        assertTrue(RetrofitClient.getInstance().getApiService().getCartList(userId).blockingFirst().getData().getCart_res().isEmpty());
    }

    @Test
    public void aWrongPasswordLeavesTheOrderUnpaidAndOpensTheOrdersToPay() {
        String userId = AppTestSupport.signIn(server, "13700007777");
        open(userId, "2021");
        // Pay/wallet is asked only once the bound answer has been handled.
        AppTestSupport.waitUntil(() -> server.lastFields("Pay/wallet") != null);
        click(activity.pwv.findViewById(R.id.ll_geli));
        click(activity.tvPay);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog password = ShadowDialog.getLatestDialog();
        // Six presses of one give a wrong password. The order is still submitted but stays unpaid.
        for (int i = 0; i < 6; i++) {
            click(password.findViewById(R.id.n_pwd_one));
        }
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals("支付密码错误", AppTestSupport.lastToast());
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Type 1 opens the order list on its to-pay tab, and the balance stays at 100.00.
        assertEquals(1, orders.getIntExtra("type", 0));
        assertEquals("100.00", balance(userId));
    }

    @Test
    public void weChatHandsThePrepayDataToTheSdkAndWithoutWeChatOpensTheOrdersToPay() {
        String userId = AppTestSupport.signIn(server, "13700007777");
        open(userId, "2021");
        // With no row chosen, WeChat is used (pay_type 2). No WeChat app is present, so the
        // payment fails and the unpaid order is shown.
        click(activity.tvPay);
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals("2", server.lastFields("Pay/submitPay").get("pay_type"));
        assertEquals("微信支付未成功", AppTestSupport.lastToast());
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("type", 0));
        assertEquals("100.00", balance(userId));
    }

    @Test
    public void withoutAnAddressItMustBePickedAndAnInvoiceTitleCanBeChosenOrCleared() {
        String userId = AppTestSupport.signIn(server, "13900001234");
        open(userId, "2021");
        assertEquals("您还没有收货地址，请先添加", activity.tvPleaseChooseAddress.getText().toString());
        click(activity.tvPay);
        // Without an address the pay button is refused on the client, and no order is submitted.
        assertEquals("请选择地址", AppTestSupport.lastToast());
        assertNull(server.lastFields("Order/submitOrder"));

        ShadowActivity shadow = shadowOf(activity);
        click(activity.llChooseAddress);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The address list is opened for a result with type 1.
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        AddressEntity address = new AddressEntity();
        address.setAddr_id("9");
        address.setContact("李雷");
        address.setMobile("13900001234");
        address.setAddr_detail("北京市东城区景山街道1号");
        // The result delivers the picked address, which is shown without the default-address tag.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("address", address));
        assertEquals("李雷", activity.tvName.getText().toString());
        assertEquals(View.VISIBLE, activity.llHasAddress.getVisibility());
        assertEquals(View.GONE, activity.tvDefaultAddress.getVisibility());

        click(activity.llInvoice);
        ShadowActivity.IntentForResult invoice = shadow.getNextStartedActivityForResult();
        assertEquals(ManagerInvoiceActivity.class.getName(), invoice.intent.getComponent().getClassName());
        shadow.receiveResult(invoice.intent, Activity.RESULT_OK, new Intent().putExtra("invoice_name", "某某公司").putExtra("invoice_id", "77"));
        assertEquals("某某公司", activity.tvInvoice.getText().toString());
        click(activity.llInvoice);
        // A result with no data clears the invoice and brings back the hint.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("", activity.tvInvoice.getText().toString());
        assertEquals("开具发票", activity.tvInvoice.getHint().toString());

        // The picked address is not one of this user's: the stand-in refuses the order.
        click(activity.tvPay);
        AppTestSupport.waitUntil(() -> "收货地址不存在".equals(AppTestSupport.lastToast()));
        assertEquals("9", server.lastFields("Order/submitOrder").get("addr_id"));
        // The cleared invoice is sent as an empty invoice_id, and the server refuses the address
        // that is not this user's.
        assertEquals("", server.lastFields("Order/submitOrder").get("invoice_id"));
    }
}
