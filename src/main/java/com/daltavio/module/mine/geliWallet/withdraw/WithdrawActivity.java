/*
 * Withdrawal screen: it reads the balance and binding flags from the launching Intent, takes an
 * amount, lets the user pick destination 1 (WeChat) or 2 (GeliPay) and submits through
 * WithdrawPresenter. withdrawType, wechatBound and geliBound are shared state that
 * updateWithdrawButton, updateBindVisibility and the click handlers all re-read, so
 * updateBindVisibility is rerun whenever they change. Binding WeChat runs from the bind link to
 * SDK authorization, then wxAuthCallback, the presenter's token and user-info requests,
 * onWechatUserInfo, bindWechat and finally onSuccess. onSuccess posts event 1004, which the Event
 * subscriber turns into a wallet reload ending in onWalletLoaded.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.ChooseWithDrawWayDialog;
import com.daltavio.dialog.InputPasswordDialog;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.WXUserInfoEntity;
import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.commentQuestion.CommentQuestionActivity;
import com.daltavio.module.mine.geliWallet.bindGeLiPayClause.BindGeLiPayClauseActivity;
import com.daltavio.module.mine.geliWallet.presentCompletion.PresentCompletionActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.NumberUtils;
import com.daltavio.utils.StringUtils;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.NumberDecimalEditText;
import com.daltavio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WithdrawView so the presenter can report wallet data, the WeChat profile and
 * string-tagged success results back to this screen.
 */
