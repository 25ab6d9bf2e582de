/*
 * Lets the user pick between two pay types, payType 2 (the wechat row) and 3 (the geli row), and
 * reports each pick through OnPayTypeChangeListener. At construction it asks the server whether
 * the current user has bound a geli account. A 200 reply marks the account bound, restyles the row
 * and starts a second request for the wallet's geli_pay account. Until the account is bound,
 * tapping the geli row opens BindGeLiPayActivity and the wechat row ignores taps. While attached,
 * the view listens on the default EventBus for an Integer that reloads the bind status. Requests
 * still running at detach are cancelled and run again on the next attach.
 */
package com.daltavio.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseWebEntity;
import com.daltavio.entity.WalletEntity;
import com.daltavio.module.mine.geliWallet.bindGeLiPay.BindGeLiPayActivity;
import com.daltavio.utils.RetrofitClient;
import com.daltavio.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：支付方式选择view
 */

public class PayWayView extends LinearLayout {

    private View rootView;
    private LinearLayout geliLayout;
    private LinearLayout wechatLayout;

    private CheckedTextView wechatCheck;
    private CheckedTextView geliCheck;

    private TextView bindHint;
    private TextView balanceText;

    private String geliAccount;
    private int payType = 2;//默认微信，2为微信，3为个理钱包
    private OnPayTypeChangeListener payTypeListener;

    /**
     * geliBound decides whether a tap on the geli row toggles its checkbox or opens the bind
     * screen.
     */
    private boolean geliBound = false;//个理钱包是否绑定

    /**
     * Each disposable is non-null only while its request is running; onError and onComplete clear
     * it. onDetachedFromWindow reads these fields to decide whether to reload.
     */
    private Disposable bindDisposable;
    private Disposable walletDisposable;
    private boolean reloadOnAttach = false;

    public PayWayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PayWayView(Context context) {
        this(context,null);
    }

