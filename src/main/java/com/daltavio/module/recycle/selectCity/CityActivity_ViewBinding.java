package com.daltavio.module.recycle.selectCity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds CityActivity's views and click handler from the inflated layout, and releases them in
 * unbind.
 */
public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    /**
     * Keeps the clickable view so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View viewLlCurrentCity;

    public CityActivity_ViewBinding(final CityActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the layout lacks the id, so a layout change shows up when
        // binding and not later as a null field.
        target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_current_city, "field 'llCurrentCity' and method 'onViewClicked'");
        target.llCurrentCity = Utils.castView(view, R.id.ll_current_city, "field 'llCurrentCity'", LinearLayout.class);
        viewLlCurrentCity = view;
        // The debouncing listener lets ButterKnife drop rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CityActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputAddress = null;
        target.llCurrentCity = null;
        target.recyclerView = null;

        viewLlCurrentCity.setOnClickListener(null);
        viewLlCurrentCity = null;
    }
}
