/*
 * Shows one order's detail screen and runs the actions that order's state allows. initView reads
 * "order_id" from the intent extras and, when it is non-empty, asks OrderDetailPresenter to load
 * the order. The OrderDetailView callback showOrderDetail then keeps that order, sets the status
 * header and the bottom buttons, and fills the goods list and totals. Button clicks either open
 * another screen with the order id in a Bundle, or call a presenter action whose result comes back
 * as an event string in onSuccess. onSuccess reloads the detail after a confirm, cancel or balance
 * payment, and showWeChatPay reloads it after a successful WeChat payment.
 */
package com.daltavio.module.mine.myOrderDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.InputPasswordDialog;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.mine.applyCustomerService.ApplyCustomerServiceActivity;
import com.daltavio.module.mine.applyRefund.ApplyRefundAcitivity;
import com.daltavio.module.mine.invoiceDetail.InvoiceDetailActivity;
import com.daltavio.module.mine.logistics.LogisticsActivity;
import com.daltavio.module.mine.myOrder.MyOrderAdapter;
import com.daltavio.module.mine.myOrder.MySubOrderAdapter;
import com.daltavio.utils.Constants;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.WeChatPayUtils;
import com.daltavio.widget.ItemSpacingDecoration;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.PayWayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单详情
 */
