package com.daltavio.module.recycle.recyclePointDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.recycle.main.RecycleFragmentTest;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A recycle point's detail from the stand-in for the current fix: distance, the scan button
 * only within the recycle range, a tab and a page per floor with its machines, navigating there.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclePointDetailActicityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000022");
        RecycleFragmentTest.grantLocation();
    }

    private RecyclePointDetailActicity open() {
        // The same extras a list row sends, for point 1 at the fix the first test uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecyclePointDetailActicity.class)
                .putExtra("re_id", "1").putExtra("name", "市民中心回收点")
                .putExtra("address", "广东省深圳市福田区莲花街道福中三路市民中心B区")
                .putExtra("lat", 22.5431).putExtra("lng", 114.0579);
        return Robolectric.buildActivity(RecyclePointDetailActicity.class, intent).setup().get();
    }

    /**
     * Gives the window a size so the pager and its lists lay out and bind their rows.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
    }

    @Test
    public void withinRangeShowsTheFloorsAndScansAndNavigates() {
        // 0.0001 degrees north is about 11.1 m, and 0.0001 degrees east at this latitude about
        // 10.3 m. That comes to about 15 m, which matches the distance asserted below.
        RecycleFragmentTest.locateAt(22.5432, 114.0580);
        RecyclePointDetailActicity detail = open();
        AppTestSupport.waitUntil(() -> detail.tvScan.getText().toString().equals("开始回收"));

        // The equipment request carries the re_id extra as rp_id.
        assertEquals("1", server.lastFields("Index/recordingEquipment").get("rp_id"));
        assertEquals("市民中心回收点", detail.tvAddress.getText().toString());
        assertEquals("距离：15米", detail.tvInstance.getText().toString());
        assertEquals("智能回收柜", detail.tvCabinetType.getText().toString());
        assertTrue(detail.tvScan.isClickable());
        // The tab strip holds one view per floor: two tabs for two pager pages.
        assertEquals(2, ((ViewGroup) detail.tablayout.getChildAt(0)).getChildCount());
        assertEquals(2, detail.verticalViewPager.getAdapter().getCount());

        layOut(detail.getWindow().getDecorView());
        RecyclerView machines = detail.verticalViewPager.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, machines.getAdapter().getItemCount());
        // Laid out again so the machine list found after the first pass has bound holders.
        layOut(detail.getWindow().getDecorView());
        View first = machines.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("饮料瓶回收机", ((TextView) first.findViewById(R.id.tv_floor)).getText().toString());
        assertEquals("正常", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("80/120", ((TextView) first.findViewById(R.id.tv_recycle_num)).getText().toString());

        ((ViewGroup) detail.tablayout.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, detail.verticalViewPager.getCurrentItem());

        detail.tvScan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanCodeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.tv_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent navigate = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // Navigation goes to the point's own coordinates, latitude first.
        assertTrue(navigate.getDataString().startsWith("geo:22.5431,114.0579?q="));
    }

    @Test
    public void outOfRangeTheScanButtonIsOff() {
        // 0.01 degrees north is about 1.112 km, beyond the recycle range.
        RecycleFragmentTest.locateAt(22.5531, 114.0579);
        RecyclePointDetailActicity detail = open();
        AppTestSupport.waitUntil(() -> detail.tvInstance.getText().toString().equals("距离：1.112公里"));
        assertEquals("不在回收范围内", detail.tvScan.getText().toString());
        // Not clickable: a tap on it reaches no listener.
        assertFalse(detail.tvScan.isClickable());
    }
}
