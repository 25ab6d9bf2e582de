/*
 * Shows the deposit price received from the previous screen, lets the user pick one of two payment
 * methods, and pays in two steps. initView reads the entity from the intent extras, then sets up
 * the method views, defaulting to ctvGeli when neither is checked. Pressing pay opens a password
 * dialog. The entered password is kept in a field, and requestPay asks the server for an order id.
 * onPaymentSuccess then sends that id, the chosen method's value and the password to
 * requestWeChatPay. choosePayType keeps selectedPayType and the two views' checked states in step.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.InputPasswordDialog;
import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.Constants.PayType;
import com.daltavio.utils.ResourceUtils;
import com.daltavio.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付预约金
 */
public class PayDepositNextStepActivity extends MVPActivity<PayDepositNextStepPresenter> implements PayDepositNextStepView {
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.ctv_geli)
    CheckedTextView ctvGeli;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ctv_wechat)
    CheckedTextView ctvWechat;
    @BindView(R.id.tv_pay_deposit)
    TextView tvPayDeposit;
    /**
     * Null until readDepositFromIntent finds extras; confirmPayment does nothing while it stays
     * null.
     */
    NumberDepositEntity depositEntity;// 预约金


    @Override
    protected PayDepositNextStepPresenter createPresenter() {
        return new PayDepositNextStepPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_deposit_next_step;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.pay_deposit));

        readDepositFromIntent();

        setupPayTypes();
    }

    @Override
    protected void initData() {

    }

    private void readDepositFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The cast assumes the extra under this key was stored as a NumberDepositEntity,
                // as PayDepositActivity does.
                depositEntity = (NumberDepositEntity) extras.get("NumberDeposit");

                showAmount(depositEntity);
            }
        }
    }

    // 显示预约金
    private void showAmount(NumberDepositEntity entity) {
        // The price string is inserted into the money_unit format resource without parsing, so it
        // is shown exactly as received.
        tvPayAmount.setText(ResourceUtils.getFormattedString(R.string.money_unit, entity.getPrice()));
    }

    /**
     * Starts as Pay_UnSelect and is changed only by setupPayTypes and selectPayType.
     */
    private Constants.PayType selectedPayType = Constants.PayType.Pay_UnSelect;// 当前选择的支付方式
    /**
     * Filled in setupPayTypes; choosePayType walks it to find the tapped view's type and uncheck
     * the others.
     */
    private Map<Constants.PayType, CheckedTextView> payTypeViews;// 所有的支付方式
    private void setupPayTypes() {
        payTypeViews = new HashMap<>();
        payTypeViews.put(Constants.PayType.Pay_GeLi, ctvGeli);
        payTypeViews.put(Constants.PayType.Pay_WeChat, ctvWechat);

        // Keeps any checked state the layout already has; only when neither view is checked is
        // ctvGeli made the default.
        selectedPayType = getCheckedPayType(payTypeViews);
        if (selectedPayType == Constants.PayType.Pay_UnSelect) {
            CheckedTextView defaultPayTypeView = ctvGeli;
            // ctvGeli is unchecked at this point, so going through selectPayType checks it and
            // sets selectedPayType to Pay_GeLi.
            selectPayType(defaultPayTypeView);
        }
    }

    /**
     * Returns the key of a checked view, or Pay_UnSelect when none is checked. If several are
     * checked, HashMap iteration order picks the winner.
     */
    public PayType getCheckedPayType(Map<Constants.PayType, CheckedTextView> payTypeViews) {
        PayType defaultPayType = PayType.Pay_UnSelect;
        for (Map.Entry<PayType, CheckedTextView> entry : payTypeViews.entrySet()) {
            PayType payType = entry.getKey();
            CheckedTextView payTypeView = entry.getValue();
            // Example: with ctvGeli checked and ctvWechat not, the loop returns Pay_GeLi.
            if (payTypeView.isChecked()) {
                defaultPayType = payType;
            } else {
                payTypeView.setChecked(false);
            }
        }
        return defaultPayType;
    }

    // 选择了支付方式
    private void selectPayType(CheckedTextView checkedTextView) {
        // The result replaces the field, so tapping the method that is already checked leaves the
        // current choice as it was.
        selectedPayType = choosePayType(checkedTextView, selectedPayType, payTypeViews);
    }
    public PayType choosePayType(CheckedTextView ctvNewPayType, PayType selectedPayType,
                                 Map<PayType, CheckedTextView> payTypeViews) {
        PayType curPayType = selectedPayType;
        // A tap on an already checked view changes nothing and returns the passed-in choice.
        if (!ctvNewPayType.isChecked()) {
            ctvNewPayType.setChecked(true);

            for (Map.Entry<PayType, CheckedTextView> entry : payTypeViews.entrySet()) {
                PayType payType = entry.getKey();
                CheckedTextView payTypeView = entry.getValue();
                // Views are matched by id, so each mapped view needs a distinct id. Example:
                // tapping ctvWechat while Pay_GeLi is chosen checks ctvWechat, unchecks ctvGeli
                // and returns Pay_WeChat.
                if (ctvNewPayType.getId() == payTypeView.getId()) {
                    curPayType = payType;
                } else {
                    payTypeView.setChecked(false);
                }
            }
        }
        return curPayType;
    }

    // 确认支付
    private String password = "";// 支付密码
    private void confirmPayment() {
        // Reset on each attempt; it is set again only when the dialog reports input.
        password = "";

        if (depositEntity == null) {
            return;
        }

        if (selectedPayType != PayType.Pay_UnSelect) {
            // The dialog is given the amount text currently shown, that is, the formatted price.
            InputPasswordDialog dialog = new InputPasswordDialog(this, tvPayAmount.getText().toString());
            dialog.setPasswordInputListener(new InputPasswordDialog.OnPasswordInputListener() {
                @Override
                public void onPasswordInput(String pwd) {
                    // Kept in a field because it is needed only in the second step,
                    // onPaymentSuccess, after the order id comes back.
                    password = pwd;

                    dialog.dismiss();

                    // The first request sends only the user id and price; the chosen method and
                    // password wait for the order id.
                    presenter.requestPay(MyApplication.getInstance().getCurrentUserId(), depositEntity.getPrice());
                }
            });
            dialog.show();
        } else {
            ToastUtils.showToast(getString(R.string.select_payment_method));
        }
    }

    @OnClick({R.id.ll_geli, R.id.ll_wechat, R.id.tv_pay_deposit})
    public void onViewClicked(View view) {
        // Clicks arrive on the two row containers, not on the checkable views, and each row
        // selects its own method.
        switch (view.getId()) {
            case R.id.ll_geli:
                selectPayType(ctvGeli);
                break;
            case R.id.ll_wechat:
                selectPayType(ctvWechat);
                break;
            case R.id.tv_pay_deposit:
                confirmPayment();
                break;
        }
    }

    @Override
    public void onPaymentSuccess(String orderId) {
        // The presenter already reports an empty id as a failure, so this check only repeats that
        // rule.
        if (!TextUtils.isEmpty(orderId)) {
            // The method is sent as its value converted to a string, which requestWeChatPay
            // compares with Pay_GeLi's value to pick the route.
            presenter.requestWeChatPay(MyApplication.getInstance().getCurrentUserId(), orderId, selectedPayType.getValue() + "", password);
        }
    }
}
