/*
 * Connects MainActivity's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id under source, casts it to the field's type and assigns it
 * to the target. The three bottom-bar views also get listeners that forward to onViewClicked, and
 * they are remembered in fields. unbind reverses this once: it nulls every target field and
 * removes the three listeners, and a second call throws.
 */
package com.daltavio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainActivity target;

    private View callRecycleView;

    private View scanView;

    private View customServiceView;

    /**
     * Each lookup throws with a message naming the field when its id is missing under source, so
     * the layout must contain all eleven ids.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.rbRecycle = Utils.findRequiredViewAsType(source, R.id.rb_recycle, "field 'rbRecycle'", RadioButton.class);
        target.rbBooking = Utils.findRequiredViewAsType(source, R.id.rb_booking, "field 'rbBooking'", RadioButton.class);
        target.rbCooperate = Utils.findRequiredViewAsType(source, R.id.rb_cooperate, "field 'rbCooperate'", RadioButton.class);
        target.rbCart = Utils.findRequiredViewAsType(source, R.id.rb_cart, "field 'rbCart'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        target.rgMainGroup = Utils.findRequiredViewAsType(source, R.id.rg_main_group, "field 'rgMainGroup'", RadioGroup.class);
        // Looked up as a plain View first so the same reference can both fill the field and carry
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        scanView = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap triggers onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_recycle, "field 'llCallRecycle' and method 'onViewClicked'");
        target.llCallRecycle = Utils.castView(view, R.id.ll_call_recycle, "field 'llCallRecycle'", LinearLayout.class);
        callRecycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'llCustomService' and method 'onViewClicked'");
        target.llCustomService = Utils.castView(view, R.id.ll_custom_service, "field 'llCustomService'", LinearLayout.class);
        customServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Fails fast on a second call instead of working on a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.rbRecycle = null;
        target.rbBooking = null;
        target.rbCooperate = null;
        target.rbCart = null;
        target.rbMine = null;
        target.rgMainGroup = null;
        target.llScan = null;
        target.llCallRecycle = null;
        target.llCustomService = null;
        target.llButton = null;

        // Listeners are removed through the kept view references because the target's fields were
        // already cleared above.
        scanView.setOnClickListener(null);
        scanView = null;
        callRecycleView.setOnClickListener(null);
        callRecycleView = null;
        customServiceView.setOnClickListener(null);
        customServiceView = null;
    }
}
