/*
 * Shows the wallet balance and opens the bank card, withdraw and wallet detail screens. initView
 * registers with EventBus and asks GeliWalletPresenter to load the current user's wallet. On
 * success the presenter calls showWallet, which records the bound states, the account key and the
 * balance. Later clicks pass these on in Bundles. An Integer event of 1004, delivered on the main
 * thread, starts the same load again, and onDestroy unregisters.
 */
package com.daltavio.module.mine.geliWallet.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.geliWallet.bankCard.BankCardActivity;
import com.daltavio.module.mine.geliWallet.walletDetail.WalletDetailActivity;
import com.daltavio.module.mine.geliWallet.withdraw.WithdrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeliWalletActivity extends MVPActivity implements WalletView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_unite)
    TextView tvUnite;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_wallet_detail)
    TextView tvWalletDetail;

    /**
     * These defaults hold until showWallet runs. A withdraw or detail tap before the load finishes
     * passes an empty balance, an empty key and false flags.
     */
    String balance = "";
    String accountKey = "";
    private boolean geliBound = false;
    private boolean wechatBound = false;

    @Override
    protected GeliWalletPresenter createPresenter() {
        return new GeliWalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geli_wallet;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.geli_wallet));
        EventBus.getDefault().register(this);
        // Hidden again by showWallet, or by onFailure when the request fails.
        showLoading();
        ((GeliWalletPresenter) presenter).loadWallet(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_bank_card, R.id.tv_withdraw, R.id.tv_wallet_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_card:
                openActivity(null, BankCardActivity.class);
                break;
            case R.id.tv_withdraw:
                Bundle mBundle = new Bundle();
                mBundle.putString("bindGeLiAccountBalanceKey", balance);
                mBundle.putString("bindGeLiAccountKey", accountKey);
                mBundle.putBoolean("bindGeLi", geliBound);
                mBundle.putBoolean("bindwechat", wechatBound);
                openActivity(mBundle, WithdrawActivity.class);
                break;
            case R.id.tv_wallet_detail:
                openWalletDetail();
                break;
        }
    }

    @Override
    public void showWallet(WalletEntity wallet) {
        hideLoading();
        //geli
        this.geliBound = wallet.getGeli_pay() != null && wallet.getGeli_pay().length() > 0;
        this.accountKey = geliBound ? wallet.getGeli_pay() : "";
        //wechat
        this.wechatBound = wallet.getBind_wx() == 0 ? false : true;
        this.balance = wallet.getBalance();
        // The balance string is shown exactly as received, with no formatting.
        tvBalance.setText(balance);
    }

    private void openWalletDetail() {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("bindGeLi", this.geliBound);
        mBundle.putString("bindGeLiAccountKey", this.accountKey);
        openActivity(mBundle, WalletDetailActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer event) {
        // The Integer is unboxed for this comparison, and all other values are ignored.
        // showLoading is not called here, so the reload runs without the indicator.
        if (event == 1004) {
            ((GeliWalletPresenter) presenter).loadWallet(MyApplication.getInstance().getCurrentUserId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The isRegistered check keeps unregister from being called when EventBus does not hold
        // this instance.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
