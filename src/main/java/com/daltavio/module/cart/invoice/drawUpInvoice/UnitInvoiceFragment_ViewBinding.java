/*
 * Binds UnitInvoiceFragment's unit name, taxpayer number and confirm button from the inflated view
 * and sends confirm clicks to onViewClicked. unbind clears each reference and the listener.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class UnitInvoiceFragment_ViewBinding implements Unbinder {
    private UnitInvoiceFragment target;

    private View tvConfirmView;

    public UnitInvoiceFragment_ViewBinding(final UnitInvoiceFragment target, View source) {
        this.target = target;

        View view;
        target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", EditText.class);
        target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_number, "field 'etTaxpayerNumber'", EditText.class);
        // The confirm view is kept in tvConfirmView so unbind can still remove its listener after
        // the fragment's field is cleared.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // Debouncing ignores taps that arrive in quick succession, so a double tap triggers only
        // one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnitInvoiceFragment target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUnitName = null;
        target.etTaxpayerNumber = null;
        target.tvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
