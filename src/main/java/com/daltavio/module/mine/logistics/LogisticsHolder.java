/*
 * Draws one tracking entry. bind marks the first row with the dot, hides the connecting line on
 * the last row and shows the entry's content and formatted time. Positions come from
 * getLayoutPosition and the adapter's count.
 */
package com.daltavio.module.mine.logistics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.LogisticsEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.DateUtils;

public class LogisticsHolder extends BaseViewHolder {

    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_point)
    ImageView ivPoint;

    private LogisticsAdapter adapter;
    private LogisticsEntity.LogisticsBean logisticsBean;

    public LogisticsHolder(View itemView, Context context, LogisticsAdapter adapter) {
        super(itemView, context);
        this.adapter = adapter;
    }

    @Override
    public void bind(BaseEntity baseEntity) {
        // 第一条显示圆点，最后一条隐藏连接线
        if (getLayoutPosition() == 0) {
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivPoint.setVisibility(View.INVISIBLE);
        }

        // With 3 entries, rows 0 and 1 keep the line and row 2 hides it; a single entry both shows
        // the dot and hides the line.
        if (getLayoutPosition() == adapter.getItemCount() - 1) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        // The cast requires the entity to wrap a LogisticsBean, as LogisticsActivity.showLogistics
        // builds them; a null payload leaves whatever text the recycled row last showed.
        logisticsBean = (LogisticsEntity.LogisticsBean) baseEntity.getData();

        if (logisticsBean != null) {
            tvDynamic.setText(logisticsBean.getContent());
            tvTime.setText(DateUtils.formatTimestamp(logisticsBean.getAdd_time()));
        }
    }
}
