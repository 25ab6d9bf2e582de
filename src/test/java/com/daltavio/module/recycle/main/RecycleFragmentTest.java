package com.daltavio.module.recycle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.recycle.recyclePointDetail.RecyclePointDetailActicity;
import com.daltavio.module.recycle.selectCity.CityActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 and 2: the recycle tab (as MainActivity's pager hosts it) against the location, map and
 * backend stand-ins: a fix centres the map, stores the place, posts 1005, lists and marks the
 * nearby points and uploads the location; the rows open the point or navigate there; a refused
 * permission, no point nearby (500) and no fix.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleFragmentTest {


    /** Collects what the tab posts on the EventBus. */
    public static class Events {
        /**
         * Kept in posting order with duplicates; on() takes Integer, so only Integer events land
         * here.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(Integer code) {
            codes.add(code);
        }
    }

    /**
     * Set anew in each setUp; its lastFields returns the fields of the latest request to an
     * endpoint, or null if none was made.
     */
    private BackendStandIn server;
    /**
     * Both are replaced by every open(), so after a second open they refer to the new host and
     * tab.
     */
    private AppTestSupport.Host host;
    private RecycleFragment tab;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000021");
    }

    /**
     * Places a GPS last-known fix on the shadowed LocationManager; call it again and relocate to
     * move the user.
     */
    public static void locateAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Grants both location permissions plus external storage on the application; a test that wants
     * a refusal simply skips this call.
     */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void open() {
        tab = RecycleFragment.newInstance("recycle");
        // The tab is attached to an activity through AppTestSupport, which the tests then use to
        // find views and read started intents.
        host = AppTestSupport.host(tab);
    }

    /**
     * Forces a measure and layout pass at 1080x4000 so the RecyclerView binds holders; without it
     * findViewHolderForAdapterPosition returns null and the call throws.
     */
    private View row(int i) {
        View root = tab.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return tab.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Reads the message in the tip layout, which the tab reuses for the network error and for no
     * point nearby.
     */
    private String errorText() {
        return ((TextView) tab.mTipLayout.findViewById(R.id.tv_error)).getText().toString();
    }

    @Test
    public void aFixCentresTheMapStoresThePlaceAndListsTheNearbyPoints() {
        grantLocation();
        locateAt(22.5431, 114.0579);
        // Registered before open() so a code posted while the tab starts is captured.
        Events events = new Events();
        EventBus.getDefault().register(events);
        open();
        // The list and the stored area id arrive separately, so the wait covers both before any
        // assertion.
        AppTestSupport.waitUntil(() -> tab.recyclerView.getAdapter().getItemCount() == 3
                && !UserPrefs.getInstance().getAreaId().isEmpty());

        assertEquals("深圳市", tab.tvAddress.getText().toString());
        assertEquals("22.5431", UserPrefs.getInstance().getLat());
        assertEquals("114.0579", UserPrefs.getInstance().getLng());
        assertEquals("广东省深圳市福田区莲花街道", UserPrefs.getInstance().getLocation());
        assertEquals("440300", UserPrefs.getInstance().getAreaId());
        // The upload puts longitude first, e.g. 114.0579,22.5431, while LatLng and UserPrefs take
        // latitude first.
        assertEquals("114.0579,22.5431", server.lastFields("User/getUserLocation").get("location"));
        assertTrue(events.codes.contains(1005));
        TencentMap map = tab.mapView.getMap();
        assertEquals(new LatLng(22.5431, 114.0579), map.getMapCenter());
        assertEquals(new LatLng(22.5431, 114.0579), map.getCircles().get(0).getCenter());
        // The location marker and one per point, named by its snippet.
        assertEquals(4, map.getMarkers().size());
        // Index 0 is the location marker, so index 1 is the first point.
        assertEquals("市民中心回收点", map.getMarkers().get(1).getSnippet());
        assertEquals(View.GONE, tab.mTipLayout.getVisibility());
        assertEquals("市民中心回收点", ((TextView) row(0).findViewById(R.id.tv_address)).getText().toString());
        // The first point sits on the fix itself (the detail test opens it at 22.5431,114.0579),
        // hence zero metres.
        assertEquals("0米", ((TextView) row(0).findViewById(R.id.tv_distance)).getText().toString());

        // Out of the points' reach and back: the points are drawn once, not again over the old ones.
        locateAt(22.59, 113.95);
        // The relocate button lives in the host's layout, not in the tab's view.
        host.findViewById(R.id.iv_reLocation).performClick();
        AppTestSupport.waitUntil(() -> "附近没有回收点".equals(errorText()));
        locateAt(22.5431, 114.0579);
        host.findViewById(R.id.iv_reLocation).performClick();
        AppTestSupport.waitUntil(() -> tab.mTipLayout.getVisibility() == View.GONE);
        // Still four markers after a round trip out of reach and back.
        assertEquals(4, map.getMarkers().size());

        tab.tvAddress.performClick();
        // Idling lets the click's posted work start the city picker before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CityActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowOpensItsPointAndItsDistanceNavigatesThere() {
        grantLocation();
        locateAt(22.5431, 114.0579);
        open();
        AppTestSupport.waitUntil(() -> tab.recyclerView.getAdapter().getItemCount() == 3);

        // Row 1 is the second point; tapping its main area opens the detail with that point's id,
        // name, address and coordinates.
        row(1).findViewById(R.id.ll_main).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(RecyclePointDetailActicity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("re_id"));
        assertEquals("会展中心回收点", detail.getStringExtra("name"));
        assertEquals("广东省深圳市福田区福田街道福华三路111号会展中心", detail.getStringExtra("address"));
        // Doubles are compared with a tolerance of 1e-9.
        assertEquals(22.5313, detail.getDoubleExtra("lat", 0), 1e-9);

        row(1).findViewById(R.id.tv_distance).performClick();
        Intent navigate = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // The geo URI puts latitude first, then the query after q=.
        assertTrue(navigate.getDataString(), navigate.getDataString().startsWith("geo:22.5313,114.0575?q="));

        // No map app on the phone, only a browser: the dialog offers the route page in it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With this set, a startActivity that resolves to nothing throws; the geo intent now has
        // no handler, and the tab must fall back to its dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(1).findViewById(R.id.tv_distance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您的手机没有安装地图导航软件，是否立即安装？", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Uri route = shadowOf(host).getNextStartedActivity().getData();
        // The route page runs from the fix (fromcoord) to the point (tocoord), both latitude
        // first.
        assertEquals("22.5431,114.0579", route.getQueryParameter("fromcoord"));
        assertEquals("22.5313,114.0575", route.getQueryParameter("tocoord"));
    }

    @Test
    public void refusalNoFixAndNoPointNearbyShowTheirMessages() {
        // A fix is placed but no permission is granted, so the tab has to ask.
        locateAt(22.5431, 114.0579);
        open();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab asks on resuming and again on becoming visible: the user denies both requests.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The host packs each fragment request as slot<<16 | code. Counting down from the latest
        // slot answers every earlier one with the low 16 bits kept: slot 2, then slot 1.
        for (int index = asked.requestCode >> 16; index > 0; index--) {
            host.onRequestPermissionsResult((index << 16) | (asked.requestCode & 0xffff), asked.requestedPermissions,
                    new int[]{-1, -1, -1, -1});
        }
        AppTestSupport.waitUntil(() -> "您拒绝了定位权限，无法使用定位功能".equals(AppTestSupport.lastToast()));
        // After refusal the tab never requests the nearby points.
        assertEquals(null, server.lastFields("Index/index"));
        // The refused host is closed before the second part opens a fresh one.
        host.finish();

        grantLocation();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Permission granted but no last-known fix: the no-fix case.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        open();
        // The parent of the message is the error panel whose visibility the tab toggles.
        View netError = (View) tab.mTipLayout.findViewById(R.id.tv_error).getParent();
        AppTestSupport.waitUntil(() -> netError.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检查网络后重试", errorText());

        // Nanshan's north: in the service area, 8 km from the nearest point.
        locateAt(22.59, 113.95);
        host.findViewById(R.id.iv_reLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil(() -> "附近没有回收点".equals(errorText()));
        // The same panel stays up and only its message changes, while the list is emptied.
        assertEquals(View.VISIBLE, netError.getVisibility());
        assertEquals(0, tab.recyclerView.getAdapter().getItemCount());
    }
}
