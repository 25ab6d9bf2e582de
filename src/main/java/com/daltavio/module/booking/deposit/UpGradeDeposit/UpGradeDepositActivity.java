/*
 * Screen for raising a deposit level. It lists higher deposit options, lets the user pick one and
 * a pay method, and pays the difference between the chosen price and the current amount. initView
 * loads the options through the presenter, which answers with showDeposits and showUpGradeInfo.
 * The upgrade tap runs checkAndPay, which calls presenter.pay; showPayResult then routes the
 * returned string to payByWeChat or payByBalance according to payType. WeChat parameters come back
 * in showWeChatPay. The payType and password fields carry the user's choices between these
 * callbacks.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.InputPasswordDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.WeChatPayUtils;
import com.daltavio.widget.PayWayView;
import com.daltavio.widget.TipLayout;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

public class UpGradeDepositActivity extends MVPActivity<UpGradeDepositPresenter> implements UpGradeDepositView {

    @BindView(R.id.tv_booking_number)
    TextView mTvBookingNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UpGradeDepositAdapter adapter;
    /**
     * Current deposit, read from the intent extra "amount" and left at 0.0 when there are no
     * extras. It is subtracted from each option's price.
     */
    private double amount;

    @BindView(R.id.pwv)
    PayWayView mPayWayView;
    @BindView(R.id.ctv_geli)
    CheckedTextView ctvGeli;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ctv_wechat)
    CheckedTextView ctvWechat;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    // 2: WeChat pay, 3: balance pay with password
    private int payType = 2;
    /**
     * Password typed into the balance dialog, kept until showPayResult passes it to payByBalance;
     * it stays null until then.
     */
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_level_up;
    }

    @Override
    protected UpGradeDepositPresenter createPresenter() {
        return new UpGradeDepositPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.deposit_level_up));
        if (getIntent() != null && getIntent().getExtras() != null) {
            amount = getIntent().getDoubleExtra("amount", 0.00d);
        }
        // The adapter must exist before the load starts, because showDeposits writes into it.
        initRecyclerView();
        presenter.loadUpGrade(MyApplication.getInstance().getCurrentUserId(), amount);
    }

    @Override
    protected void initListener() {
        mPayWayView.setOnPayTypeChangeListener(new PayWayView.OnPayTypeChangeListener() {
            @Override
            public void onPayTypeChanged(int type, boolean geliBound, String geliAccount) {
                // Only the type is kept. checkAndPay acts on 2 and 3 and asks the user for a
                // method otherwise.
                payType = type;
            }
        });
    }

    private void initRecyclerView() {
        adapter = new UpGradeDepositAdapter(this, amount);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new UpGradeDepositAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter holds the selection; checkAndPay and depositDifference read it back
                // through getSelectedItem.
                adapter.selectItem(position);
            }
        });
    }

    private String depositDifference() {
        // Parses the selected option's price string and subtracts amount in BigDecimal, e.g. price
        // "500" and amount 300.0 give 500.0 − 300.0 = "200.0". It needs a selected item and a
        // numeric price, and throws otherwise.
        return BigDecimal.valueOf(Double.valueOf(((UpGradeEntity.RentedDepositEntity) adapter.getSelectedItem().getData()).getPrice()))
                .subtract(BigDecimal.valueOf(amount)).toPlainString();
    }

    private void checkAndPay() {
        // With no selection no request is made, and the user is asked to pick a specification.
        if (adapter.getSelectedItem() != null) {
            if (payType == 2) {
                showLoading();
                presenter.pay(MyApplication.getInstance().getCurrentUserId(), depositDifference());
            } else if (payType == 3) {
                InputPasswordDialog dialog = new InputPasswordDialog(this, Constants.currencySymbol + depositDifference());
                dialog.setPasswordInputListener(new InputPasswordDialog.OnPasswordInputListener() {
                    @Override
                    public void onPasswordInput(String password) {
                        // Kept for the later payByBalance call. The difference is recomputed from
                        // the current selection once the password arrives.
                        UpGradeDepositActivity.this.password=password;
                        dialog.dismiss();
                        showLoading();
                        presenter.pay(MyApplication.getInstance().getCurrentUserId(), depositDifference());
                    }
                });
                dialog.show();
            } else {
                ToastUtils.showToast(getString(R.string.select_payment_method));
            }
        } else {
            ToastUtils.showToast(getString(R.string.select_upgrade_specification));
        }
    }

    @Override
    public void showDeposits(List<BaseEntity> deposits) {
        // A null list and an empty list both show the empty state with the maximum-reached text.
        if (deposits != null && deposits.size() > 0) {
            mTipLayout.showContent();
            adapter.updateItems(deposits, true);
        } else {
            mTipLayout.setEmptyText(getString(R.string.arrive_the_most_number));
            mTipLayout.showEmpty();
        }
    }

    @Override
    public void showUpGradeInfo(UpGradeEntity info) {
        // Fills the formatted string with the available quantity from deposit_pay_res; info must
        // not be null.
        mTvBookingNumber.setText(getString(R.string.your_available_booking_num, info.getDeposit_pay_res().getAvailable_quantity()));
    }

    @Override
    public void showPayResult(String result) {
        // A null or empty result ends the flow here.
        if (!TextUtils.isEmpty(result)) {
            if (payType == 2) {
                // payType goes as its decimal string, "2" here, with the same user id that
                // presenter.pay received.
                presenter.payByWeChat(MyApplication.getInstance().getCurrentUserId(), result, payType + "");
            } else if (payType == 3) {
                presenter.payByBalance(MyApplication.getInstance().getCurrentUserId(), result, payType + "",password);
            }
        }
    }

    @Override
    public void showWeChatPay(WeChatPayEntity entity) {

        // Loading is hidden before the WeChat call, whether or not entity is null.
        hideLoading();
        if (entity != null) {
            WeChatPayUtils.pay(this,
                    entity.getDatas().getAppid(),
                    entity.getDatas().getPartnerid(),
                    entity.getDatas().getPrepayid(),
                    entity.getDatas().getPackageX(),
                    entity.getDatas().getNoncestr(),
                    entity.getDatas().getTimestamp(),
                    entity.getDatas().getSign(), new WeChatPayUtils.WeChatPayCallback() {
                        @Override
                        public void onResult(boolean success, String errorMessage) {
                            // Success closes the screen through finishWithResult. Failure stays on
                            // the screen with a toast and logs the error message.
                            if (success) {
                                finishWithResult(null);
                            } else {
                                ToastUtils.showToast(getString(R.string.wechat_pay_unsuccess));
                                Logger.logError(errorMessage);
                            }
                        }
                    });
        }
    }

    @Override
    public void onSuccess(String method) {
        super.onSuccess(method);
        // Only the "geli_pay_success" tag posts 1003 to EventBus and closes the screen; other tags
        // just hide loading through super.
        switch (method) {
            case "geli_pay_success":
                EventBus.getDefault().post(1003);
                finishWithResult(null);
                break;
        }
    }

    @OnClick({R.id.tv_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                checkAndPay();
                break;
        }
    }
}
