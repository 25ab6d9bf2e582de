/*
 * Assigns the four row views of CallRecycleHistoryHolder from the item layout by id and type;
 * unbind sets them to null and throws if called a second time.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class CallRecycleHistoryHolder_ViewBinding implements Unbinder {
    private CallRecycleHistoryHolder target;

    public CallRecycleHistoryHolder_ViewBinding(CallRecycleHistoryHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if an id is absent or its view
        // has another type, so the layout and these fields must match.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CallRecycleHistoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind fail at once.
        this.target = null;

        target.tvAddress = null;
        target.tvAddressDetail = null;
        target.tvPhone = null;
        target.llHistory = null;
    }
}
