/*
 * Drives WalletDetailActivity under Robolectric against the BackendStandIn server that
 * AppTestSupport.setUp returns. Each test signs a user in, builds the activity and picks a tab
 * page through tab. It then polls with AppTestSupport.waitUntil until the page's adapter count or
 * its tip views reach the expected state. rows and rowText read the page's RecyclerView, and
 * rowText first idles the main looper so the row's view exists. The IO scheduler swap in setUp is
 * undone in tearDown, so the request ordering it gives holds only within each test.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet records in three tabs (all, money out, money in), a page of 10 at a time from
 * pay/tradingRecord, newest first; an empty first page shows the empty tip, a failure the network
 * error with its reload.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailActivityTest {

    /**
     * Created fresh for each test in setUp; its recorded form fields are read back with lastFields
     * to check what the screen sent.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        // The screen asks for page 1 twice (its first load and the list's auto-refresh). One request
        // thread answers in the order asked, so a late page 1 cannot replace the page appended after it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
    }

    @After
    public void tearDown() {
        // Clearing the handler returns Schedulers.io() to its default, so later tests in the same
        // run do not inherit the single thread.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Selects the ViewPager page and returns the fragment whose "type" argument equals the
     * position and whose view exists. The fragment manager can hold pages for other positions, so
     * the argument, not the list order, identifies the page. Throws AssertionError when no
     * matching page has a view.
     */
    private static WalletDetailFragment tab(WalletDetailActivity activity, int position) {
        activity.mVp.setCurrentItem(position);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == position && f.getView() != null) {
                return (WalletDetailFragment) f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Counts the adapter's items rather than laid-out children, so it follows the loaded records
     * even before the list is drawn.
     */
    private static int rows(WalletDetailFragment page) {
        RecyclerView list = page.mRecyclerView;
        return list.getAdapter().getItemCount();
    }

    private static String rowText(WalletDetailFragment page, int row, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the list out
        // findViewByPosition returns null for a row that is not laid out, so this helper is only
        // asked for row 0, which is on screen after the idle above.
        View item = page.mRecyclerView.getLayoutManager().findViewByPosition(row);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRecordsByTabAndPage() {
        AppTestSupport.signIn(server, "13600006666");
        WalletDetailActivity activity = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();

        WalletDetailFragment all = tab(activity, 0);
        // The first page holds 10 records; load-more must bring the total to 11, so the second
        // page adds one record after the first ten instead of replacing them.
        AppTestSupport.waitUntil(() -> rows(all) == 10);
        assertEquals("回收红包", rowText(all, 0, R.id.tv_title));
        assertEquals("+13.50", rowText(all, 0, R.id.tv_amount));
        assertEquals("交易单号：TR1700000011", rowText(all, 0, R.id.tv_order_id));
        all.mRefLayout.startLoadMore();
        AppTestSupport.waitUntil(() -> rows(all) == 11);
        // lastFields reports the most recent request, so this confirms load-more asked for page 2
        // rather than page 1 again.
        assertEquals("2", server.lastFields("pay/tradingRecord").get("page"));

        // The money-out and money-in tabs load their own records; 4 + 7 equals the 11 rows the all
        // tab reached after its second page.
        WalletDetailFragment expense = tab(activity, 1);
        AppTestSupport.waitUntil(() -> rows(expense) == 4);
        assertEquals("购物消费", rowText(expense, 0, R.id.tv_title));
        // Money-out amounts carry a minus sign, where the all tab's first row above carried a
        // plus.
        assertEquals("-8.50", rowText(expense, 0, R.id.tv_amount));
        WalletDetailFragment income = tab(activity, 2);
        AppTestSupport.waitUntil(() -> rows(income) == 7);
    }

    @Test
    public void aNewUserSeesTheEmptyTipAndAFailureTheNetworkErrorWithReload() {
        // This user has no records, so the first page is empty and the tip layout's tvNoData view
        // becomes visible.
        AppTestSupport.signIn(server, "13900000901");
        WalletDetailFragment page = tab(Robolectric.buildActivity(WalletDetailActivity.class).setup().get(), 0);
        View empty = page.mTipLayout.findViewById(R.id.tvNoData);
        AppTestSupport.waitUntil(() -> empty.isShown());

        // With an unknown user id the records request fails, so this second screen shows the
        // reload view instead of the empty tip.
        MyApplication.getInstance().setUserId("no-such-user");
        page = tab(Robolectric.buildActivity(WalletDetailActivity.class).setup().get(), 0);
        View reload = page.mTipLayout.findViewById(R.id.baseTvReload);
        AppTestSupport.waitUntil(() -> reload.isShown());
        // Signing back in before the click lets the reload succeed; the wait needs both a full
        // first page and the error view hidden.
        AppTestSupport.signIn(server, "13600006666");
        reload.performClick();
        // The lambda needs an effectively final variable, and page was reassigned above.
        WalletDetailFragment again = page;
        AppTestSupport.waitUntil(() -> rows(again) == 10 && !reload.isShown());
        assertTrue(again.mRecyclerView.isShown());
    }
}
