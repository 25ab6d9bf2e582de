/*
 * Connects InvoiceDetailActivity's annotated fields to views found in the given root view, and
 * routes clicks on the download and view-link views to onViewClicked. The constructor fills each
 * field and fails through Utils if a required id is missing or has the wrong type. It also keeps
 * the two clickable views so that unbind can detach their listeners. unbind works once: it nulls
 * the target's fields and both listeners so the activity's views are no longer held here.
 */
package com.daltavio.module.mine.invoiceDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    private InvoiceDetailActivity target;

    /**
     * Kept apart from the target's fields so unbind can still clear the listeners after the
     * TextView fields are nulled.
     */
    private View downloadView;
    private View clickToViewView;

    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
        this.target = target;

        target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        downloadView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_click_to_view, "field 'tvClickToView' and method 'onViewClicked'");
        target.tvClickToView = Utils.castView(view2, R.id.tv_click_to_view, "field 'tvClickToView'", TextView.class);
        clickToViewView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceDetailActivity target = this.target;
        // A second call throws, since the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInvoiceStatus = null;
        target.tvDownload = null;
        target.tvOrderSn = null;
        target.tvOrderTime = null;
        target.tvClickToView = null;

        downloadView.setOnClickListener(null);
        downloadView = null;
        clickToViewView.setOnClickListener(null);
        clickToViewView = null;
    }
}
