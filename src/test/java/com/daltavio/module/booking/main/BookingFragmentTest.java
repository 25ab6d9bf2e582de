/*
 * Tests the booking fragment hosted through AppTestSupport.host, after a sign-in that decides
 * whether the deposit tip shows. start waits until the loading tip is hidden, and each test then
 * reads the category list and the goods list through their EasyRecyclerView wrappers. The goods
 * list holds real entries followed by placeholders flagged dataNUll, which scrolling turns into
 * goods. Clicks are followed by an idle main looper, and started screens are read from the host's
 * next started intent.
 */
package com.daltavio.module.booking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.booking.deposit.main.MyDepositActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.widget.ShowPhotoPlusActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingFragmentTest {


    private BackendStandIn server;
    /**
     * Set by start, so every test must call start before using it.
     */
    private AppTestSupport.Host host;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /**
     * Signing in first means the fragment's first load runs as this phone's user: 13800000001
     * shows the deposit tip and 13500005555 does not.
     */
    private void start(String phone) {
        AppTestSupport.signIn(server, phone);
        host = AppTestSupport.host(BookingFragment.newInstance("booking"));
        View tip = host.findViewById(R.id.tipLayout);
        // The loading tip going GONE marks the end of the first load, after which the lists can be
        // read.
        AppTestSupport.waitUntil(() -> tip.getVisibility() == View.GONE);
    }

    private RecyclerView list(int id) {
        return ((EasyRecyclerView) host.findViewById(id)).getRecyclerView();
    }

    /**
     * Returns the adapter's whole data list through a raw cast, placeholders included, not only
     * the rows on screen.
     */
    private List<ShopInfoEntity.GoodsEntity> goods() {
        return ((RecyclerArrayAdapter) list(R.id.erv_booking_goods_content).getAdapter()).getAllData();
    }

    /**
     * Idles first so the click's posted work starts the screen. The returned intent is taken from
     * the queue, and the call throws if nothing was started.
     */
    private String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    /** A finger drag on the view, upwards by dy pixels. */
    private static void drag(View view, int dy) {
        // With dy = 40 on a view of height h, the finger goes down at h/2 + 20 and moves to h/2
        // and then h/2 - 20. It lifts there, one event every 50 ms.
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2 + dy / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /**
     * row is a child index among the laid-out views, not an adapter position, so it only works for
     * rows on screen.
     */
    private static String titleOf(RecyclerView titles, int row) {
        return ((CheckBox) titles.getChildAt(row).findViewById(R.id.cb_shopdetails_sort_title)).getText().toString();
    }

    /**
     * The shop loads (banner, deposit tip, categories, goods with placeholders); scrolling
     * to placeholders loads their goods and moves the selection; a category tap scrolls to it.
     */
    @Test
    public void loadsShopAndGoodsOfCategoriesAsTheyShow() {
        start("13800000001");
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_tip).getVisibility());
        Banner banner = host.findViewById(R.id.banner_index);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView titles = list(R.id.erv_booking_goods_title);
        assertEquals(3, titles.getAdapter().getItemCount());
        assertEquals("餐具租用", titleOf(titles, 0));
        assertEquals("饮水设备", titleOf(titles, 1));
        assertEquals("回收设备", titleOf(titles, 2));
        // The first category's goods, then one placeholder for each category not loaded yet.
        List<ShopInfoEntity.GoodsEntity> shown = goods();
        // Six rows: index 0 and 1 are goods of the first category, then four placeholders, the
        // first with cat_id 12.
        assertEquals(6, shown.size());
        assertEquals("环保餐盘（10只装）", shown.get(0).getGoods_name());
        assertTrue(shown.get(2).dataNUll);
        assertEquals("12", shown.get(2).getCat_id());

        // Scrolled down to the placeholder of 杯具 and dragged: the placeholders in view load.
        RecyclerView content = list(R.id.erv_booking_goods_content);
        // scrollToPosition alone does not load anything. The idle lays the list out, and the drag
        // sets off the scroll handling that loads placeholders in view.
        content.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        drag(content, 40);
        // The placeholder at index 2 is replaced in place by a real entry once its goods arrive.
        AppTestSupport.waitUntil(() -> goods().get(2).getGoods_name().equals("可循环水杯"));
        assertFalse(goods().get(2).dataNUll);
        // The selection follows the list: 餐具租用 is checked with its child 杯具.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) titles.getChildAt(0).findViewById(R.id.cb_shopdetails_sort_title)).isChecked());
        RecyclerView tableware = ((EasyRecyclerView) titles.getChildAt(0).findViewById(R.id.erv_shopdetails_sorttitle_list)).getRecyclerView();
        assertEquals("杯具", ((CheckBox) tableware.getChildAt(1)).getText().toString());
        assertTrue(((CheckBox) tableware.getChildAt(1)).isChecked());

        // A tap on 饮水设备 opens its children and scrolls the goods to them.
        titles.getChildAt(1).performClick();
        // Two seconds of looper time let the expand and the scroll to the category finish before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View drinks = titles.getChildAt(1);
        assertTrue(((CheckBox) drinks.findViewById(R.id.cb_shopdetails_sort_title)).isChecked());
        RecyclerView children = ((EasyRecyclerView) drinks.findViewById(R.id.erv_shopdetails_sorttitle_list)).getRecyclerView();
        assertEquals(View.VISIBLE, ((View) children.getParent()).getVisibility());
        assertEquals("饮水机", ((TextView) children.getChildAt(0)).getText().toString());
        int first = ((LinearLayoutManager) content.getLayoutManager()).findFirstVisibleItemPosition();
        // After the tap, the first visible goods row belongs to category 21, a child of 饮水设备.
        assertEquals("21", goods().get(first).getCat_id());
    }

    /** Search: results show as the user types, a result opens its goods; empty text hides them. */
    @Test
    public void searchShowsResultsAsTheUserTypes() {
        start("13800000001");
        EditText input = host.findViewById(R.id.et_input_address);
        View field = host.findViewById(R.id.ll_search_field);
        RecyclerView results = host.findViewById(R.id.search_recycleView);
        // Setting the text alone sends Shop/goodsSearch, and the results field shows once the
        // answer has results.
        input.setText("水");
        AppTestSupport.waitUntil(() -> field.getVisibility() == View.VISIBLE);
        assertEquals("水", server.lastFields("Shop/goodsSearch").get("keyword"));
        assertEquals(3, results.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("可循环水杯", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥2.00", ((TextView) results.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        // A result opens the detail for its goods id, here 103.
        results.getChildAt(0).findViewById(R.id.ll_main).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("goods_id"));

        input.setText("");
        // Clearing the text hides the field at once, with no request awaited.
        assertEquals(View.GONE, field.getVisibility());
        input.setText("水");
        AppTestSupport.waitUntil(() -> field.getVisibility() == View.VISIBLE);
        input.setText("沙发");
        // A keyword with no results is still sent, and the field is hidden again.
        AppTestSupport.waitUntil(() -> field.getVisibility() == View.GONE);
        assertEquals("沙发", server.lastFields("Shop/goodsSearch").get("keyword"));
    }

    /** The scan button, "my deposit", a banner and a goods card open their screens. */
    @Test
    public void buttonsBannerAndGoodsOpenTheirScreens() {
        start("13500005555");
        // This user has paid a deposit: no deposit tip.
        assertEquals(View.GONE, host.findViewById(R.id.ll_tip).getVisibility());
        host.findViewById(R.id.iv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen is opened with type 3 in type_scan_tableware.
        assertEquals(3, scan.getIntExtra("type_scan_tableware", 0));
        host.findViewById(R.id.tv_deposit).performClick();
        assertEquals(MyDepositActivity.class.getName(), opened());

        Banner banner = host.findViewById(R.id.banner_index);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent photos = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowPhotoPlusActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(3, photos.getStringArrayListExtra("img_list").size());
        assertTrue(photos.getStringArrayListExtra("img_list").get(0).endsWith("upload/images/banner_1.png"));
        assertEquals(0, photos.getIntExtra("position", -1));

        // Child 1 of the goods list is goods 102, the second real entry shown after loading.
        list(R.id.erv_booking_goods_content).getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("goods_id"));
    }
}
