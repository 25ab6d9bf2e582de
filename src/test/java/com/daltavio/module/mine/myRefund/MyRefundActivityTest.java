/*
 * Robolectric tests of the refund list screen and its detail screen, run against the rows the
 * activities build themselves with no server data. The test builds the list and lays the window
 * out so the RecyclerView has row holders. It rebinds and lays out again, then reads the first
 * row's nested goods list. It then clicks that row's detail link and builds the detail activity
 * separately to count its goods.
 */
package com.daltavio.module.mine.myRefund;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The refund list and detail as the code leaves them (no request; rows it builds itself):
 * three rows of two goods each, each opening the detail with its two goods.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRefundActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 4000 pixels, so the RecyclerView
     * has attached holders that findViewHolderForAdapterPosition can return.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    @Test
    public void listsItsRowsAndOpensTheDetail() {
        MyRefundActivity activity = Robolectric.buildActivity(MyRefundActivity.class).setup().get();
        assertEquals(3, activity.mRecyclerView.getAdapter().getItemCount());
        layout(activity.getWindow().getDecorView());
        // Bound again, a row keeps its two goods.
        activity.mRecyclerView.getAdapter().notifyDataSetChanged();
        // A second layout lets the rebind take effect before the holder at position 0 is read.
        layout(activity.getWindow().getDecorView());
        MyRefundHolder row = (MyRefundHolder) activity.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(2, row.recyclerView.getAdapter().getItemCount());

        row.tvViewDetail.performClick();
        assertEquals(MyRefundDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The detail screen is built on its own, without the intent the click started, and is
        // still expected to list two goods.
        MyRefundDetailActivity detail = Robolectric.buildActivity(MyRefundDetailActivity.class).setup().get();
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
        assertEquals("我的退款", ((android.widget.TextView) detail.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }
}
