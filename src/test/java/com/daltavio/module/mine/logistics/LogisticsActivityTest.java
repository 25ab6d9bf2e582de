/*
 * Opens LogisticsActivity for orders from the Orders helper and checks the header texts, the
 * timeline rows and the tip layout against the BackendStandIn server's data. step measures and
 * lays out the whole window so the RecyclerView binds its holders. It then returns the holder at
 * an adapter position, whose dot, line and text views the tests read. The second test fails a load
 * on purpose by switching MyApplication to an unknown user id, then restores the real id before
 * pressing reload.
 */
package com.daltavio.module.mine.logistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.mine.myOrder.Orders;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An order's logistics timeline from the stand-in: the header, the steps newest first (the
 * first with the dot, the last without the line), the empty message before it ships, and a failed
 * load that a reload recovers from.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = Orders.signIn(server);
    }

    private LogisticsActivity open(String orderId) {
        return Robolectric.buildActivity(LogisticsActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();
    }

    /**
     * An explicit measure and layout at 1080 by 4000 pixels makes the list bind its rows. The tall
     * height keeps all three steps on screen, since findViewHolderForAdapterPosition returns null
     * for a position with no bound holder.
     */
    private LogisticsHolder step(LogisticsActivity activity, int index) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return (LogisticsHolder) activity.recyclerView.findViewHolderForAdapterPosition(index);
    }

    @Test
    public void showsTheShippingStepsNewestFirst() {
        // An order made with 4 as the last argument comes back with three steps, the count waited
        // for below.
        String orderId = Orders.make(userId, 1, false, 4);
        String sn = RetrofitClient.getInstance().getApiService().getOrderDetail(userId, orderId).blockingFirst().getData().getOrder_sn();
        LogisticsActivity activity = open(orderId);
        AppTestSupport.waitUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("配送地址：广东省深圳市福田区莲花街道福中三路1号", activity.tvDestination.getText().toString());
        assertEquals("配送方式：商家配送", activity.tvWay.getText().toString());
        assertEquals("订单编号：" + sn, activity.tvSn.getText().toString());
        // The tip layout is GONE once steps load, so it does not cover the list.
        assertEquals(View.GONE, activity.mTipLayout.getVisibility());
        assertEquals("您的订单已签收，感谢使用", step(activity, 0).tvDynamic.getText().toString());
        // Only the newest step, at position 0, shows the dot; the oldest, at position 2, hides its
        // line.
        assertEquals(View.VISIBLE, step(activity, 0).ivPoint.getVisibility());
        assertEquals("商家已接单，正在为您打包", step(activity, 2).tvDynamic.getText().toString());
        assertEquals(View.GONE, step(activity, 2).vLine.getVisibility());
    }

    @Test
    public void anUnshippedOrderHasNoStepsAndAFailedLoadReloads() {
        // An order made with 2 has no steps, so the screen shows the no-data tip.
        String orderId = Orders.make(userId, 1, false, 2);
        LogisticsActivity empty = open(orderId);
        AppTestSupport.waitUntil(() -> empty.mTipLayout.findViewById(R.id.tvNoData).isShown());
        assertEquals("暂无物流信息", ((TextView) empty.mTipLayout.findViewById(R.id.tvNoData)).getText().toString());

        // The shipped order's id is looked up from the order list rather than taken from make; an
        // order made with 3 ends with two steps, one fewer than the order above.
        Orders.make(userId, 1, false, 3);
        String shipped = RetrofitClient.getInstance().getApiService().getOrderList(userId, 3, 2, 2, 1).blockingFirst().getData().get(0).getOrder_id();
        // With an unknown user id the logistics request fails; the server's user-not-found message
        // shows as a toast beside the reload view.
        MyApplication.getInstance().setUserId("no-such-user");
        LogisticsActivity failed = open(shipped);
        AppTestSupport.waitUntil(() -> failed.mTipLayout.findViewById(R.id.baseTvReload).isShown());
        assertEquals("用户不存在，请重新登录", AppTestSupport.lastToast());
        // Restoring the real id before the reload click lets the retry succeed, after which the
        // tip layout is GONE again.
        MyApplication.getInstance().setUserId(userId);
        failed.mTipLayout.findViewById(R.id.baseTvReload).performClick();
        AppTestSupport.waitUntil(() -> failed.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, failed.mTipLayout.getVisibility());
    }
}