public class WithdrawActivity extends MVPActivity<WithdrawPresenter> implements WithdrawView {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_input_amount)
    NumberDecimalEditText etInputAmount;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.tv_bind_geli)
    TextView tvBindGeli;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_comment_question)
    TextView tvCommentQuestion;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R.id.tv_withdraw_type)
    TextView tvWithdrawType;

    private String geliAccount;
    /**
     * Binding flags are seeded from Intent extras in readIntent and replaced by onWalletLoaded.
     * They gate the withdraw button, the click handler and the bind link.
     */
    private boolean geliBound;
    private boolean wechatBound;
    /**
     * Balance text as passed in the Intent. It is shown in tvBalance, copied into the input by
     * fillAllBalance and parsed for the over-balance check in withdraw. onWalletLoaded does not
     * refresh it.
     */
    private String balance;
    /**
     * Destination code: 1 is WeChat and 2 is GeliPay. It starts at 1 and only the chooser dialog
     * changes it.
     */
    private int withdrawType = 1;
    /**
     * Public and static so it can be reached without a reference to this activity. It is assigned
     * in initListener and cleared in onDestroy.
     */
    public static WXEntryActivity.WxLoginCallback wxAuthCallback;

    @Override
    protected WithdrawPresenter createPresenter() {
        return createWithdrawPresenter();
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.withdraw));
        EventBus.getDefault().register(this);
        // readIntent must run before updateBindVisibility and showWithdrawInfo, because both read
        // the flags and balance that it sets.
        readIntent();
        updateBindVisibility();
        showWithdrawInfo();
        // The WeChat API object is used only by the bind link's click handler, to check for the
        // app and send the authorization request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private IWXAPI wxApi;

    @Override
    protected void initListener() {
        // On success the one-time code goes to the presenter for the token exchange, and the
        // spinner shown here is hidden later in onWechatUserInfo. On failure only the spinner
        // started by the bind link is hidden.
        wxAuthCallback = new WXEntryActivity.WxLoginCallback() {
            @Override
            public void onLoginResult(boolean success, String code) {
                if (success){
                    showLoading();
                    presenter.fetchAccessToken(code);
                } else {
                    hideLoading();
                }
            }
        };
        // Re-evaluates the button on every edit, including the setText done by fillAllBalance.
        etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateWithdrawButton();
            }
        });
    }

    /** The button is on with an amount typed and the chosen way bound. */
    private void updateWithdrawButton() {
        if (etInputAmount.getText().length() > 0) {
            // && binds tighter than ||, so each type/flag pair is tested as a unit. Example:
            // withdrawType 2 with geliBound false disables the button even when text is present.
            if (withdrawType == 1 && !wechatBound || withdrawType == 2 && !geliBound) {
                tvWithdraw.setEnabled(false);
                tvWithdraw.setBackgroundResource(R.drawable.selector_unclickable_button_green_bg);
            } else {
                tvWithdraw.setEnabled(true);
                tvWithdraw.setBackgroundResource(R.drawable.selector_button_green_bg);
            }
        } else {
            tvWithdraw.setEnabled(false);
            tvWithdraw.setBackgroundResource(R.drawable.selector_unclickable_button_green_bg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    /**
     * A missing boolean extra counts as unbound, and a missing string extra leaves balance null.
     */
    private void readIntent() {
        Intent intent = getIntent();
        geliBound = intent.getBooleanExtra("bindGeLi", false);
        wechatBound = intent.getBooleanExtra("bindwechat", false);
        balance = intent.getStringExtra("bindGeLiAccountBalanceKey");
        geliAccount = intent.getStringExtra("bindGeLiAccountKey");
    }

    /**
     * Draws the balance and the destination row, with the current type's icon on the left and an
     * arrow on the right.
     */
    private void showWithdrawInfo() {
        tvBalance.setText(getString(R.string.money_unit, balance));
        Drawable right = getResources().getDrawable(R.mipmap.arrow_next);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each drawable is
        // first given its minimum size.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        Drawable left = getResources().getDrawable(withdrawType == 1 ? R.mipmap.icon_dingdanxiangqing_weixinzhifu :
                R.mipmap.icon_dingdanxiangqing_gelizhifu);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvWithdrawType.setText(getString(withdrawType == 1 ? R.string.wechat_balance : R.string.geli_pay));
        tvWithdrawType.setCompoundDrawables(left, null, right, null);
    }

    /**
     * The three clickable views are routed here by the generated binding class.
     */
    @OnClick({R.id.tv_withdraw_all, R.id.tv_withdraw, R.id.ll_withdraw_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_all:
                fillAllBalance();
                break;
            case R.id.tv_withdraw:
                // The button is not re-evaluated when the way changes, so binding is checked again
                // here before withdraw runs.
                if (withdrawType == 1 && !wechatBound) {
                    ToastUtils.showToast(R.string.need_to_bind_wechat_can_withdraw);
                } else if (withdrawType == 2 && !geliBound) {
                    ToastUtils.showToast(R.string.need_to_bind_geli_can_withdraw);
                } else {
                    withdraw();
                }
                break;
            case R.id.ll_withdraw_to:
                // The dialog opens on the current type. The chosen way replaces withdrawType, the
                // row is redrawn as in showWithdrawInfo, and the bind prompt is refreshed.
                new ChooseWithDrawWayDialog(context, withdrawType).setOnWithDrawWaySelectedListener(new ChooseWithDrawWayDialog.OnWithDrawWaySelectedListener() {
                    @Override
                    public void onWayChosen(int way) {
                        withdrawType = way;
                        Drawable right = getResources().getDrawable(R.mipmap.arrow_next);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        Drawable left = getResources().getDrawable(withdrawType == 1 ? R.mipmap.icon_dingdanxiangqing_weixinzhifu :
                                R.mipmap.icon_dingdanxiangqing_gelizhifu);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        tvWithdrawType.setText(withdrawType == 1 ? getString(R.string.wechat_balance) : getString(R.string.geli_pay));
                        tvWithdrawType.setCompoundDrawables(left, null, right, null);
                        updateBindVisibility();
                    }
                }).show();
                break;
        }
    }

    /**
     * Copies the stored balance text into the field and puts the cursor at its end. The
     * TextWatcher then updates the button.
     */
    private void fillAllBalance() {
        etInputAmount.setText(balance);
        etInputAmount.setSelection(etInputAmount.getText().length());
    }

    /**
     * Validates in order: blank input, then not positive, then more than the balance. Each failure
     * shows a toast and returns before any request is made.
     */
    private void withdraw() {
        final String amount = etInputAmount.getText().toString().trim();
        if (StringUtils.isBlank(amount)) {
            ToastUtils.showToast(getString(R.string.please_enter_the_present_amount));
            return;
        }
        float amountF = NumberUtils.parseFloat(amount);
        if (amountF <= 0) {
            ToastUtils.showToast(getString(R.string.please_enter_the_amount_greater_than_0));
            return;
        }
        // Example: input 50 with balance 30.5 passes the first two checks and stops here with the
        // low-credit toast.
        if (amountF > NumberUtils.parseFloat(balance)) {
            ToastUtils.showToast(getString(R.string.your_credit_is_running_low));
            return;
        }
        // Type 1 submits at once with the fixed type argument 2. Type 2 first collects the payment
        // password in a dialog.
        if (withdrawType == 1) {
            showLoading();
            presenter.withdrawToWechat(MyApplication.getInstance().getCurrentUserId(), amount, 2);
        } else if (withdrawType == 2) {
            // The dialog shows the currency symbol followed by the amount. amount is final so the
            // listener can capture it.
            final InputPasswordDialog passwordDialog = new InputPasswordDialog(this, Constants.currencySymbol + amount);
            passwordDialog.setPasswordInputListener(new InputPasswordDialog.OnPasswordInputListener() {

                @Override
                public void onPasswordInput(String psd) {
                    showLoading();
                    presenter.withdrawWithPassword(MyApplication.getInstance().getCurrentUserId(), psd, amount);
                    // The dialog is dismissed only after the request has been started. The spinner
                    // stays until onSuccess or onFailure.
                    passwordDialog.dismiss();
                }
            });
            passwordDialog.show();
        }
    }

    /**
     * Shared failure path for every presenter request, and it hides the spinner first. A message
     * containing the password marker text opens a dialog whose confirm button leads to
     * CommentQuestionActivity. Any other message is shown as it is.
     */
    @Override
    public void onFailure(int code, final String message) {
        hideLoading();
        if (message.contains("密码")) {
            final TipDialog tipDialog = new TipDialog(this, getString(R.string.your_password_is_not_correct),
                    getString(R.string.you_can_retrieve_the_geli_payment_password), "",
                    getString(R.string.how_to_get_back));
            tipDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                    openActivity(null, CommentQuestionActivity.class);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            final TipDialog tipDialog = new TipDialog(this, message, "");
            tipDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }

    /**
     * Wraps each match of key inside textContent in a blue clickable span and installs the result
     * in tvBindGeli. key is compiled as a regular expression, so any metacharacters in it act as
     * regex.
     */
    private void highlightBindLink(String textContent, String key) {
        SpannableString spannableString = new SpannableString(textContent);
        Pattern p = Pattern.compile(key);
        Matcher m = p.matcher(textContent);
        // If key never matches, the loop body never runs and tvBindGeli keeps its previous text.
        while (m.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.blue_2C7BF1));
                }

                @Override
                public void onClick(View view) {
                    //绑定微信需要跳转到微信的登录
                    if (withdrawType == 1 && !wechatBound) {
                        // The spinner stays on until wxAuthCallback or onWechatUserInfo hides it.
                        showLoading();
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_wechat_login";
                        if (wxApi.isWXAppInstalled()) {
                            // The authorization result arrives asynchronously through
                            // wxAuthCallback, not as a return value here.
                            wxApi.sendReq(req);
                        } else {
                            ToastUtils.showToast(R.string.uninstall_wechat);
                            hideLoading();
                        }
                    } else if (withdrawType == 2 && !geliBound) {
                        // An unbound GeliPay account is bound on a separate screen. The new state
                        // comes back here only through a 1004 wallet reload.
                        openActivity(null, BindGeLiPayClauseActivity.class);
                    }
                }
            };
            // An exclusive span covers exactly the matched range, so text typed next to it does
            // not extend it.
            spannableString.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight removes the press tint. LinkMovementMethod is what delivers
            // clicks to the spans.
            tvBindGeli.setHighlightColor(getResources().getColor(R.color.transparent));
            tvBindGeli.setText(spannableString);
            tvBindGeli.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows the bind prompt only when the chosen way is unbound, worded for that way. Otherwise
     * the prompt is removed from the layout.
     */
    private void updateBindVisibility() {
        if (withdrawType == 2 && !geliBound) {
            tvBindGeli.setVisibility(View.VISIBLE);
            highlightBindLink(getString(R.string.to_bind_gelipay), getString(R.string.to_bind));
        } else if (withdrawType == 1 && !wechatBound) {
            tvBindGeli.setVisibility(View.VISIBLE);
            highlightBindLink(getString(R.string.to_bind_wehcat), getString(R.string.to_bind));
        } else {
            tvBindGeli.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // The tags are the strings the presenter passes, and any other tag is ignored.
        switch (result) {
            case "withdraw_success":
                // 1004 is the event code that triggers a wallet reload
                EventBus.getDefault().post(1004);
                openActivity(null, PresentCompletionActivity.class);
                finish();
                break;
            case "bind_wechat_success":
                ToastUtils.showToast(R.string.wechat_bind_success);
                EventBus.getDefault().post(1004);
                // The flag is set locally at once so the prompt hides and the button can enable
                // without waiting for the reload posted above.
                wechatBound = true;
                updateBindVisibility();
                updateWithdrawButton();
                break;
        }
    }

    @Override
    public void onWalletLoaded(WalletEntity walletEntity) {
        // A null or empty GeliPay account counts as unbound, and a nonzero bind_wx counts as
        // WeChat bound.
        geliBound = !TextUtils.isEmpty(walletEntity.getGeli_pay());
        geliAccount = walletEntity.getGeli_pay();
        wechatBound = walletEntity.getBind_wx() != 0;
        updateBindVisibility();
    }

    @Override
    public void onWechatUserInfo(final WXUserInfoEntity userInfo) {
        // The presenter calls this from an OkHttp thread, so the UI work is posted to the main
        // thread. A null userInfo ends the flow after the spinner is hidden.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (userInfo != null)
                    presenter.bindWechat(MyApplication.getInstance().getCurrentUserId(), userInfo.getUnionid(), userInfo.getOpenid());
            }
        });
    }

    /**
     * Receives Integer events on the main thread. Only 1004 reloads the wallet, including the 1004
     * this screen posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer event) {
        if (event.intValue() == 1004) {
            presenter.loadWallet(MyApplication.getInstance().getCurrentUserId());
        }
    }

    /**
     * Factory hook used by createPresenter; a subclass can override it to supply another
     * presenter.
     */
    protected WithdrawPresenter createWithdrawPresenter() {
        return new WithdrawPresenter(this);
    }

    /**
     * The unregister matches the register in initData. Clearing the static callback drops its
     * reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        wxAuthCallback = null;
    }
}
