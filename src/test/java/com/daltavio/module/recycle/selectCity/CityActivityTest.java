/*
 * Robolectric test that opens CityActivity, waits for five districts, checks the first and last
 * rows, and then taps the current-city row.
 */
package com.daltavio.module.recycle.selectCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The city picker lists the districts of assets/address.json; "current city" goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @Test
    public void listsTheDistrictsAndCurrentCityGoesBack() {
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        // The list may not be filled by the time setup returns, so the test waits on the adapter
        // count instead of asserting at once.
        AppTestSupport.waitUntil(() -> city.recyclerView.getAdapter().getItemCount() == 5);
        assertEquals("选择城市", ((TextView) city.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Rows get view holders only once they are laid out. The decor view is therefore measured
        // and laid out at a fixed 1080 by 2400, tall enough that all five rows, positions 0 to 4,
        // are bound.
        View root = city.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        assertEquals("罗湖区", ((TextView) city.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_city)).getText().toString());
        assertEquals("朝阳区", ((TextView) city.recyclerView.findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.tv_city)).getText().toString());

        city.llCurrentCity.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(city.isFinishing());
    }
}
