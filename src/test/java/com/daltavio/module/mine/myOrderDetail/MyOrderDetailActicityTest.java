/*
 * Drives MyOrderDetailActicity under Robolectric for orders made through Orders.make. It opens the
 * screen with an order_id extra and waits until tvStatus shows the expected label, since the
 * detail arrives asynchronously. One test walks a single order from unpaid through Geli payment,
 * reminder and confirmed receipt, reopening the screen to see the server's new state. The other
 * cancels an unpaid order. After each step, buttons() pins which of the nine action buttons that
 * state leaves visible.
 */
package com.daltavio.module.mine.myOrderDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.mine.applyRefund.ApplyRefundAcitivity;
import com.daltavio.module.mine.invoiceDetail.InvoiceDetailActivity;
import com.daltavio.module.mine.myOrder.Orders;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order detail against the stand-in: what it shows, the actions of each state (pay by
 * Geli through the pay-way picker, remind, confirm receipt, cancel) and the buttons following the
 * order's state after each one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActicityTest {

    private BackendStandIn server;
    private MyOrderDetailActicity activity;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = Orders.signIn(server);
    }

    private void open(String orderId, String status) {
        // Replaces the field, so later checks read the new screen. The wait also shows that the
        // detail has loaded in the expected state.
        activity = Robolectric.buildActivity(MyOrderDetailActicity.class, new Intent().putExtra("order_id", orderId)).setup().get();
        AppTestSupport.waitUntil(() -> activity.tvStatus.getText().toString().equals(status));
    }

    private void click(View view) {
        view.performClick();
        // Runs the main looper's queued tasks so that a dialog or started activity from the click
        // is visible at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible ones of the nine buttons, by their text. */
    private String buttons() {
        StringBuilder out = new StringBuilder();
        // The texts come in a fixed order, comma-separated with no leading comma, e.g. "取消订单,去支付"
        // for the unpaid state. The result is an empty string when none show.
        for (TextView button : new TextView[]{activity.tvRefund, activity.tvRemindDispatch, activity.tvViewReceipt,
                activity.tvViewLogistics, activity.tvApplyService, activity.tvConfirmSign, activity.tvCancel,
                activity.tvPay, activity.tvPurchaseAgain}) {
            if (button.getVisibility() == View.VISIBLE) {
                out.append(out.length() == 0 ? "" : ",").append(button.getText());
            }
        }
        return out.toString();
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheOrderAndItsActionsFollowItsState() {
        // Two pieces at 5.00 plus an invoice title give 10.00 in total, and later the invoice
        // button.
        String orderId = Orders.make(userId, 2, true, 1);
        open(orderId, "待支付");
        assertEquals("您的订单已提交，请尽快支付", activity.tvContent.getText().toString());
        assertEquals("王小明", activity.tvName.getText().toString());
        assertEquals("广东省深圳市福田区莲花街道福中三路1号", activity.tvAddress.getText().toString());
        assertEquals("共2件", activity.tvTotalNum.getText().toString());
        assertEquals("¥10.00", activity.tvTotalAmount.getText().toString());
        assertEquals(View.VISIBLE, activity.mPayWayView.getVisibility());
        assertEquals("取消订单,去支付", buttons());
        // Sizes the window so the goods list binds its first holder before it is clicked.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        click(activity.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("goods_id"));

        // The pay-way picker offers the wallet once the bound account is known.
        AppTestSupport.waitUntil(() -> server.lastFields("Pay/wallet") != null);
        // Here the picker sits on the screen itself, so tvPay goes straight to the password
        // dialog.
        click(activity.mPayWayView.findViewById(R.id.ll_geli));
        click(activity.tvPay);
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("¥10.00", ((TextView) password.findViewById(R.id.tv_pay_amount)).getText().toString());
        // keys[d] is the button for digit d, so each password character presses its own key.
        int[] keys = {R.id.n_pwd_zero, R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three, R.id.n_pwd_four,
                R.id.n_pwd_five, R.id.n_pwd_six, R.id.n_pwd_seven, R.id.n_pwd_eight, R.id.n_pwd_nine};
        for (char digit : Orders.PASSWORD.toCharArray()) {
            click(password.findViewById(keys[digit - '0']));
        }
        AppTestSupport.waitUntil(() -> activity.tvStatus.getText().toString().equals("待配送"));
        // Once the order is paid, the picker hides.
        assertEquals(View.GONE, activity.mPayWayView.getVisibility());
        assertEquals("申请退款,提醒发货", buttons());
        click(activity.tvRefund);
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyRefundAcitivity.class.getName(), refund.getComponent().getClassName());
        // The full 10.00 is offered for refund.
        assertEquals("10.00", refund.getStringExtra("refund_amount"));
        click(activity.tvRemindDispatch);
        AppTestSupport.waitUntil(() -> "提醒发货成功".equals(AppTestSupport.lastToast()));

        // The shop ships on the reminder: opened again, the order waits for signing.
        open(orderId, "待签收");
        // This is a new activity on the same order; in the shipped state it offers logistics and
        // receipt.
        assertEquals("查看物流,确认收货", buttons());
        click(activity.tvConfirmSign);
        AppTestSupport.waitUntil(() -> activity.tvStatus.getText().toString().equals("售后"));
        assertEquals("确认签收成功", AppTestSupport.lastToast());
        // Because it has an invoice title, the signed order adds the invoice button to logistics
        // and after-sale.
        assertEquals("查看发票,查看物流,申请售后", buttons());
        click(activity.tvViewReceipt);
        assertEquals(InvoiceDetailActivity.class.getName(), started());
    }

    @Test
    public void cancellingLeavesNoActions() {
        // One piece, no invoice, left unpaid.
        String orderId = Orders.make(userId, 1, false, 1);
        open(orderId, "待支付");
        click(activity.tvCancel);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppTestSupport.waitUntil(() -> activity.tvStatus.getText().toString().equals("已取消"));
        assertEquals("取消订单成功", AppTestSupport.lastToast());
        assertEquals("订单已取消", activity.tvContent.getText().toString());
        // A cancelled order shows no button at all, so buttons() is empty.
        assertEquals("", buttons());
        assertEquals(View.GONE, activity.mPayWayView.getVisibility());
    }
}
