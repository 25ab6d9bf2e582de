/*
 * Drives MyRecycleActivity, the list of a user's recycling records, against BackendStandIn, with
 * records seeded through RecycleStandIn. open waits until the adapter holds the expected count,
 * then drains the main looper so rows are bound before row looks up their holders. The tests check
 * four things: how each record's state shows in its row, deleting through a confirmation dialog,
 * opening the detail for a result and removing the row it names, and paging, empty and failed
 * loads.
 */
package com.daltavio.module.mine.myRecycle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.mine.myRecycle.myRecycleDetail.MyRecycleDetailActivity;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.module.recycle.refundStatus.RefundStatusActivity;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall-screen qualifier gives the list room to lay out its rows, so row finds holders without
 * measuring by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MyRecycleActivityTest {
    /**
     * Its recorded request fields show which page the list asked for.
     */
    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000017");
    }

    /**
     * Waits on the count first, then idles so the pass that binds the new rows runs.
     */
    private static MyRecycleActivity open(int rows) {
        MyRecycleActivity activity = Robolectric.buildActivity(MyRecycleActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static View row(Activity activity, int position) {
        // A row outside the laid-out list has no holder, and this call throws.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowByStatusNewestFirst() {
        // Created from oldest to newest: a tableware return, a cabinet drop of 5 items, then one
        // of 0 items. The list shows them newest first.
        RecycleStandIn.returnTableware(userId, "101");
        RecycleStandIn.recycleAtCabinet(userId, 5);
        RecycleStandIn.recycleAtCabinet(userId, 0);
        MyRecycleActivity activity = open(3);
        assertEquals(activity.getString(R.string.my_recycle), ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());

        // The 0-item drop is the failed record.
        View failed = row(activity, 0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_recycle_disable).getVisibility());
        assertEquals(activity.getString(R.string.refund_fail_view_reason), text(failed, R.id.tv_view_fail_reason));
        View finished = row(activity, 1);
        assertEquals(View.VISIBLE, finished.findViewById(R.id.ll_recycle_finish).getVisibility());
        // Five items give a 0.5 red packet and 0.50 cashback, which is 0.10 each.
        assertEquals("¥0.5", text(finished, R.id.tv_repack));
        assertEquals("0.50", text(finished, R.id.tv_cashback));
        assertEquals("饮料瓶: x5;", text(finished, R.id.tv_refund_specification));
        // The tableware return waits for the system's confirmation.
        View waiting = row(activity, 2);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_wait_confirm).getVisibility());
        assertEquals(activity.getString(R.string.wait_system_confirm), text(waiting, R.id.tv_wait_confirm));
        assertEquals("环保餐盘（10只装）: x1;", text(waiting, R.id.tv_refund_specification));
        assertTrue(text(waiting, R.id.tv_address).endsWith("电梯口"));
    }

    @Test
    public void deleteAsksFirstAndItsButtonsDoWhatTheySay() {
        // These are records of 2 and 3 items; the 3-item one is newer and so is row 0.
        RecycleStandIn.recycleAtCabinet(userId, 2);
        RecycleStandIn.recycleAtCabinet(userId, 3);
        MyRecycleActivity activity = open(2);
        row(activity, 0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cancel), ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals(activity.getString(R.string.confirm), ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel deletes nothing on the server.
        assertEquals(2, RecycleStandIn.records(userId).size());

        row(activity, 0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(1, RecycleStandIn.records(userId).size());
        // The remaining record has 2 items, which shows that the confirmed delete removed the
        // record in row 0.
        assertEquals(2, RecycleStandIn.records(userId).get(0).getGoods_info().get(0).getNumber());
    }

    @Test
    public void rowOpensTheDetailAndTheFailReason() {
        // The 0-item record is newer, so it is the failed row 0 and the 4-item record is row 1.
        RecycleStandIn.recycleAtCabinet(userId, 4);
        RecycleStandIn.recycleAtCabinet(userId, 0);
        MyRecycleActivity activity = open(2);
        MyRecycleEntity failed = RecycleStandIn.records(userId).get(0);

        TextView reason = row(activity, 0).findViewById(R.id.tv_view_fail_reason);
        // The reason link is a ClickableSpan inside the text, so its onClick is called directly.
        ClickableSpan[] links = ((Spanned) reason.getText()).getSpans(0, reason.length(), ClickableSpan.class);
        links[0].onClick(reason);
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundStatusActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(2, refund.getIntExtra("refundType", 0));
        // The record's order id is passed as a string.
        assertEquals(String.valueOf(failed.getOrder_id()), refund.getStringExtra("order_id"));

        row(activity, 1).findViewById(R.id.tv_view_detail).performClick();
        // The detail is opened for a result with request code 100 and the row's position, so the
        // result can name the row to drop.
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MyRecycleDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(100, detail.requestCode);
        assertEquals(1, detail.intent.getIntExtra("RemovedPositionKey", -1));
        assertEquals(4, ((MyRecycleEntity) detail.intent.getSerializableExtra("MyRecycleDetailKey")).getGoods_info().get(0).getNumber());

        // The detail screen deleted its record: the row goes; the last one leaves the empty state.
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK, new Intent().putExtra("RemovedPositionKey", 1));
        // Position 1 names the 4-item row, which leaves one row.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK, new Intent().putExtra("RemovedPositionKey", 0));
        assertEquals(0, list(activity).getAdapter().getItemCount());
        // With no row left, the empty-state layout shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tipLayout).getVisibility());
    }

    @Test
    public void pagesLoadMoreAndEmptyAndFailedLoads() {
        // Records of 1 to 12 items, one each, give ten rows on the first page and two on the
        // second.
        for (int i = 0; i < 12; i++) {
            RecycleStandIn.recycleAtCabinet(userId, i + 1);
        }
        MyRecycleActivity activity = open(10);
        assertEquals(View.GONE, activity.findViewById(R.id.tipLayout).getVisibility());
        XRefreshView refresh = activity.findViewById(R.id.ref_layout);
        refresh.startLoadMore();
        AppTestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == 12);
        assertEquals("2", server.lastFields("Recovery_equipment/recoverList").get("page"));
        refresh.startRefresh();
        // Two waits are needed because the page field can match before the list has refilled.
        AppTestSupport.waitUntil(() -> "1".equals(server.lastFields("Recovery_equipment/recoverList").get("page")));
        AppTestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == 10);

        // A second user with no records gets the no-data view.
        AppTestSupport.signIn(server, "13800000018");
        MyRecycleActivity empty = Robolectric.buildActivity(MyRecycleActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> empty.findViewById(R.id.tvNoData).isShown());

        AppTestSupport.signIn(server, "13800000019");
        // After the reset the list load fails, so the screen offers the reload button.
        server.reset();
        MyRecycleActivity failing = Robolectric.buildActivity(MyRecycleActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> failing.findViewById(R.id.baseTvReload).isShown());
    }
}
