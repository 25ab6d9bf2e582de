/*
 * Walks MainActivity's five tabs against the BackendStandIn server: tab and pager stay in step in
 * both directions, the bottom button bar shows only on the first and last tab, back must be
 * pressed twice to leave, and each tab's page fills from the server's answers. The activity is
 * built only in start(), so a test can sign in or set a location fix first. tab() clicks a radio
 * button and finds the page's view through the fragment manager, and checks poll with
 * AppTestSupport.waitUntil because the pages fill only after their requests return.
 */
package com.daltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltavio.module.booking.main.BookingFragment;
import com.daltavio.module.cart.main.CartFragment;
import com.daltavio.module.cooperate.CooperateFragment;
import com.daltavio.module.mine.main.MineFragment;
import com.daltavio.module.recycle.main.RecycleFragment;
import com.daltavio.module.recycle.main.RecycleFragmentTest;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.daltavio.widget.NoScrollViewPager;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity with its five tabs, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    private void start() {
        // Kept out of setUp because the recycle and mine tests must grant location or sign in
        // before the activity is created.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page of the tab, shown by checking its radio button. */
    private View tab(int radioButton, Class<? extends Fragment> page) {
        activity.findViewById(radioButton).performClick();
        // Finds the page by class among all fragments the activity's manager holds; a missing page
        // fails with AssertionError rather than returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private int page() {
        return ((NoScrollViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private boolean bottomButtonsShown() {
        return activity.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndBottomButtonsShowOnFirstAndLastTab() {
        start();
        assertEquals(0, page());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_recycle)).isChecked());
        assertTrue(bottomButtonsShown());

        int[] tabs = {R.id.rb_recycle, R.id.rb_booking, R.id.rb_cooperate, R.id.rb_cart, R.id.rb_mine};
        // Clicks from the last tab down to the first, so every click changes tab; position i in
        // the array is expected to be pager page i, and only positions 0 and 4 show the button
        // bar.
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(i, page());
            assertEquals(i == 0 || i == 4, bottomButtonsShown());
        }

        ((NoScrollViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_cooperate)).isChecked());
        assertFalse(bottomButtonsShown());
    }

    private void pressBack() {
        // Both key actions are sent, since a back press is the down and up pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        start();
        // The first press only shows the toast, the prompt with the app name appended, and keeps
        // the activity alive.
        pressBack();
        assertEquals(activity.getString(R.string.one_more_time_to_exit) + activity.getString(R.string.app_name),
                AppTestSupport.lastToast());
        assertFalse(activity.isFinishing());

        // The second press comes at once, well inside the two seconds, and finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recycleTabListsTheNearbyPointsOfTheLocationFix() {
        // The permission and fix are set before start so the page can locate on creation.
        RecycleFragmentTest.grantLocation();
        RecycleFragmentTest.locateAt(22.5431, 114.0579);
        start();
        View recycle = tab(R.id.rb_recycle, RecycleFragment.class);
        RecyclerView points = recycle.findViewById(R.id.recyclerView);
        // Three nearby points are expected for this fix, and the area id stored in UserPrefs must
        // be the one expected for it.
        AppTestSupport.waitUntil(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 3);
        assertEquals("440300", UserPrefs.getInstance().getAreaId());
    }

    @Test
    public void bookingTabShowsTheStandInsCategoriesAndGoods() {
        start();
        View booking = tab(R.id.rb_booking, BookingFragment.class);
        RecyclerView titles = ((EasyRecyclerView) booking.findViewById(R.id.erv_booking_goods_title)).getRecyclerView();
        RecyclerView goods = ((EasyRecyclerView) booking.findViewById(R.id.erv_booking_goods_content)).getRecyclerView();
        // The goods adapter is read only once the titles adapter exists and holds three
        // categories.
        AppTestSupport.waitUntil(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 3
                && goods.getAdapter().getItemCount() > 0);
        assertEquals("餐具租用", ((CheckBox) titles.getChildAt(0).findViewById(R.id.cb_shopdetails_sort_title)).getText().toString());
    }

    @Test
    public void cooperateTabPricesTheDevicesFromTheStandIn() {
        start();
        View cooperate = tab(R.id.rb_cooperate, CooperateFragment.class);
        CheckBox drink = cooperate.findViewById(R.id.cb_drink);
        TextView total = cooperate.findViewById(R.id.tv_amount);
        // The checkbox is turned off and on at each poll, so the total is recomputed once device
        // prices have arrived; it must come to 12800.0.
        AppTestSupport.waitUntil(() -> {
            drink.setChecked(false);
            drink.setChecked(true);
            return total.getText().toString().equals("12800.0");
        });
    }

    @Test
    public void cartTabOffersLoginWhenLoggedOut() {
        start();
        View cart = tab(R.id.rb_cart, CartFragment.class);
        TextView login = cart.findViewById(R.id.baseTvReload);
        // With no one signed in, the cart shows its reload view carrying the login or register
        // text.
        AppTestSupport.waitUntil(() -> login.isShown() && "登录/注册".equals(login.getText().toString()));
    }

    @Test
    public void mineTabShowsTheSignedInUsersProfile() {
        // Signed in before start, so the profile request carries this account.
        AppTestSupport.signIn(server, "123654789");
        start();
        View mine = tab(R.id.rb_mine, MineFragment.class);
        TextView name = mine.findViewById(R.id.tv_username);
        AppTestSupport.waitUntil(() -> "测试账号".equals(name.getText().toString()));
    }
}
