/*
 * Exercises the goods detail screen under Robolectric with a signed-in user and a BackendStandIn.
 * Each test stores an area id, opens the screen with a goods_id extra and waits for the title to
 * fill. It then drives the spec dialog, the explanation dialog and the toolbar icons. Outcomes are
 * read from views, toasts, the fields the server last received and the EventBus codes collected by
 * Events. The subscriber is registered in setUp and unregistered in tearDown, because
 * EventBus.getDefault() is shared across the process.
 */
package com.daltavio.module.booking.goodDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MainActivity;
import com.daltavio.R;
import com.daltavio.dialog.BookingIllusturationDialog;
import com.daltavio.dialog.SelectSpecificationDialog;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {

    /** Receives what the screen posts on the EventBus (1001 go to cart, 1002 cart changed). */
    public static class Events {
        /**
         * Keeps every posted code in arrival order, duplicates included; the tests only check
         * which codes are present or how many arrived.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(Integer code) {
            codes.add(code);
        }
    }

    private BackendStandIn server;
    /**
     * Created once per test instance and registered with the default bus only between setUp and
     * tearDown.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000001");
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** Opens the goods as the booking tab does, with the area the recycle tab's location stored. */
    private GoodDetailActivity open(String goodsId, String areaId) {
        // The area must be stored before the activity is built, because the screen sends it as
        // area_id. An empty area means no detail request is made at all.
        UserPrefs.getInstance().setAreaId(areaId);
        Intent intent = new Intent().putExtra("goods_id", goodsId);
        return Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
    }

    /**
     * A non-empty title shows that the detail answer has been bound, so all later view checks can
     * run synchronously.
     */
    private static GoodDetailActivity loaded(GoodDetailActivity activity) {
        TextView title = activity.findViewById(R.id.title);
        AppTestSupport.waitUntil(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * The owner must be a Dialog or an Activity, otherwise the cast throws; the view found must be
     * a TextView.
     */
    private static String text(Object owner, int id) {
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((android.app.Activity) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** A ButterKnife click, then the looper turn that lets the next one through. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Toasts that follow a server answer appear later, so this polls instead of asserting once.
     */
    private static void waitForToast(String text) {
        AppTestSupport.waitUntil(() -> text.equals(AppTestSupport.lastToast()));
    }

    /** The detail shows; a spec and amount chosen in the dialog go into the cart. */
    @Test
    public void showsDetailAndAddsTheChosenSpecToTheCart() {
        GoodDetailActivity activity = loaded(open("101", "440300"));
        // The stored area is passed straight through to the detail request.
        assertEquals("440300", server.lastFields("Goods/goodsDetail").get("area_id"));
        assertEquals("环保餐盘（10只装）", text(activity, R.id.title));
        assertEquals("¥21.0", text(activity, R.id.tv_price));
        assertEquals("押金：¥20.00", text(activity, R.id.tv_deposit));
        assertEquals("使用费：1.00", text(activity, R.id.tv_use_fee));
        assertEquals("起租数量：1", text(activity, R.id.tv_min_number));
        Banner banner = activity.findViewById(R.id.banner_index);
        // The banner's first child is its ViewPager, and the two pages match the two images of
        // goods 101.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        WebView content = (WebView) ((ViewGroup) activity.findViewById(R.id.ll_web_view)).getChildAt(0);
        // The description is loaded as HTML data into a WebView that the screen adds to
        // ll_web_view.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("每套10只"));

        click(activity.findViewById(R.id.tv_add_to_cart));
        // Adding before choosing a spec is refused on the client, with no request sent.
        assertEquals(activity.getString(R.string.please_choose_spec_and_num), AppTestSupport.lastToast());

        click(activity.findViewById(R.id.tv_choose_specification));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectSpecificationDialog);
        RecyclerView specs = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, specs.getAdapter().getItemCount());
        // Ticking the second spec (sku 1012) sets the amount to 1, which the screen's label
        // already shows.
        specs.getChildAt(1).findViewById(R.id.cb_spec).performClick();
        assertEquals("规格：直径25cm  数量：1", text(activity, R.id.tv_choose_specification));
        // The increase button moves the amount from 1 to 2, and the dialog and the screen both
        // show the total ¥13.0.
        dialog.findViewById(R.id.btnIncrease).performClick();
        assertEquals("¥13.0", text(dialog, R.id.total_amount));
        assertEquals("¥13.0", text(activity, R.id.total_amount));
        click(dialog.findViewById(R.id.tv_add_to_cart));
        waitForToast(activity.getString(R.string.add_cart_success));
        Map<String, String> sent = server.lastFields("Cart/addCart");
        assertEquals("1012", sent.get("sku_id"));
        // The amount of 2 chosen above is sent as cart_number.
        assertEquals("2", sent.get("cart_number"));
        assertEquals("440300", sent.get("area_id"));
        // 1002 is the code posted after a successful add.
        assertTrue(events.codes.contains(1002));
        // With several specs the choice starts over after adding.
        assertEquals(activity.getString(R.string.please_choose_specification_and_count), text(activity, R.id.tv_choose_specification));
    }

    /** The rental explanation, adding from it, going to the cart, home and back. */
    @Test
    public void explanationCartHomeAndBack() {
        GoodDetailActivity activity = loaded(open("102", "440300"));
        // A single spec is chosen already, at its minimum amount.
        assertEquals("规格：500ml  数量：2", text(activity, R.id.tv_choose_specification));
        assertEquals("库存：300", text(activity, R.id.tv_choose_specification_stock));
        // Its minimum holds in the spec dialog.
        click(activity.findViewById(R.id.tv_choose_specification));
        Dialog specs = ShadowDialog.getLatestDialog();
        // Decreasing below the minimum of 2 is refused with a toast, and the amount stays at 2.
        specs.findViewById(R.id.btnDecrease).performClick();
        assertEquals(activity.getString(R.string.at_least_num) + 2, AppTestSupport.lastToast());
        assertEquals("2", text(specs, R.id.etAmount));
        click(specs.findViewById(R.id.tv_close));

        click(activity.findViewById(R.id.tv_introduce));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BookingIllusturationDialog);
        WebView explanation = dialog.findViewById(R.id.web_view);
        // The explanation text arrives asynchronously, so the test waits until the WebView has
        // been given data.
        AppTestSupport.waitUntil(() -> shadowOf(explanation).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(explanation).getLastLoadDataWithBaseURL().data.contains("租用说明"));
        // ¥6.0 is the total for the preselected 2 pieces of sku 1021.
        assertEquals("¥6.0", text(dialog, R.id.total_amount));
        click(dialog.findViewById(R.id.tv_add_to_cart));
        waitForToast(activity.getString(R.string.add_cart_success));
        assertEquals("1021", server.lastFields("Cart/addCart").get("sku_id"));
        assertEquals("2", server.lastFields("Cart/addCart").get("cart_number"));

        click(activity.findViewById(R.id.iv_cart));
        assertTrue(events.codes.contains(1001));
        // getNextStartedActivity takes the intent it returns, so the next check sees only the
        // start caused by the home icon.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.iv_gooddetail_home));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.iv_gooddetail_back));
        assertTrue(activity.isFinishing());
    }

    /** The checks the job rests on: area needed, stock, the server's minimum, unknown goods. */
    @Test
    public void areaStockMinimumAndUnknownGoods() {
        // Without an area (no location yet) nothing is asked for.
        open("101", "");
        // Idling first lets any posted request run before the check that none was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastFields("Goods/goodsDetail"));

        GoodDetailActivity activity = loaded(open("103", "440300"));
        click(activity.findViewById(R.id.tv_choose_specification));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView specs = dialog.findViewById(R.id.recyclerView);
        // The second spec is out of stock: the dialog says so and stays open.
        specs.getChildAt(1).findViewById(R.id.cb_spec).performClick();
        // The out-of-stock refusal is made on the client, so the toast is checked without waiting.
        click(dialog.findViewById(R.id.tv_add_to_cart));
        assertEquals("库存不足", AppTestSupport.lastToast());
        assertTrue(dialog.isShowing());
        // The first one needs at least 5 pieces, which the server holds to.
        specs.getChildAt(0).findViewById(R.id.cb_spec).performClick();
        click(dialog.findViewById(R.id.tv_add_to_cart));
        waitForToast("至少租用5件");
        // Neither refusal adds to the cart, so no code, not even 1001 or 1002, reaches the bus.
        assertEquals(0, events.codes.size());

        // An id the server does not know shows the error tip with its reload button instead of the
        // detail.
        GoodDetailActivity unknown = open("999", "440300");
        View error = unknown.findViewById(R.id.tipLayout);
        AppTestSupport.waitUntil(() -> unknown.findViewById(R.id.baseTvReload).isShown());
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