    public PayWayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initView(Context context){
        // The layout is inflated with no parent, so its params are set by hand before addView;
        // MATCH_PARENT width makes it fill this LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pay_way,null,false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        addView(rootView);

        geliLayout = (LinearLayout) rootView.findViewById(R.id.ll_geli);
        wechatLayout = (LinearLayout) rootView.findViewById(R.id.ll_wechat);

        geliCheck = (CheckedTextView) rootView.findViewById(R.id.ctv_geli);
        wechatCheck = (CheckedTextView) rootView.findViewById(R.id.ctv_wechat);

        bindHint = (TextView) rootView.findViewById(R.id.tv_to_bind);
        balanceText = (TextView) rootView.findViewById(R.id.tv_balance);

        geliLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (geliBound){//已经绑定过
                    // The checkbox is toggled first and then checked. Tapping an already checked
                    // geli row unchecks it without changing payType or calling the listener, which
                    // can leave both boxes unchecked.
                    geliCheck.toggle();
                    if (geliCheck.isChecked()){
                        payType = 3;
                        wechatCheck.setChecked(false);
                        if (payTypeListener != null)
                        payTypeListener.onPayTypeChanged(payType,geliBound,geliAccount);
                    }
                }else {//到绑定界面去绑定
                    Bundle bundle = new Bundle();
                    // geliBound is always false on this branch.
                    bundle.putBoolean("bindGeLi",geliBound);
                    bundle.putString("bindGeLiAccountKey",geliAccount);
                    startActivityWithBundle(bundle,BindGeLiPayActivity.class);
                }

            }
        });

        wechatLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While unbound, the wechat row does nothing, so payType stays at its starting
                // value of 2.
                if (geliBound){
                    wechatCheck.toggle();
                    if (wechatCheck.isChecked()){
                        payType = 2;
                        geliCheck.setChecked(false);
                        if (payTypeListener != null)
                        payTypeListener.onPayTypeChanged(payType,geliBound,"");
                    }
                }

            }
        });
        getIsBingGeliAccount();
    }


    /**
     * 跳转界面，可通过Bundle传递数据
     *
     * @param bundle 需传递的Bundle
     * @param cls    要跳转的界面
     */
    public void startActivityWithBundle(Bundle bundle, Class<?> cls) {
        // The activity is started from the view's own context; a null bundle starts it with no
        // extras.
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }

    /**
     * 查询用户是否绑定过个理钱包帐号
     */
    private void getIsBingGeliAccount() {
        RetrofitClient.getInstance().getApiService().isGeliPayBound(MyApplication.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseWebEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Any earlier bind request still tracked is disposed first, so only the
                        // latest reply updates the view.
                        if (bindDisposable != null) bindDisposable.dispose();
                        bindDisposable = d;
                    }

                    @Override
                    public void onNext(BaseWebEntity<String> result) {
                        // This runs on the main thread because of observeOn, so the handler can
                        // change views directly.
                        onBindStatusLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped here: geliBound keeps its previous value and the row
                        // styling is left unchanged.
                        bindDisposable = null;
                    }

                    @Override
                    public void onComplete() {
                        bindDisposable = null;
                    }
                });
    }

    /**
     * 获取个理商家信息
     */
    private void getGeliAmount(){
        RetrofitClient.getInstance().getApiService().getWallet(MyApplication.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseWebEntity<WalletEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Any earlier wallet request still tracked is disposed first, so
                        // geliAccount comes from the latest reply.
                        if (walletDisposable != null) walletDisposable.dispose();
                        walletDisposable = d;
                    }

                    @Override
                    public void onNext(BaseWebEntity<WalletEntity> result) {
                        onGeliAmountLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletDisposable = null;
                    }

                    @Override
                    public void onComplete() {
                        walletDisposable = null;
                    }
                });
    }


    private void onGeliAmountLoaded(BaseWebEntity<WalletEntity> result) {
        // Only a code of 200 stores the account. Any other code shows the server message and
        // leaves geliAccount as it was, which is null if it was never loaded.
        if (result.getCode() == 200){
            geliAccount = result.getData().getGeli_pay();
        }else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    private void onBindStatusLoaded(BaseWebEntity<String> result) {
        // Every code other than 200, including server failures, is treated as not bound.
        if (result.getCode() == 200){//已绑定
            geliBound = true;
            bindHint.setVisibility(GONE);
            geliCheck.setTextColor(getResources().getColor(R.color.black_373737));
            // The account is fetched only once binding is confirmed, so geliAccount stays null
            // until this second reply arrives.
            getGeliAmount();//查询个理帐号
        } else {
            geliBound = false;
            bindHint.setVisibility(VISIBLE);
            geliCheck.setTextColor(getResources().getColor(R.color.gray_999999));
        }
    }

    public void setOnPayTypeChangeListener(OnPayTypeChangeListener listener){
        payTypeListener = listener;
    }

    public interface OnPayTypeChangeListener{
        /**
         * payType is 2 or 3. geliAccount is "" for 2 and may still be null for 3 if the wallet
         * reply has not arrived when the geli row is picked.
         */
        void onPayTypeChanged(int payType,boolean geliBound,String geliAccount);
    }

    // While attached, Event(Integer) receives the 1004 posts from the default bus; a detached view
    // (a closed dialog or screen) leaves the bus.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering twice, which EventBus rejects by throwing when the
        // subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (reloadOnAttach){
            reloadOnAttach = false;
            getIsBingGeliAccount();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // The reload flag is set before the disposables are cleared, because this test depends on
        // them still being non-null.
        if (bindDisposable != null || walletDisposable != null){
            reloadOnAttach = true;
        }
        if (bindDisposable != null){
            bindDisposable.dispose();
            bindDisposable = null;
        }
        if (walletDisposable != null){
            walletDisposable.dispose();
            walletDisposable = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer i){
        if (i == 1004){
            getIsBingGeliAccount();
        }
    }
}
