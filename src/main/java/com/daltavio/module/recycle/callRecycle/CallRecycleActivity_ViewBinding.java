/*
 * Connects the call-recycle screen's layout to CallRecycleActivity. The constructor finds each
 * required view in source and stores it in the activity's field. For the seven clickable ids it
 * also attaches a listener that forwards to onViewClicked, and keeps those views here so they can
 * be detached later. unbind is the reverse step and may run only once: it clears the target
 * reference, nulls the activity's view fields and removes every click listener.
 */
package com.daltavio.module.recycle.callRecycle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.MapContainer;
import com.daltavio.widget.MyScrollView;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class CallRecycleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CallRecycleActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove it. fl_choose_address and
     * tv_call_recycle have no field on the activity and are held only here.
     */
    private View currentAddressView;
    private View callIntroduceView;
    private View callRecordView;
    private View coverAreaView;
    private View recycleHistoryView;
    private View chooseAddressView;
    private View callRecycleButton;

    public CallRecycleActivity_ViewBinding(final CallRecycleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with this description string if the id is missing from the layout or
        // has the wrong type, so the layout and the activity's fields must stay in step.
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", MyScrollView.class);
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.call_recycle_mapView, "field 'mapView'", MapView.class);
        // Clickable views are found once and then cast, so the same View serves as the activity
        // field, the stored reference and the owner of the listener.
        view = Utils.findRequiredView(source, R.id.tv_current_address, "field 'tvCurrentAddress' and method 'onViewClicked'");
        target.tvCurrentAddress = Utils.castView(view, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
        currentAddressView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. doClick passes on the clicked
        // view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_call_introduce, "field 'tvCallIntroduce' and method 'onViewClicked'");
        target.tvCallIntroduce = Utils.castView(view, R.id.tv_call_introduce, "field 'tvCallIntroduce'", TextView.class);
        callIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_record, "field 'tvCallRecord' and method 'onViewClicked'");
        target.tvCallRecord = Utils.castView(view, R.id.tv_call_record, "field 'tvCallRecord'", TextView.class);
        callRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cover_area, "field 'tvCoverArea' and method 'onViewClicked'");
        target.tvCoverArea = Utils.castView(view, R.id.tv_cover_area, "field 'tvCoverArea'", TextView.class);
        coverAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recycle_history, "field 'tvRecycleHistory' and method 'onViewClicked'");
        target.tvRecycleHistory = Utils.castView(view, R.id.tv_recycle_history, "field 'tvRecycleHistory'", TextView.class);
        recycleHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No field is bound for this id; only the click is wired.
        view = Utils.findRequiredView(source, R.id.fl_choose_address, "method 'onViewClicked'");
        chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_recycle, "method 'onViewClicked'");
        callRecycleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallRecycleActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so this object no longer holds the activity.
        this.target = null;

        target.mMyScrollView = null;
        target.mMapContainer = null;
        target.mapView = null;
        target.tvCurrentAddress = null;
        target.etAddress = null;
        target.tvAddress = null;
        target.etPhone = null;
        target.tvCallIntroduce = null;
        target.tvCallRecord = null;
        target.tvCoverArea = null;
        target.tvRecycleHistory = null;

        // Listeners are removed so the views stop calling into the activity after unbinding.
        currentAddressView.setOnClickListener(null);
        currentAddressView = null;
        callIntroduceView.setOnClickListener(null);
        callIntroduceView = null;
        callRecordView.setOnClickListener(null);
        callRecordView = null;
        coverAreaView.setOnClickListener(null);
        coverAreaView = null;
        recycleHistoryView.setOnClickListener(null);
        recycleHistoryView = null;
        chooseAddressView.setOnClickListener(null);
        chooseAddressView = null;
        callRecycleButton.setOnClickListener(null);
        callRecycleButton = null;
    }
}
