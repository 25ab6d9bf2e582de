/*
 * Drives MyOrderActivity under Robolectric against the BackendStandIn server, with orders seeded
 * through Orders.make for the signed-in user. open stores the activity that tab, rows, row,
 * statuses and started all read, so each test must open the screen before using them. Clicks drain
 * the main looper so dialogs and started intents show at once. List loads and server replies are
 * awaited with AppTestSupport.waitUntil. Effects are checked in three places: the rows'
 * MyOrderHolder views, the fields of the server's last request to an endpoint, and the order
 * status fetched through the app's own API.
 */
package com.daltavio.module.mine.myOrder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.module.mine.applyCustomerService.ApplyCustomerServiceActivity;
import com.daltavio.module.mine.applyRefund.ApplyRefundAcitivity;
import com.daltavio.module.mine.invoiceDetail.InvoiceDetailActivity;
import com.daltavio.module.mine.logistics.LogisticsActivity;
import com.daltavio.module.mine.myOrderDetail.MyOrderDetailActicity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 and 2: the order list's six tabs against the stand-in (the "type" extra picks the first
 * one), pull to refresh and load more; the row actions: cancel, pay by Geli or WeChat, refund,
 * remind, logistics, confirm receipt, invoice, after-sale and the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /**
     * Tests read back the fields of its last request to an endpoint, such as Order/orderList or
     * Pay/submitPay.
     */
    private BackendStandIn server;
    private MyOrderActivity activity;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        // Sign in first, because Orders.make needs this user id for every order.
        userId = Orders.signIn(server);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        layout();
    }

    /** Lays the screen out tall, so the pager adds its pages and the lists bind every row. */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    private MyOrderSubFragment tab(int position) {
        // This is the tag a FragmentPagerAdapter gives its pages, and it is null until the pager
        // has added that page.
        return (MyOrderSubFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
    }

    private int rows(int position) {
        // Returning -1 for a page not yet added lets waitUntil keep polling instead of throwing.
        return tab(position) == null ? -1 : tab(position).mRecyclerView.getAdapter().getItemCount();
    }

    private MyOrderHolder row(int position, int index) {
        // Lays out again so that rows which arrived since the last pass have holders; an unbound
        // row gives null.
        layout();
        return (MyOrderHolder) tab(position).mRecyclerView.findViewHolderForAdapterPosition(index);
    }

    private List<String> statuses(int position) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(position); i++) {
            out.add(row(position, i).tvStatus.getText().toString());
        }
        return out;
    }

    private void click(View view) {
        view.performClick();
        // Running the queued main-looper tasks makes a dialog or started activity from the click
        // visible at once, though server replies may still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int status(String orderId) {
        // Reads the server directly rather than the screen. The codes match those of Orders.make,
        // e.g. 5 after a cancel and 2 after paying.
        MyOrderDetailEntity order = RetrofitClient.getInstance().getApiService().getOrderDetail(userId, orderId).blockingFirst().getData();
        return order.getOrder_status();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsFilterTheOrdersAndTheTypeExtraPicksTheFirstTab() {
        // There is one order per status, so each filtered tab should hold exactly one row.
        for (int status = 1; status <= 6; status++) {
            Orders.make(userId, 1, false, status);
        }
        open(new Intent().putExtra("type", 3));
        assertEquals(3, activity.mVp.getCurrentItem());
        AppTestSupport.waitUntil(() -> rows(3) == 1);
        assertEquals(Arrays.asList("待签收"), statuses(3));

        // Indexed by tab position. Position 0 lists every order and is checked apart. Position 3
        // holds the shipped order, 4 the signed one and 5 the refunded one.
        String[] labels = {null, "待支付", "待配送", "待签收", "售后", "退款"};
        for (int position : new int[]{4, 5, 2, 1}) {
            click(activity.mSl.getTitleView(position));
            layout();
            AppTestSupport.waitUntil(() -> rows(position) == 1);
            assertEquals(Arrays.asList(labels[position]), statuses(position));
            if (position == 5) {
                assertEquals("6", server.lastFields("Order/orderList").get("order_status"));
                assertEquals("2", server.lastFields("Order/orderList").get("pay_status"));
                assertEquals("4", server.lastFields("Order/orderList").get("shipping_status"));
            }
        }
        click(activity.mSl.getTitleView(0));
        layout();
        // Newest first, which is the reverse of creation: the status 6 order is on top, the status
        // 5 one second and the status 1 one last.
        AppTestSupport.waitUntil(() -> rows(0) == 6);
        assertEquals(Arrays.asList("退款", "已取消", "售后", "待签收", "待配送", "待支付"), statuses(0));
        // Cancelled and refunded orders offer no action.
        assertEquals(View.GONE, row(0, 1).tvCancel.getVisibility());
        assertEquals(View.GONE, row(0, 1).tvPay.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndLoadMoreAppendsTheNextPage() {
        // This makes one order beyond the first page of 20.
        for (int i = 0; i < 21; i++) {
            Orders.make(userId, 1, false, 1);
        }
        open(new Intent());
        AppTestSupport.waitUntil(() -> rows(0) == 20);
        tab(0).mRefLayout.startLoadMore();
        AppTestSupport.waitUntil(() -> rows(0) == 21);
        assertEquals("2", server.lastFields("Order/orderList").get("page"));

        Orders.make(userId, 1, false, 1);
        tab(0).mRefLayout.startRefresh();
        // Refresh reloads page 1 only, so the count falls from 21 to 20 even though 22 orders
        // exist. Checking the page as well keeps the earlier page-2 request from passing the wait.
        AppTestSupport.waitUntil(() -> "1".equals(server.lastFields("Order/orderList").get("page")) && rows(0) == 20);
        // A full first page turns load-more back on.
        tab(0).mRefLayout.startLoadMore();
        // This is 20 from page 1 plus the two orders now on page 2.
        AppTestSupport.waitUntil(() -> rows(0) == 22);
    }

    @Test
    public void cancelAndGeliPayChangeTheOrder() {
        // Two pieces at 5.00 give the 10.00 that the password dialog shows; being made first, this
        // order sits below the newer one.
        String paid = Orders.make(userId, 2, false, 1);
        String cancelled = Orders.make(userId, 1, false, 1);
        open(new Intent());
        AppTestSupport.waitUntil(() -> rows(0) == 2);

        click(row(0, 0).tvCancel);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消该订单吗？", ((android.widget.TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        click(tip.findViewById(R.id.tv_confirm));
        // The cancelled row leaves the list until the next reload, which makes the unpaid order
        // row 0.
        AppTestSupport.waitUntil(() -> rows(0) == 1);
        assertEquals(5, status(cancelled));

        click(row(0, 0).tvPay);
        Dialog choose = ShadowDialog.getLatestDialog();
        // The wallet can be picked once the picker knows the bound account.
        AppTestSupport.waitUntil(() -> server.lastFields("Pay/wallet") != null);
        // Picking Geli sends pay_type 3; the WeChat test confirms without picking and sends 2.
        click(choose.findViewById(R.id.ll_geli));
        click(choose.findViewById(R.id.tv_confirm));
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("¥10.00", ((android.widget.TextView) password.findViewById(R.id.tv_pay_amount)).getText().toString());
        // keys[d] is the button for digit d, so '2' - '0' = 2 presses n_pwd_two.
        int[] keys = {R.id.n_pwd_zero, R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three, R.id.n_pwd_four,
                R.id.n_pwd_five, R.id.n_pwd_six, R.id.n_pwd_seven, R.id.n_pwd_eight, R.id.n_pwd_nine};
        for (char digit : Orders.PASSWORD.toCharArray()) {
            click(password.findViewById(keys[digit - '0']));
        }
        // The reload from page 1 brings both orders back once, in their new states.
        AppTestSupport.waitUntil(() -> rows(0) == 2 && row(0, 1).tvStatus.getText().toString().equals("待配送"));
        // The cancelled order is the newer one, so it is row 0.
        assertEquals("已取消", row(0, 0).tvStatus.getText().toString());
        assertEquals("3", server.lastFields("Pay/submitPay").get("pay_type"));
        assertEquals(2, status(paid));
        assertEquals(View.VISIBLE, row(0, 1).tvRefund.getVisibility());
        assertEquals(View.GONE, row(0, 1).tvPay.getVisibility());
    }

    @Test
    public void weChatPayShowsTheFailureWhenWeChatCannotBeReached() {
        Orders.make(userId, 1, false, 1);
        open(new Intent());
        AppTestSupport.waitUntil(() -> rows(0) == 1);
        click(row(0, 0).tvPay);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppTestSupport.waitUntil(() -> "微信支付未成功".equals(AppTestSupport.lastToast()));
        assertEquals("2", server.lastFields("Pay/submitPay").get("pay_type"));
    }

    @Test
    public void rowActionsOpenTheirScreensOrChangeTheOrder() {
        // Newest first, the rows are the paid order, then the shipped one, then the signed one
        // with an invoice title.
        String signed = Orders.make(userId, 1, true, 4);
        String shipped = Orders.make(userId, 1, false, 3);
        String paid = Orders.make(userId, 3, false, 2);
        open(new Intent());
        AppTestSupport.waitUntil(() -> rows(0) == 3);

        click(row(0, 0).tvRefund);
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyRefundAcitivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(paid, refund.getStringExtra("order_id"));
        // Three pieces at 5.00 give 15.00.
        assertEquals("15.00", refund.getStringExtra("refund_amount"));
        click(row(0, 0).tvRemindDispatch);
        AppTestSupport.waitUntil(() -> "提醒发货成功".equals(AppTestSupport.lastToast()));
        // The reminder moves the order to status 3, which is the same step Orders.make uses to
        // ship.
        assertEquals(3, status(paid));

        click(row(0, 1).tvViewLogistics);
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(shipped, logistics.getStringExtra("order_id"));
        click(row(0, 1).tvConfirmSign);
        // The confirmed row leaves the list, so the signed order moves up to row 1.
        AppTestSupport.waitUntil(() -> rows(0) == 2);
        assertEquals(4, status(shipped));

        // Kept so that the next clicks all hit the signed order's row.
        MyOrderHolder service = row(0, 1);
        click(service.tvViewReceipt);
        assertEquals(InvoiceDetailActivity.class.getName(), started());
        click(service.tvApplyService);
        assertEquals(ApplyCustomerServiceActivity.class.getName(), started());
        click(service.llMain);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderDetailActicity.class.getName(), detail.getComponent().getClassName());
        assertEquals(signed, detail.getStringExtra("order_id"));
        // The first goods item of the row's nested list opens the detail of the same order.
        click(service.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(signed, shadowOf(activity).getNextStartedActivity().getStringExtra("order_id"));
    }
}
