/*
 * Fills one scan result row. The wrapped entity's payload is treated as a recycled tableware
 * result; its picture is loaded from the server with a progress indicator, and its name, count and
 * price are written into views that the binding class injects through @BindView.
 */
package com.daltavio.module.recycle.simpleRecycleCabinet;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.Constants;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;

public class ScanTablewareHolder extends BaseViewHolder {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.progressBar)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.cv_main)
    CardView cvMain;

    /**
     * Payload of the most recent bind, replaced on each call.
     */
    private RecycleTablewareEntity.ResultEntity result;

    public ScanTablewareHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(BaseEntity data) {
        // A payload of another type throws ClassCastException here; a null payload writes nothing,
        // so a reused row keeps its previous text.
        result = (RecycleTablewareEntity.ResultEntity) data.getData();
        if (result != null) {
            // The image address is the base_url string resource plus "upload/images/" plus the
            // picture name.
            ImageLoader.getInstance().loadWithProgress(context,
                    context.getString(R.string.base_url) + "upload/images/" + result.getPicture(), ivPicture, progressBar);
            tvTitle.setText(result.getGoods_name());
            tvTotalNum.setText(String.valueOf(result.getNumber()));
            // The price string is shown as delivered, prefixed by the currency symbol, with no
            // number formatting.
            tvTotalAmount.setText(Constants.currencySymbol+result.getPrice());
        }

    }
}