public class MyOrderDetailActicity extends MVPActivity implements OrderDetailView {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.recyclerView)
    NRecyclerView recyclerView;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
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
    @BindView(R.id.et_remark)
    EditText etRemark;      //留言

    @BindView(R.id.pwv)
    PayWayView mPayWayView;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    /**
     * Comes from the "order_id" extra and stays null when the extra is missing. In that case no
     * detail load starts, but the logistics, service, remind, confirm and cancel actions still
     * pass this value on.
     */
    private String orderId;
    private MySubOrderAdapter adapter;
    /**
     * Rebuilt from scratch on each showOrderDetail call; each goods entry is wrapped in a
     * BaseEntity for the adapter.
     */
    private List<BaseEntity> goodsList;
    private int status = 0;
    /**
     * Starts at 2, which the pay button sends to payWeChat; 3 opens the password dialog and goes
     * to payGeli, and any other value only shows a toast. Only the PayWayView listener changes it.
     */
    private int payType = 2; //当前选择的支付方式
    /**
     * Null until showOrderDetail first runs; the refund and receipt clicks check for this, and the
     * other clicks that read it assume the order has loaded.
     */
    private MyOrderDetailEntity order; //订单实体

    @Override
    protected BasePresenter createPresenter() {
        // Goes through buildPresenter so a subclass can supply a different OrderDetailPresenter.
        // Every cast of presenter in this class depends on that return type.
        return buildPresenter();
    }

    protected OrderDetailPresenter buildPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.order_detail));

        // Both checks are needed because getExtras can be null even when an intent exists.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id", null);
        }

        if (!TextUtils.isEmpty(orderId)) {
            // The loading indicator is shown only when a request is actually sent.
            showLoading();
            ((OrderDetailPresenter) presenter).loadOrderDetail(MyApplication.getInstance().getCurrentUserId(), orderId);
        }

        adapter = new MySubOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Puts 15 units of spacing between goods rows.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(15));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        mPayWayView.setOnPayTypeChangeListener(new PayWayView.OnPayTypeChangeListener() {
            @Override
            public void onPayTypeChanged(int type, boolean isBalance, String availablePredeposit) {
                // Only the type is kept; the balance flag and the available predeposit amount are
                // ignored here.
                payType = type;
            }
        });
    }

    @OnClick({R.id.tv_refund, R.id.tv_remind_dispatch, R.id.tv_view_receipt, R.id.tv_view_logistics, R.id.tv_apply_service, R.id.tv_confirm_sign, R.id.tv_cancel, R.id.tv_pay, R.id.tv_purchase_again})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_refund:            //申请退货
                if (order != null) {
                    bundle = new Bundle();
                    bundle.putString("order_id", orderId);
                    // The refund screen gets the full order amount as a string, so the refund is
                    // for the whole order and not for single goods.
                    bundle.putString("refund_amount", order.getOrder_amount());
                    openActivity(bundle, ApplyRefundAcitivity.class);
                }
                break;
            case R.id.tv_remind_dispatch:   //提醒发货
                showLoading();
                ((OrderDetailPresenter) presenter).remindOrder(MyApplication.getInstance().getCurrentUserId(), orderId);
                break;
            case R.id.tv_view_receipt:      //查看发票
                if (order != null) {
                    bundle = new Bundle();
                    // Uses the id from the loaded order, not the one read from the intent.
                    bundle.putString("order_id", order.getOrder_id());
                    openActivity(bundle, InvoiceDetailActivity.class);
                }
                break;
            case R.id.tv_view_logistics:    //查看物流
                // Logistics and customer service need only the intent's order id, so these work
                // before the detail has loaded.
                bundle = new Bundle();
                bundle.putString("order_id", orderId);
                openActivity(bundle, LogisticsActivity.class);
                break;
            case R.id.tv_apply_service:     //申请客服
                bundle = new Bundle();
                bundle.putString("order_id", orderId);
                openActivity(bundle, ApplyCustomerServiceActivity.class);
                break;
            case R.id.tv_confirm_sign:      //确认收货
                showLoading();
                ((OrderDetailPresenter) presenter).confirmOrder(MyApplication.getInstance().getCurrentUserId(), orderId);
                break;
            case R.id.tv_cancel:            //取消订单
                // Cancelling asks for confirmation first. The request is sent only from onConfirm,
                // after the dialog is dismissed and loading is shown. The dialog is final so the
                // anonymous listener can dismiss it.
                final TipDialog dialog = new TipDialog(context, context.getString(R.string.is_cancel_order), context.getString(R.string.cancel),
                        context.getString(R.string.confirm));
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        showLoading();
                        ((OrderDetailPresenter) presenter).cancelOrder(MyApplication.getInstance().getCurrentUserId(), orderId);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_pay:               //支付
                final InputPasswordDialog payDialog;
                // Example: with the default payType 2, payWeChat gets the order number and "2",
                // and the result comes back through showWeChatPay. With 3, the dialog shows the
                // total amount text (currency symbol plus amount), and the entered password goes
                // to payGeli together with "3".
                if (payType == 2) {
                    ((OrderDetailPresenter) presenter).payWeChat(MyApplication.getInstance().getCurrentUserId(), order.getOrder_sn(), payType + "");
                } else if (payType == 3) {
                    payDialog = new InputPasswordDialog(context, tvTotalAmount.getText().toString());
                    payDialog.setPasswordInputListener(new InputPasswordDialog.OnPasswordInputListener() {
                        @Override
                        public void onPasswordInput(String password) {
                            payDialog.dismiss();
                            showLoading();
                            ((OrderDetailPresenter) presenter).payGeli(MyApplication.getInstance().getCurrentUserId(), order.getOrder_sn(), payType + "", password);
                        }
                    });
                    payDialog.show();
                } else {
                    ToastUtils.showToast(getString(R.string.please_choose_payway));
                }
                break;
            case R.id.tv_purchase_again:    //再次购买
                // Opens the goods detail of the order's first goods.
                bundle = new Bundle();
                // Index 0 is read directly, so this relies on the loaded order having at least one
                // goods entry.
                bundle.putString("goods_id", order.getGoods_res().get(0).getGoods_id());
                openActivity(bundle, GoodDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String typeEvent) {
        // The base class handles the event first. A remind success only shows a toast, because the
        // order state does not change, and unknown event strings are ignored.
        super.onSuccess(typeEvent);
        switch (typeEvent) {
            case "confirm_order_success":   //确认收货成功
                ToastUtils.showToast(getString(R.string.confirm_sign_success));
                ((OrderDetailPresenter) presenter).loadOrderDetail(MyApplication.getInstance().getCurrentUserId(), orderId);
                break;
            case "cancel_order_success":    //取消订单成功
                ToastUtils.showToast(getString(R.string.cancel_order_success));
                ((OrderDetailPresenter) presenter).loadOrderDetail(MyApplication.getInstance().getCurrentUserId(), orderId);
                break;
            case "remind_order_success":
                ToastUtils.showToast(getString(R.string.remind_dispatch_success));
                break;
            case "geli_pay_success":        //支付成功，刷新订单详情
                ((OrderDetailPresenter) presenter).loadOrderDetail(MyApplication.getInstance().getCurrentUserId(), orderId);
                break;
            default:
                break;
        }
    }

    /**
     * 设置底部按钮可见
     */
    private void setButtonsVisible(TextView... textViews) {
        // All nine buttons are hidden first, so only the ones passed in end up visible. Calling
        // this with no arguments hides every button.
        tvRefund.setVisibility(View.GONE);
        tvRemindDispatch.setVisibility(View.GONE);
        tvViewReceipt.setVisibility(View.GONE);
        tvViewLogistics.setVisibility(View.GONE);
        tvApplyService.setVisibility(View.GONE);
        tvConfirmSign.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvPurchaseAgain.setVisibility(View.GONE);

        for (TextView tv : textViews) {
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOrderDetail(MyOrderDetailEntity order) {
        // Kept for later clicks such as refund, receipt, pay and purchase again.
        this.order = order;
        status = order.getOrder_status();
        // The order status is compared with MyOrderAdapter's STATUS_ constants. At most one branch
        // runs, and a status matching none leaves the header and buttons as they were. Cancelled
        // and refunded orders show no buttons.
        if (status == MyOrderAdapter.STATUS_WAIT_PAY) {
            tvStatus.setText(getString(R.string.wait_pay));
            tvContent.setText(R.string.your_order_has_submitted);
            // The pay-way picker appears only while the order waits for payment; every other
            // matched status hides it and the remark area.
            mPayWayView.setVisibility(View.VISIBLE);
            llRemark.setVisibility(View.GONE);
            setButtonsVisible(tvCancel, tvPay);
        } else if (status == MyOrderAdapter.STATUS_WAIT_DISPATCH) {
            tvStatus.setText(getString(R.string.wait_dispatch));
            tvContent.setText(R.string.your_order_is_packing_up);
            mPayWayView.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
            setButtonsVisible(tvRefund, tvRemindDispatch);
        } else if (status == MyOrderAdapter.STATUS_WAIT_SIGN) {
            tvStatus.setText(getString(R.string.wait_sign));
            tvContent.setText(R.string.your_order_is_dispatching);
            setButtonsVisible(tvViewLogistics, tvConfirmSign);
            mPayWayView.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
        } else if (status == MyOrderAdapter.STATUS_CUSTOMER_SERVICE) {
            tvStatus.setText(getString(R.string.customer_service));
            tvContent.setText(getString(R.string.any_question_can_apply_customer_service));
            setButtonsVisible(tvViewReceipt, tvViewLogistics, tvApplyService);
            mPayWayView.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
        } else if (status == MyOrderAdapter.STATUS_CANCELLED) {
            tvStatus.setText(R.string.has_canceled);
            tvContent.setText(R.string.order_has_canceled);
            setButtonsVisible();
            mPayWayView.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
        } else if (status == MyOrderAdapter.STATUS_REFUNDED) {
            tvStatus.setText(getString(R.string.refund));
            tvContent.setText(R.string.your_order_has_refunded);
            setButtonsVisible();
            mPayWayView.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
        }

        // Example: two goods with numbers 2 and 3 give num 5 for the total line. When goods_res is
        // null or empty, the adapter is not updated, so any earlier rows stay on screen while the
        // total shows 0.
        goodsList = new ArrayList<>();
        int num = 0;
        if (order.getGoods_res() != null && order.getGoods_res().size() > 0) {
            for (MyOrderDetailEntity.GoodsResEntity entity : order.getGoods_res()) {
                goodsList.add(new BaseEntity<MyOrderDetailEntity.GoodsResEntity>(entity));
                num += entity.getNumber();
            }
            adapter.updateList(goodsList, true);
        }

        tvName.setText(order.getContact());
        tvPhone.setText(order.getMobile());
        tvAddress.setText(order.getAddr_detail());
        // The order number shown here is order_sn, the same value the pay requests use, and not
        // order_id.
        tvOrderId.setText(getString(R.string.my_order_id, order.getOrder_sn()));
        tvTotalNum.setText(context.getString(R.string.total_num, num));
        // The currency symbol is prefixed to the amount string, and the balance password dialog
        // reuses this exact text.
        tvTotalAmount.setText(Constants.currencySymbol + order.getOrder_amount());
    }

    @Override
    public void showWeChatPay(WeChatPayEntity entity) {
        // The loading indicator is hidden before the null check, so a null entity ends quietly
        // with no payment started.
        hideLoading();
        if (entity != null) {
            // Passes the fields of getDatas to WeChatPayUtils.pay one by one. The callback runs
            // with this activity's presenter and orderId.
            WeChatPayUtils.pay(this, entity.getDatas().getAppid(), entity.getDatas().getPartnerid(), entity.getDatas().getPrepayid(),
                    entity.getDatas().getPackageX(), entity.getDatas().getNoncestr(), entity.getDatas().getTimestamp(), entity.getDatas().getSign(),
                    new WeChatPayUtils.WeChatPayCallback() {
                        @Override
                        public void onResult(boolean isSuccess, String message) {
                            // Success reloads the order to show its new status. Failure shows a
                            // toast and logs the message returned by the pay call.
                            if (isSuccess) {
                                ((OrderDetailPresenter) presenter).loadOrderDetail(MyApplication.getInstance().getCurrentUserId(), orderId);
                            } else {
                                ToastUtils.showToast(getString(R.string.wechat_pay_unsuccess));
                                Logger.logError(message);
                            }
                        }
                    });
        }
    }
}
