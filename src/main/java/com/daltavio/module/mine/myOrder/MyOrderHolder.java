/*
 * Binds one order row of the list: order number, status label, a nested list of the order's goods,
 * total quantity, total amount and the action buttons that fit the order's status. Each bind
 * replaces the order field and every click listener, and the listeners read that field at click
 * time, so a recycled holder acts on whatever order was bound last. Clicks either open another
 * screen with ids in a Bundle or call back into the owning MyOrderSubFragment. Cancel and confirm
 * also pass the row's adapter position so the fragment can remove the row after success. Payment
 * goes through a pay-way dialog and, for one pay type, a password dialog.
 */
package com.daltavio.module.mine.myOrder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.dialog.ChoosePayWayDialog;
import com.daltavio.dialog.InputPasswordDialog;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyOrderEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.mine.applyCustomerService.ApplyCustomerServiceActivity;
import com.daltavio.module.mine.applyRefund.ApplyRefundAcitivity;
import com.daltavio.module.mine.invoiceDetail.InvoiceDetailActivity;
import com.daltavio.module.mine.logistics.LogisticsActivity;
import com.daltavio.module.mine.myOrderDetail.MyOrderDetailActicity;
import com.daltavio.utils.Constants;
import com.daltavio.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyOrderHolder extends BaseViewHolder {


    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_remind_dispatch)
    TextView tvRemindDispatch;
    @BindView(R.id.tv_view_receipt)
    TextView tvViewReceipt;
    @BindView(R.id.tv_view_logistics)
    TextView tvViewLogistics;
    @BindView(R.id.tv_apply_service)
    TextView tvApplyService;
    @BindView(R.id.tv_confirm_sign)
    TextView tvConfirmSign;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_purchase_again)
    TextView tvPurchaseAgain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;


    /**
     * Compared against the MyOrderAdapter status constants to choose the label and the buttons.
     */
    private int orderStatus = 0;
    private List<BaseEntity> items;
    /**
     * Shows this order's goods lines inside the row; created once per holder and refilled on each
     * bind.
     */
    private MySubOrderAdapter adapter = new MySubOrderAdapter(context);
    private MyOrderEntity order;
    /**
     * Owning page that runs the cancel, confirm, remind and pay requests through its presenter.
     */
    private MyOrderSubFragment fragment;

    public MyOrderHolder(View itemView, Context context, MyOrderSubFragment fragment) {
        super(itemView, context);
        this.fragment = fragment;
        // The nested list is set up once per holder, with 15 spacing between goods lines, and is
        // reused across binds.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(15));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(BaseEntity entity) {
        order = (MyOrderEntity) entity.getData();
        orderStatus = order.getOrder_status();
        // Each goods line is wrapped in a BaseEntity for the sub-adapter and its quantity summed.
        // Two lines with quantities 2 and 3, for example, show a total of 5.
        items = new ArrayList<>();
        int totalNum = 0;
        for (MyOrderEntity.OrderGoodsEntity goodsEntity : ((MyOrderEntity) entity.getData()).getOrder_goods()) {
            items.add(new BaseEntity(goodsEntity));
            totalNum += goodsEntity.getNumber();
        }
        adapter.updateList(items, true);
        // Each status shows its own button set; cancelled and refunded orders show none.
        if (orderStatus == MyOrderAdapter.STATUS_WAIT_PAY) {
            setButtonsVisible(tvCancel, tvPay);
            tvStatus.setText((context.getString(R.string.wait_pay)));
        } else if (orderStatus == MyOrderAdapter.STATUS_WAIT_DISPATCH) {
            setButtonsVisible(tvRefund, tvRemindDispatch);
            tvStatus.setText((context.getString(R.string.wait_dispatch)));
        } else if (orderStatus == MyOrderAdapter.STATUS_WAIT_SIGN) {
            setButtonsVisible(tvViewLogistics, tvConfirmSign);
            tvStatus.setText((context.getString(R.string.wait_sign)));
        } else if (orderStatus == MyOrderAdapter.STATUS_CUSTOMER_SERVICE) {
            setButtonsVisible(tvViewReceipt, tvViewLogistics, tvApplyService);
            tvStatus.setText((context.getString(R.string.customer_service)));
        } else if (orderStatus == MyOrderAdapter.STATUS_CANCELLED) {
            setButtonsVisible();
            tvStatus.setText((context.getString(R.string.has_cancel)));
        } else if (orderStatus == MyOrderAdapter.STATUS_REFUNDED) {
            setButtonsVisible();
            tvStatus.setText((context.getString(R.string.refund)));
        }

        if (order != null) {
            // Order number, quantity and amount are formatted into resource strings, with the
            // amount prefixed by the currency symbol.
            tvOrderId.setText(context.getString(R.string.my_order_id, order.getOrder_sn()));
            tvTotalNum.setText(context.getString(R.string.total_num, totalNum));
            tvTotalAmount.setText(context.getString(R.string.total_amount, Constants.currencySymbol + order.getOrder_amount()));

            // Tapping anywhere on the row opens the order detail screen for this order id.
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order.getOrder_id());
                    ((BaseActivity) context).openActivity(bundle, MyOrderDetailActicity.class);
                }
            });
        }


        // Refund sends the order's full amount as refund_amount together with its id.
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrder_id());
                bundle.putString("refund_amount", order.getOrder_amount());
                ((BaseActivity) context).openActivity(bundle, ApplyRefundAcitivity.class);
            }
        });

        tvRemindDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No position is passed here, because a reminder leaves the row in the list.
                fragment.remindOrder(order.getOrder_id());
            }
        });

        tvViewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrder_id());
                ((BaseActivity) context).openActivity(bundle, InvoiceDetailActivity.class);
            }
        });

        tvViewLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrder_id());
                ((BaseActivity) context).openActivity(bundle, LogisticsActivity.class);
            }
        });

        tvApplyService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrder_id());
                ((BaseActivity) context).openActivity(bundle, ApplyCustomerServiceActivity.class);
            }
        });

        tvConfirmSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it reflects rows
                // removed above since the bind.
                fragment.confirmOrder(order.getOrder_id(), getAdapterPosition());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent only from the dialog's confirm button; both buttons
                // dismiss the dialog first.
                TipDialog dialog = new TipDialog(context, context.getString(R.string.is_cancel_order), context.getString(R.string.cancel), context.getString(R.string.confirm));
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        fragment.cancelOrder(order.getOrder_id(), getAdapterPosition());
                    }
                });
                dialog.show();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePayWayDialog payWayDialog = new ChoosePayWayDialog(context, context.getString(R.string.cancel), context.getString(R.string.confirm));
                payWayDialog.setOnPayWaySelectedListener(new ChoosePayWayDialog.OnPayWaySelectedListener() {
                    @Override
                    public void onCancel() {
                        payWayDialog.dismiss();
                    }

                    @Override
                    public void onPayTypeConfirmed(int payType) {
                        // Type 2 goes straight to fragment.payOrder, which requests WeChat payment
                        // parameters. Type 3 first collects a password and then sends it with the
                        // order number. Both paths use order_sn, not order_id. Any other type
                        // sends no request.
                        if (payType == 2) {
                            fragment.payOrder(order.getOrder_sn(), payType);
                        } else if (payType == 3) {
                            InputPasswordDialog dialog = new InputPasswordDialog(context, Constants.currencySymbol + order.getOrder_amount());
                            dialog.setPasswordInputListener(new InputPasswordDialog.OnPasswordInputListener() {
                                @Override
                                public void onPasswordInput(String password) {
                                    dialog.dismiss();
                                    // The password dialog is dismissed before the request is
                                    // started.
                                    fragment.payWithPassword(order.getOrder_sn(), payType, password);
                                }
                            });
                            dialog.show();
                        }
                    }
                });
                payWayDialog.show();
            }
        });

        tvPurchaseAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Buying again opens the product page of the order's first goods line only.
                bundle.putString("goods_id", order.getOrder_goods().get(0).getGoods_id());
                ((BaseActivity) context).openActivity(bundle, GoodDetailActivity.class);
            }
        });

    }


    /**
     * Hides all nine action buttons and then shows only those passed in, so buttons from the
     * previous status do not carry over to a reused holder. Called with no arguments, it leaves
     * every button hidden.
     */
    private void setButtonsVisible(TextView... views) {
        tvRefund.setVisibility(View.GONE);
        tvRemindDispatch.setVisibility(View.GONE);
        tvViewReceipt.setVisibility(View.GONE);
        tvViewLogistics.setVisibility(View.GONE);
        tvApplyService.setVisibility(View.GONE);
        tvConfirmSign.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvPurchaseAgain.setVisibility(View.GONE);
        for (TextView view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
