/*
 * Checks that the order-success screen titles itself 提交订单 and opens MyOrderActivity without extras
 * when its return button is clicked.
 */
package com.daltavio.module.cart.confirmOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.myOrder.MyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The success page opens the order list on its first tab (no "type"). */
@RunWith(RobolectricTestRunner.class)
public class ComfirmOrderSuccessActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @Test
    public void opensMyOrders() {
        ComfirmOrderSuccessActivity activity = Robolectric.buildActivity(ComfirmOrderSuccessActivity.class).setup().get();
        assertEquals("提交订单", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The button is reached through a field of the activity, so that field must stay visible
        // to this package.
        activity.tvReturnToReviewMyOrder.performClick();
        // Lets the bound click's debounce re-enable before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // A null bundle means no extras at all were put, so MyOrderActivity falls back to its
        // first tab.
        assertNull(orders.getExtras());
    }
}
