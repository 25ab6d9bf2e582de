/*
 * Looks up the activity's three views inside a source view, stores them in its fields and routes
 * clicks on the submit view to onViewClicked through a debouncing listener. unbind reverses this
 * by nulling the fields and detaching the listener. The constructor must run first, and a second
 * unbind throws.
 */
package com.daltavio.module.recycle.scanCode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class InputDeviceIdActivity_ViewBinding implements Unbinder {
    private InputDeviceIdActivity target;

    /**
     * Kept separately so unbind can still detach the listener after the target's fields are
     * nulled.
     */
    private View submitView;

    public InputDeviceIdActivity_ViewBinding(final InputDeviceIdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InputDeviceIdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call fails the null check above instead of
        // touching a released activity.
        this.target = null;

        target.etReason = null;
        target.tvWordNum = null;
        target.tvSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
