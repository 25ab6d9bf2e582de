/*
 * Fills one row of the recycle list from a MyRecycleEntity and wires its taps. re_status picks
 * which status block is visible, the goods list is joined into one summary line, and the time,
 * address and amount are set. The delete icon reports the entity and current position to the
 * listener from the adapter. View-detail opens MyRecycleDetailActivity for result with request
 * code 100, passing the entity and position so the list can drop the row. Status 3 also turns the
 * view-reason text into a link to RefundStatusActivity.
 */
package com.daltavio.module.mine.myRecycle.main;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.mine.myRecycle.myRecycleDetail.MyRecycleDetailActivity;
import com.daltavio.module.recycle.refundStatus.RefundStatusActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.DateUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyRecycleHolder extends BaseViewHolder {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_cashback)
    TextView tvCashback;
    @BindView(R.id.tv_refund_specification)
    TextView tvRefundSpecification;
    @BindView(R.id.tv_wait_confirm)
    TextView tvWaitConfirm;
    @BindView(R.id.tv_repack)
    TextView tvRepack;
    @BindView(R.id.ll_wait_confirm)
    LinearLayout llWaitConfirm;
    @BindView(R.id.ll_recycle_finish)
    LinearLayout llRecycleFinish;
    @BindView(R.id.tv_view_fail_reason)
    TextView tvViewFailReason;
    @BindView(R.id.ll_recycle_disable)
    LinearLayout llRecycleDisable;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * May be null; the delete tap checks before calling it.
     */
    OnDeleteClickListener deleteListener;

    public MyRecycleHolder(View itemView, Context context, OnDeleteClickListener listener) {
        super(itemView, context);
        deleteListener = listener;
    }

    @Override
    public void bind(final BaseEntity item) {
        // Null when item or its data is missing or is not a MyRecycleEntity, in which case nothing
        // in the row is touched.
        final MyRecycleEntity entity = extractEntity(item);

        if (entity != null) {
            // Only statuses 1, 2 and 3 change visibility; any other value leaves the blocks as a
            // previous bind set them.
            if (entity.getRe_status() == 1) {
                llWaitConfirm.setVisibility(View.VISIBLE);
                tvWaitConfirm.setVisibility(View.VISIBLE);
                tvWaitConfirm.setText(context.getString(R.string.wait_system_confirm));
                tvWaitConfirm.setTextColor(context.getResources().getColor(R.color.gray_b4b4b4));
                llRecycleFinish.setVisibility(View.GONE);
                llRecycleDisable.setVisibility(View.GONE);
            } else if (entity.getRe_status() == 2) {
                // Status 2 with a nonzero red_money shows the finish block with
                // Constants.currencySymbol followed by the amount; with zero it reuses the
                // wait-confirm text, in green, as the completed state.
                if (entity.getRed_money() != 0) {
                    tvRepack.setText(Constants.currencySymbol + entity.getRed_money());
                    llRecycleFinish.setVisibility(View.VISIBLE);
                    tvWaitConfirm.setVisibility(View.GONE);
                    llRecycleDisable.setVisibility(View.GONE);
                } else {
                    llRecycleFinish.setVisibility(View.GONE);
                    llWaitConfirm.setVisibility(View.VISIBLE);
                    tvWaitConfirm.setVisibility(View.VISIBLE);
                    tvWaitConfirm.setText(context.getString(R.string.has_complete));
                    tvWaitConfirm.setTextColor(context.getResources().getColor(R.color.green_64C325));
                    llRecycleDisable.setVisibility(View.GONE);
                }
            } else if (entity.getRe_status() == 3) {
                // Status 3 shows only the disabled block and its view-reason link.
                llWaitConfirm.setVisibility(View.GONE);
                llRecycleFinish.setVisibility(View.GONE);
                llRecycleDisable.setVisibility(View.VISIBLE);

                showFailReason(entity);
            }

            StringBuilder refundSpecificationBuilder = null;
            // Each goods entry becomes "name: xN;", so two entries give "A: x2;B: x1;". With null
            // or empty goods_info the text is emptied.
            if (entity.getGoods_info() != null && entity.getGoods_info().size() > 0) {
                refundSpecificationBuilder = new StringBuilder();
                for (MyRecycleEntity.GoodsInfoEntity goodsInfoEntity : entity.getGoods_info()) {
                    refundSpecificationBuilder.append(goodsInfoEntity.getGoods_name() + ": x" + goodsInfoEntity.getNumber() + ";");
                }
            }
            tvRefundSpecification.setText(refundSpecificationBuilder == null ? "" : refundSpecificationBuilder.toString());

            // add_time is turned into a string before DateUtils.formatTimestamp formats it.
            tvTime.setText(DateUtils.formatTimestamp(String.valueOf(entity.getAdd_time())));
            tvAddress.setText(context.getString(R.string.address) + entity.getAddr_note());
            tvCashback.setText(entity.getSum_amount());

            // Listeners are set again on every bind so they capture this row's entity; getPosition
            // is read at tap time, giving the row's position then rather than at bind.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(entity, getPosition());
                    }
                }
            });

            tvViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extracts from item again at tap time; a null result means no screen opens.
                    MyRecycleEntity bean = extractEntity(item);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MyRecycleDetailKey", bean);
                        // The position travels to the detail screen; 100 must match the request
                        // code MyRecycleActivity checks, and context must be a BaseActivity for
                        // the cast.
                        bundle.putInt("RemovedPositionKey", getPosition());
                        ((BaseActivity) context).openActivityForResult(bundle, 100, MyRecycleDetailActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Returns null for a null item, null data or data of another type, the last case by catching
     * ClassCastException.
     */
    private MyRecycleEntity extractEntity(BaseEntity item) {
        if (item == null || item.getData() == null) {
            return null;
        }
        try {
            return (MyRecycleEntity) item.getData();
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * The view_reason string is compiled as a regex, and each match within refund_fail_view_reason
     * becomes a clickable span. The text and LinkMovementMethod are set inside the loop, so with
     * no match the text view is not updated here.
     */
    private void showFailReason(final MyRecycleEntity entity) {
        String text = context.getString(R.string.refund_fail_view_reason);
        SpannableString ss = new SpannableString(text);

        Pattern p = Pattern.compile(context.getString(R.string.view_reason));
        Matcher m = p.matcher(text);
        while (m.find()) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap opens RefundStatusActivity with refundType 2 and the order id as a
                    // string.
                    Bundle bundle = new Bundle();
                    bundle.putInt("refundType", 2);
                    bundle.putString("order_id", String.valueOf(entity.getOrder_id()));
                    ((BaseActivity) context).openActivity(bundle, RefundStatusActivity.class);
                }

                // Only the link colour is set; super.updateDrawState is not called.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.blue_2C7BF1));
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight keeps the tapped span from showing a background;
            // LinkMovementMethod is what lets the spans receive taps.
            tvViewFailReason.setHighlightColor(context.getResources().getColor(R.color.transparent));
            tvViewFailReason.setText(ss);
            tvViewFailReason.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Implemented by MyRecycleActivity to confirm and perform a delete; it is package-private, so
     * only this package can implement it.
     */
    interface OnDeleteClickListener {
        void onDeleteClick(MyRecycleEntity entity, int position);
    }

}
