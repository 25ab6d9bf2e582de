/*
 * Binds PersonalInvoiceFragment's name field and confirm button from the inflated view and routes
 * confirm clicks to onViewClicked. unbind reverses each step, so the fragment keeps no view
 * references afterwards.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class PersonalInvoiceFragment_ViewBinding implements Unbinder {
    private PersonalInvoiceFragment target;

    private View tvConfirmView;

    public PersonalInvoiceFragment_ViewBinding(final PersonalInvoiceFragment target, View source) {
        this.target = target;

        View view;
        target.etRecieverName = Utils.findRequiredViewAsType(source, R.id.et_reciever_name, "field 'etRecieverName'", EditText.class);
        // Fails at once with the quoted description if the layout lacks this view, naming the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // Debouncing drops rapid repeat taps, so a quick double tap sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInvoiceFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRecieverName = null;
        target.tvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
