/*
 * Checkout screen that turns a cart into an order and pays for it. initData loads the order
 * preview for the cart_id extra through the presenter. showConfirmOrder then fills in the item
 * list, totals and default address. The user can pick an address and an invoice through
 * result-returning screens, and a pay type through PayWayView. Paying submits the order, and the
 * presenter calls startPayment with the new order id. That path opens either a password dialog
 * (type 3) or WeChat Pay (type 2). Both end on the success screen or the order list.
 */
package com.daltavio.module.cart.confirmOrder;

import android.content.Intent;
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
import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.cart.invoice.managerInvoice.ManagerInvoiceActivity;
import com.daltavio.module.mine.addressManager.AddressManagerActivity;
import com.daltavio.module.mine.myOrder.MyOrderActivity;
import com.daltavio.module.mine.myOrder.MySubOrderAdapter;
import com.daltavio.utils.Constants;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.WeChatPayUtils;
import com.daltavio.widget.ItemSpacingDecoration;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.PayWayView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends MVPActivity implements ConfirmOrderView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.recyclerView)
    NRecyclerView recyclerView;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_bottom_total_num)
    TextView tvBottomTotalNum;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @BindView(R.id.tv_please_choose_address)
    TextView tvPleaseChooseAddress;
    @BindView(R.id.pwv)
    PayWayView pwv;

    private MySubOrderAdapter adapter;
    /**
     * Rows given to the adapter. It is rebuilt on each showConfirmOrder call that has goods.
     */
    private List<BaseEntity> entities;
    /**
     * Stays null until either the preview or the address picker supplies an address. Paying is
     * blocked while it is null.
     */
    private AddressEntity selectedAddress;

    /**
     * Empty means no invoice. It is sent as is with submitOrder.
     */
    private String invoiceId = "";
    /**
     * Stays empty if the launching intent has no extras. In that case no preview is requested.
     */
    private String cartId="";
    /**
     * Starts at 2, so WeChat is used until PayWayView reports a change. startPayment starts no
     * payment for values other than 2 or 3.
     */
    private int payType = 2;

    /**
     * 实例化Presenter
     *
     * @return Presenter
     */
    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    /**
     * 预加载
     */
    @Override
    protected void initData() {

        setTitleText(getString(R.string.submit_order));
        // The cart_id extra may be missing or null. getString then yields null, which
        // TextUtils.isEmpty treats as empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            cartId = getIntent().getExtras().getString("cart_id");
        }

        adapter = new MySubOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(15));
        recyclerView.setAdapter(adapter);
        if (!TextUtils.isEmpty(cartId)) {
            showLoading();
            ((ConfirmOrderPresenter) presenter).loadConfirmOrder(MyApplication.getInstance().getCurrentUserId(),cartId);
        }
    }

    /**
     * 返回布局文件的id
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initListener() {
        // Only the latest pay type is kept. The bound account arguments are ignored here.
        pwv.setOnPayTypeChangeListener(new PayWayView.OnPayTypeChangeListener() {
            @Override
            public void onPayTypeChanged(int payType, boolean geliBound, String geliAccount) {
                ConfirmOrderActivity.this.payType = payType;
            }
        });
    }

    @OnClick({R.id.ll_choose_address, R.id.ll_invoice, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_address:
                Bundle bundle = new Bundle();
                // Type 1 sets the mode in which AddressManagerActivity opens. The address comes
                // back through request code 102.
                bundle.putInt("type", 1);
                openActivityForResult(bundle, 102, AddressManagerActivity.class);
                break;
            case R.id.ll_invoice:
                // The chosen invoice comes back through request code 101.
                openActivityForResult(null, 101, ManagerInvoiceActivity.class);
                break;
            case R.id.tv_pay:
                String remark = etRemark.getText().toString().trim();
                // The remark may be empty. An address is the only field checked before submitting.
                if (selectedAddress == null) {
                    ToastUtils.showToast(getString(R.string.please_choose_address));
                    return;
                }
                // The loading state stays up until the presenter's callbacks move on to payment or
                // report a failure.
                showLoading();
                ((ConfirmOrderPresenter) presenter).submitOrder(MyApplication.getInstance().getCurrentUserId(),cartId,
                        selectedAddress.getAddr_id(), invoiceId, payType, remark);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address and invoice as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // When the result has extras, invoiceId always takes the returned value, even if
                // null. The label changes only when a non-empty name is returned.
                if (data != null && data.getExtras() != null) {
                    String invoiceInfo = data.getStringExtra("invoice_name");
                    invoiceId = data.getStringExtra("invoice_id");
                    if (!TextUtils.isEmpty(invoiceInfo)) {
                        tvInvoice.setText(invoiceInfo);
                    }
                } else {
                    // A result with no extras clears the invoice and restores the hint text.
                    invoiceId = "";
                    tvInvoice.setText("");
                    tvInvoice.setHint(getString(R.string.draw_up_invoice));
                }
                break;
            case 102:
                if (data != null && data.getExtras() != null) {
                    // Replaces the preview address with the full picked entity. If the result has
                    // no "address", the old address is kept.
                    AddressEntity address = data.getExtras().getParcelable("address");
                    if (address != null) {
                        selectedAddress = address;
                        llHasAddress.setVisibility(View.VISIBLE);
                        tvPleaseChooseAddress.setVisibility(View.GONE);
                        tvName.setText(selectedAddress.getContact());
                        tvPhone.setText(selectedAddress.getMobile());
                        tvAddress.setText(selectedAddress.getAddr_detail());
                        if (selectedAddress.getIs_default() == 1) {
                            tvDefaultAddress.setVisibility(View.VISIBLE);
                        } else {
                            tvDefaultAddress.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void showConfirmOrder(ComfrimOrderEntity entity) {
        // A preview with no goods changes nothing on screen, including the address section.
        if (entity.getGoods_res() != null && entity.getGoods_res().size() > 0) {
            entities = new ArrayList<>();
            int totalNum = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (ComfrimOrderEntity.GoodsResEntity temp : entity.getGoods_res()) {
                entities.add(new BaseEntity(temp));
                totalNum += temp.getCart_number();
                // Subtotals come as strings and are summed with BigDecimal to avoid float drift.
                // For example, "12.50" plus "3.25" gives 15.75, and cart numbers 2 and 1 give a
                // count of 3.
                total = total.add(BigDecimal.valueOf(Double.valueOf(temp.getCart_subtotal())));
            }
            adapter.updateList(entities, true);
            tvTotalNum.setText(getResources().getString(R.string.total_num, totalNum));
            tvBottomTotalNum.setText(getResources().getString(R.string.total_num, totalNum));
            // toPlainString avoids scientific notation. The top and bottom summaries show the same
            // values.
            tvTotalAmount.setText(Constants.CURRENCY_SYMBOL + total.toPlainString());
            totalAmount.setText(Constants.CURRENCY_SYMBOL + total.toPlainString());

            // An empty contact name counts as having no address. getContact must not return null.
            if (entity.getAddr_res() != null && !entity.getAddr_res().getContact().equals("")) {
                // Only the id is copied into the new entity, because submitOrder needs nothing
                // else from it.
                selectedAddress = new AddressEntity();
                selectedAddress.setAddr_id(entity.getAddr_res().getAddr_id());
                llHasAddress.setVisibility(View.VISIBLE);
                tvPleaseChooseAddress.setVisibility(View.GONE);
                tvName.setText(entity.getAddr_res().getContact());
                tvPhone.setText(entity.getAddr_res().getMobile());
                tvAddress.setText(entity.getAddr_res().getAdd_str());
                if (entity.getAddr_res().getIs_default() == 1) {
                    tvDefaultAddress.setVisibility(View.VISIBLE);
                } else {
                    tvDefaultAddress.setVisibility(View.GONE);
                }
            } else {
                llHasAddress.setVisibility(View.GONE);
                tvPleaseChooseAddress.setVisibility(View.VISIBLE);
                tvPleaseChooseAddress.setText(R.string.blank_address);
            }
        }
    }

    @Override
    public void openOrderList() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        openActivity(bundle, MyOrderActivity.class);
        finish();
    }

    @Override
    public void startPayment(final String orderId) {
        if (payType == 3) {
            // The dialog shows the displayed total text, with its currency symbol, not a number.
            final InputPasswordDialog dialog = new InputPasswordDialog(this, totalAmount.getText().toString().trim());
            dialog.setPasswordInputListener(new InputPasswordDialog.OnPasswordInputListener() {
                @Override
                public void onPasswordInput(String password) {
                    dialog.dismiss();
                    showLoading();
                    ((ConfirmOrderPresenter) presenter).payByPassword(MyApplication.getInstance().getCurrentUserId(), orderId, "3", password);
                }
            });
            dialog.show();
        } else if (payType == 2) {
            ((ConfirmOrderPresenter) presenter).requestWeChatPay(MyApplication.getInstance().getCurrentUserId(), orderId, "2");
        }

    }

    @Override
    public void showWeChatPay(WeChatPayEntity data) {
        // Loading is cleared even when data is null. In that case nothing further happens.
        hideLoading();
        if (data != null) {
            WeChatPayUtils.pay(this, data.getDatas().getAppid(), data.getDatas().getPartnerid(), data.getDatas().getPrepayid(), data.getDatas().getPackageX(), data.getDatas().getNoncestr(), data.getDatas().getTimestamp(), data.getDatas().getSign(), new WeChatPayUtils.WeChatPayCallback() {
                @Override
                public void onResult(boolean result, String message) {
                    // Either outcome finishes this screen. A failed payment leads to the order
                    // list, where the order is already recorded.
                    if (result) {
                        openActivity(null,ComfirmOrderSuccessActivity.class);
                        finish();
                    } else {
                        ToastUtils.showToast(getString(R.string.wechat_pay_unsuccess));
                        Logger.logError(message);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        openActivity(bundle, MyOrderActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(String info) {
        super.onSuccess(info);
        // Only "geli_pay_success", sent after a password payment, leads to navigation. Other
        // values, such as "Success", go only to the base handler.
        switch (info) {
            case "geli_pay_success":
                hideLoading();
                openActivity(null,ComfirmOrderSuccessActivity.class);
                finish();
                break;
        }
    }
}
