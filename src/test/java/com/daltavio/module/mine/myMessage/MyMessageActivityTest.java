package com.daltavio.module.mine.myMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    private BackendStandIn server;
    private MyMessageActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** The page of this tab (0 logistics, 1 notices). */
    private View page(int tab) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMessageSubFragment && f.getArguments().getInt("type") == tab)
                .findFirst().get().getView();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The logistics tab (cat_id 3) and the notices tab (cat_id 2), newest first; a pull reloads. */
    @Test
    public void showsBothTabsAndRefreshes() {
        AppTestSupport.signIn(server, "13800000006");
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView logistics = page(0).findViewById(R.id.recyclerview);
        AppTestSupport.waitUntil(() -> logistics.getChildCount() == 1);
        assertEquals("发货通知", title(logistics, 0));

        ((SlidingTabLayout) activity.findViewById(R.id.sl)).getTitleView(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView notices = page(1).findViewById(R.id.recyclerview);
        AppTestSupport.waitUntil(() -> notices.getChildCount() == 3);
        assertEquals("订单提醒", title(notices, 0));
        // Both pages load when the screen opens, in no set order: a pull on this one asks for cat_id 2.
        // Each pull shows the screen's loading dialog until its answer, so the request last seen is the pull's.
        ((XRefreshView) page(1).findViewById(R.id.ref_layout)).startRefresh();
        Dialog noticesLoading = ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil(() -> !noticesLoading.isShowing());
        assertEquals("2", server.lastFields("Message/messageList").get("cat_id"));

        ((XRefreshView) page(0).findViewById(R.id.ref_layout)).startRefresh();
        Dialog logisticsLoading = ShadowDialog.getLatestDialog();
        AppTestSupport.waitUntil(() -> !logisticsLoading.isShowing());
        assertEquals("3", server.lastFields("Message/messageList").get("cat_id"));
        AppTestSupport.waitUntil(() -> logistics.getChildCount() == 1);
    }

    /** 22 logistics messages: a full first page turns load-more on; the next page is appended, no row twice. */
    @Test
    public void loadMoreAppendsTheNextPage() {
        AppTestSupport.signIn(server, "13800000006");
        for (int i = 1; i <= 21; i++) {
            server.addMessage("13800000006", "3", "物流消息" + i);
        }
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView logistics = page(0).findViewById(R.id.recyclerview);
        AppTestSupport.waitUntil(() -> logistics.getAdapter().getItemCount() == 20);

        ((XRefreshView) page(0).findViewById(R.id.ref_layout)).startLoadMore();
        AppTestSupport.waitUntil(() -> logistics.getAdapter().getItemCount() > 20);
        assertEquals(22, logistics.getAdapter().getItemCount());
    }

    /** A failed load (signed out: 401) shows its message and the network error page. */
    @Test
    public void failedLoadShowsNetError() {
        activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        View reload = page(0).findViewById(R.id.baseTvReload);
        AppTestSupport.waitUntil(() -> reload.isShown());
        assertEquals("请先登录", AppTestSupport.lastToast());
    }
}
