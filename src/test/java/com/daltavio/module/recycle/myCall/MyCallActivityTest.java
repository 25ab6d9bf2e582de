package com.daltavio.module.recycle.myCall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.recycle.uploadReceiptCode.UploadReceiptCodeActivity;
import com.daltavio.module.recycle.viewMyReceiptCode.ViewMyReceiptCodeActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My calls in seven tabs (recovery/recoveryList): each row's state and buttons; cancel
 * and confirm behind their dialogs; the receipt-code screens a row opens; an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCallActivityTest {

    private BackendStandIn server;
    private MyCallActivity screen;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** The page of this tab (0 all ... 6 done), shown. */
    private MyCallSubFragment tab(int type) {
        // No smooth scroll; idling lets the pager attach the page's fragment before the search.
        screen.mVp.setCurrentItem(type, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Matched on the "type" argument the page was built with, not on its position in the
        // manager's list.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return (MyCallSubFragment) f;
            }
        }
        // Reached when no attached fragment carries that type.
        throw new AssertionError("no page " + type);
    }

    private View row(MyCallSubFragment page, int i) {
        // Lays out the whole window at 1080x2400 so the page's RecyclerView binds its holders.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        return page.mRecyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Confirms the dialog shown (once it is laid out, as a tap needs). */
    private static void confirmDialog() {
        // The first idle shows the dialog; the second runs what the confirm tap posts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCallsConfirmsCancelsAndOpensTheReceiptCodes() {
        // This number's user has three calls in the seed.
        AppTestSupport.signIn(server, "13800008888");
        screen = Robolectric.buildActivity(MyCallActivity.class).setup().get();
        assertEquals(7, screen.mVp.getAdapter().getCount());
        MyCallSubFragment all = tab(0);
        AppTestSupport.waitUntil(() -> all.mRecyclerView.getAdapter().getItemCount() == 3);

        // Row 0 is waiting for pickup: it offers uploading a receipt code and can still be
        // cancelled.
        View waiting = row(all, 0);
        assertEquals("订单号：CR20231120801", text(waiting, R.id.tv_order_id));
        assertEquals("待取件", text(waiting, R.id.tv_status));
        assertEquals("广东省深圳市福田区福中三路2号", text(waiting, R.id.tv_address));
        assertEquals("上传我的收款码", text(waiting, R.id.tv_view_code));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_cancel).getVisibility());
        waiting.findViewById(R.id.tv_view_code).performClick();
        assertEquals(UploadReceiptCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Row 1 has been picked up: it shows the collector and opens the receipt code already
        // uploaded.
        View picked = row(all, 1);
        assertEquals("已取件", text(picked, R.id.tv_status));
        assertEquals("张师傅  13900002222", text(picked, R.id.tv_response_detail));
        picked.findViewById(R.id.tv_view_code).performClick();
        assertEquals(ViewMyReceiptCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        picked.findViewById(R.id.tv_confirm).performClick();
        assertEquals("确定回收人员已完成取件吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirmDialog();
        // A confirmed call leaves the all page, which reloads from three rows to two.
        AppTestSupport.waitUntil(() -> all.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("802", server.lastFields("Recovery/confirmRecovery").get("cr_id"));

        // After the reload the waiting call, 801, is row 0.
        row(all, 0).findViewById(R.id.tv_cancel).performClick();
        confirmDialog();
        AppTestSupport.waitUntil(() -> all.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("801", server.lastFields("Recovery/cancelRecovery").get("cr_id"));

        // The done tab now holds the confirmed call beside the seed's one.
        MyCallSubFragment done = tab(6);
        AppTestSupport.waitUntil(() -> done.mRecyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFullPageOfTwentyLoadsTheNextOne() {
        // A fresh user, so the list holds exactly the calls added below.
        String userId = AppTestSupport.signIn(server, "13800000042");
        // 21 calls are one full page of 20 plus one, so a second page must be fetched.
        for (int i = 0; i < 21; i++) {
            Map<String, String> call = new HashMap<>();
            call.put("user_id", userId);
            call.put("lnt", "114.0579");
            call.put("lat", "22.5431");
            call.put("address", "B区" + i + "号");
            call.put("tel", "13800000042");
            call.put("region", "广东省深圳市福田区");
            // Added through the app's own API client; blockingFirst waits for each call before the
            // next.
            RetrofitClient.getInstance().getApiService().addRecovery(call).blockingFirst();
        }
        screen = Robolectric.buildActivity(MyCallActivity.class).setup().get();
        MyCallSubFragment all = tab(0);
        AppTestSupport.waitUntil(() -> all.mRecyclerView.getAdapter().getItemCount() == 20);
        // Loading more asks for page 2, which brings the 21st row.
        all.mRefLayout.startLoadMore();
        AppTestSupport.waitUntil(() -> all.mRecyclerView.getAdapter().getItemCount() == 21);
        assertEquals("2", server.lastFields("recovery/recoveryList").get("page"));
    }

    @Test
    public void aNewUserSeesTheEmptyList() {
        // A user the seed has no calls for.
        AppTestSupport.signIn(server, "13800000041");
        screen = Robolectric.buildActivity(MyCallActivity.class).setup().get();
        MyCallSubFragment all = tab(0);
        // The parent of the no-data text is the empty panel the page shows.
        View empty = (View) all.mTipLayout.findViewById(R.id.tvNoData).getParent();
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, all.mRecyclerView.getAdapter().getItemCount());
    }
}
