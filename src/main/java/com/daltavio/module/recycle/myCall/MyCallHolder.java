/*
 * Fills one call row from the MyCallEntity inside a BaseEntity and wires its buttons. The numeric
 * status picks the status text, the detail line and which of the four action buttons show. Cancel
 * and confirm ask through a TipDialog, then hand the entity and row position to MyCallSubFragment;
 * the view-code button opens a receipt code screen. The click listeners read the callEntity and
 * status fields at click time, so they act on whatever item the holder last bound.
 */
package com.daltavio.module.recycle.myCall;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyCallEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.recycle.uploadReceiptCode.UploadReceiptCodeActivity;
import com.daltavio.module.recycle.viewMyReceiptCode.ViewMyReceiptCodeActivity;
import com.daltavio.utils.DateUtils;

public class MyCallHolder extends BaseViewHolder{

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_response_detail)
    TextView tvResponseDetail;
    @BindView(R.id.tv_view_code)
    TextView tvViewCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private MyCallEntity callEntity;
    /**
     * Kept from the last bind so the view-code click can choose its screen.
     */
    private int status;
    private MyCallSubFragment fragment;

    public MyCallHolder(View itemView, Context context, MyCallSubFragment fragment) {
        super(itemView, context);
        this.fragment = fragment;
    }

    @Override
    public void bind(BaseEntity entity) {
        // When getData is null, no text or button visibility changes, so the row keeps what a
        // previous item left on this recycled holder; the listeners are still set.
        callEntity = (MyCallEntity) entity.getData();
        if (callEntity != null) {
            status = callEntity.getStatus();
            // Statuses 1 to 6 each set the status text. Any other value leaves the status text,
            // buttons and detail line as the previous item left them.
            if (status == 1) {
                tvStatus.setText(context.getString(R.string.wait_response));
                showButtons(tvCancel);
                // Statuses 1 and 2 both show the no_response text with the invalid time; only
                // status 2 adds the receipt code button, labelled for uploading.
                tvResponseDetail.setText(context.getString(R.string.no_response,DateUtils.formatTimestamp(callEntity.getInvalid_time())));
            } else if (status == 2) {
                tvStatus.setText(context.getString(R.string.wait_pick_up));
                showButtons(tvViewCode,tvCancel);
                tvViewCode.setText(R.string.upload_my_receipt_code);
                tvResponseDetail.setText(context.getString(R.string.no_response,DateUtils.formatTimestamp(callEntity.getInvalid_time())));
            } else if (status == 3) {
                tvStatus.setText(context.getString(R.string.picked_up));
                showButtons(tvViewCode,tvConfirm);
                tvViewCode.setText(R.string.view_my_receipt_code);
                // Statuses 3 and 6 show the recycler's name and mobile, so getRecycler must be
                // non-null for them. Status 3 separates the two with the blank_blank string,
                // status 6 with a tab.
                tvResponseDetail.setText(callEntity.getRecycler().getName() + context.getString(R.string.blank_blank) + callEntity.getRecycler().getMobile());
            } else if (status == 4) {
                tvStatus.setText(context.getString(R.string.disable));
                showButtons(tvComplete);
                // Statuses 4 and 5 show only tvComplete, both labelled has_cancel. Status 5 shows
                // the cancel time, status 4 the invalid time.
                tvComplete.setText(context.getString(R.string.has_cancel));
                tvResponseDetail.setText(context.getString(R.string.no_response_has_disable,DateUtils.formatTimestamp(callEntity.getInvalid_time())));
            } else if (status == 5) {
                tvStatus.setText(context.getString(R.string.has_cancel));
                showButtons(tvComplete);
                tvComplete.setText(context.getString(R.string.has_cancel));
                tvResponseDetail.setText(context.getString(R.string.cancel_time) + DateUtils.formatTimestamp(callEntity.getCancel_time()));
            } else if (status == 6) {
                tvStatus.setText(context.getString(R.string.done));
                showButtons(tvViewCode,tvComplete);
                tvViewCode.setText(R.string.view_my_receipt_code);
                tvResponseDetail.setText(callEntity.getRecycler().getName() + "\t" + callEntity.getRecycler().getMobile());
            }
            tvOrderId.setText(context.getString(R.string.order_id) + callEntity.getCr_sn());
            tvTime.setText(DateUtils.formatTimestamp(callEntity.getAdd_time()));
            tvAddress.setText(callEntity.getAddress());
            tvPhone.setText(callEntity.getTel());
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog dialog = new TipDialog(context, context.getString(R.string.is_cancel_call_recycle), context.getString(R.string.cancel), context.getString(R.string.confirm));
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        // getAdapterPosition is read when the user confirms, not when the row was
                        // bound, so the fragment gets the row's current place.
                        fragment.cancelRecovery(callEntity,getAdapterPosition());
                    }
                });
                dialog.show();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog dialog = new TipDialog(context, context.getString(R.string.is_confirm_call_recycle), context.getString(R.string.cancel), context.getString(R.string.confirm));
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        fragment.confirmRecovery(callEntity,getAdapterPosition());
                    }
                });
                dialog.show();
            }
        });
        tvViewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses 2, 3 and 6 show this button: 2 opens the upload screen, 3 and 6
                // the view screen. The cast requires the context given to the holder to be a
                // BaseActivity.
                if (status == 2) {
                    ((BaseActivity)context).openActivity(null,UploadReceiptCodeActivity.class);
                }else if (status == 3 || status == 6) {
                    ((BaseActivity)context).openActivity(null,ViewMyReceiptCodeActivity.class);
                }
            }
        });
    }


    /**
     * Hides all four action buttons before showing the given ones, since a recycled holder may
     * still show buttons from another status. E.g. status 2 leaves tvViewCode and tvCancel visible
     * and the other two gone.
     */
    private void showButtons(TextView... views) {
        tvViewCode.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvComplete.setVisibility(View.GONE);
        for (TextView view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
