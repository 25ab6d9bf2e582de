/*
 * Shows one past recycle request (region, detail address and phone). On tap it hands those values
 * back to CallRecycleHistoryActivity as a result Intent.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CallHistoryEntity;
import com.daltavio.module.base.BaseViewHolder;

public class CallRecycleHistoryHolder extends BaseViewHolder {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    private CallRecycleHistoryActivity activity;

    public CallRecycleHistoryHolder(View itemView, Context context,
                                    CallRecycleHistoryActivity activity) {
        super(itemView, context);
        this.activity = activity;
    }

    @Override
    public void bind(BaseEntity entity) {
        // The cast assumes that every BaseEntity given to this holder wraps a CallHistoryEntity. A
        // null payload leaves the row's views and listener as they were.
        final CallHistoryEntity historyEntity = (CallHistoryEntity) entity.getData();
        if (null != historyEntity) {
            tvAddress.setText(historyEntity.getRegion());
            // The labels come from string resources and are put in front of the raw values.
            tvAddressDetail.setText(
                    context.getString(R.string.detail_address) + historyEntity.getAddress());
            tvPhone.setText(context.getString(R.string.phone) + historyEntity.getTel());
            // The listener captures the final historyEntity, so a tap returns the record last
            // bound to this holder.
            llHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("address", historyEntity.getRegion());
                    intent.putExtra("addressDetail", historyEntity.getAddress());
                    intent.putExtra("phone", historyEntity.getTel());
                    // Coordinates go into the Intent as doubles only when their string is
                    // non-empty, so lnt and lat are optional extras. A non-numeric string makes
                    // Double.valueOf throw NumberFormatException.
                    if (!TextUtils.isEmpty(historyEntity.getLnt())) {
                        intent.putExtra("lnt", Double.valueOf(historyEntity.getLnt()));
                    }
                    if (!TextUtils.isEmpty(historyEntity.getLat())) {
                        intent.putExtra("lat", Double.valueOf(historyEntity.getLat()));
                    }
                    activity.finishWithResult(intent);
                }
            });
        }
    }
}
