/*
 * Drives MyRecycleDetailActivity with a recycling record in the MyRecycleDetailKey extra and a
 * list position in RemovedPositionKey, built the way the list screen starts it. One test checks a
 * waiting record's header and its goods list, which shows four items until load-more adds the
 * rest. It also checks deletion, which finishes with RESULT_OK and returns the position. The other
 * test checks a failed record's header and reason link, and that position -1 leads to no recorded
 * recoverDetails request.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.module.recycle.refundStatus.RefundStatusActivity;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyRecycleDetailActivityTest {
    /**
     * Its recorded request fields show whether the screen asked for the record's details.
     */
    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000020");
    }

    /** The detail as a list row opens it. */
    private static MyRecycleDetailActivity open(MyRecycleEntity record, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRecycleDetailActivity.class)
                .putExtra("MyRecycleDetailKey", record).putExtra("RemovedPositionKey", position);
        return Robolectric.buildActivity(MyRecycleDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int goodsRows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void headerGoodsLoadMoreAndDelete() {
        // This is one return of five items, so the record's goods outnumber the four shown at
        // first.
        RecycleStandIn.returnTableware(userId, "101", "102", "103", "201", "202");
        MyRecycleEntity record = RecycleStandIn.records(userId).get(0);
        MyRecycleDetailActivity activity = open(record, 3);
        assertEquals(activity.getString(R.string.my_recycle_detail), text(activity, R.id.tv_toolbar_title));
        assertEquals(activity.getString(R.string.wait_system_confirm), text(activity, R.id.tv_refund_status));
        assertEquals(activity.getString(R.string.after_system_confirm_will_get_redpack) + "¥0.5", text(activity, R.id.tv_refund_hint));
        assertEquals("335.00", text(activity, R.id.tv_amount));
        assertEquals(record.getOrder_sn(), text(activity, R.id.tv_order_id));
        assertEquals("1003", text(activity, R.id.tv_device_id));

        // Four items show at first; load-more adds the fifth and then hides because nothing is
        // left.
        AppTestSupport.waitUntil(() -> goodsRows(activity) == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_refund_load_more).getVisibility());
        activity.findViewById(R.id.fl_refund_load_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, goodsRows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_refund_load_more).getVisibility());

        // The toolbar's right title deletes the record and closes the screen.
        activity.findViewById(R.id.tv_toolbar_righttitle).performClick();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The position 3 given at open comes back unchanged, so the list can drop that row.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("RemovedPositionKey", -1));
        assertTrue(RecycleStandIn.records(userId).isEmpty());
    }

    @Test
    public void failedRecordLinksItsReasonAndNoPositionAsksNothing() {
        // A drop of 0 items yields a failed record.
        RecycleStandIn.recycleAtCabinet(userId, 0);
        MyRecycleEntity failed = RecycleStandIn.records(userId).get(0);
        MyRecycleDetailActivity activity = open(failed, 0);
        assertEquals(activity.getString(R.string.refund_fail), text(activity, R.id.tv_refund_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_recycle_fail).getVisibility());
        // A failed record shows no refund amount.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_refund_amount).getVisibility());
        // Waits for the details request before following the reason link.
        AppTestSupport.waitUntil(() -> server.lastFields("Recovery_equipment/recoverDetails") != null);
        activity.findViewById(R.id.tv_view_recycle_fail_reason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundStatusActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(2, refund.getIntExtra("refundType", 0));
        assertEquals(String.valueOf(failed.getOrder_id()), refund.getStringExtra("order_id"));

        // Clears the recorded requests so the check below sees only what the next screen asks for.
        server.reset();
        open(failed, -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastFields("Recovery_equipment/recoverDetails"));
    }
}
