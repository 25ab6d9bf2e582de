/*
 * Screen that either binds or unbinds a payment account, depending on an intent flag. initData
 * reads the flag and the account, then sets the title, explanation, button text and field
 * editability to match. The password comes from a custom numeric keypad shown in a bottom popup,
 * which feeds digits into the PassWordView. On submit, the input is validated and the presenter's
 * bind or unbind is called with the current user id. The presenter answers through onSuccess with
 * a flag string, and this screen then toasts, closes and posts an EventBus event.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.CustomPopup;
import com.daltavio.widget.PassWordView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BindGeLiPayActivity extends MVPActivity implements BindGeLiPayView {


    @BindView(R.id.llayout_bindgelipay_root)
    LinearLayout llayoutRoot;
    @BindView(R.id.tv_bindgelipay_explain)
    TextView tvExplain;
    @BindView(R.id.et_bindgelipay_account)
    EditText etAccount;
    @BindView(R.id.pwv_bindgelipay)
    PassWordView pwv;
    @BindView(R.id.btn_bindgelipay_bind)
    Button btnBind;

    /**
     * Selects the mode: false means binding a new account, true means unbinding the given one. It
     * also serves as the default when the intent lacks the flag.
     */
    private boolean isBound = false;
    private String geliAccount = "";

    /**
     * Stays null until the first tap on the password view builds it in showKeyboard, and is reused
     * after that.
     */
    CustomPopup keyboardPopup;

    @Override
    protected BasePresenter createPresenter()
    {
        return newPresenter();
    }

    protected BindGeLiPayPresenter newPresenter()
    {
        return new BindGeLiPayPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_geli_pay;
    }

    @Override
    protected void initData() {
        // Order matters: updateViews reads isBound and geliAccount, so the extras must be read
        // first.
        readIntentExtras();
        updateViews();
    }

    @Override
    protected void initListener() {
        // When the PassWordView reports that input is finished, the keypad is hidden. onTouch is
        // left empty.
        pwv.setInputFinishListener(new PassWordView.InputFinishListener() {
            @Override
            public void onInputFinished(String psw) {
                keyboardPopup.dismiss();
            }

            @Override
            public void onTouch() {

            }
        });
    }

    /**
     * The password view and the bind button share this handler. Taps on the password view open the
     * keypad instead of the system keyboard.
     */
    @OnClick({R.id.btn_bindgelipay_bind, R.id.pwv_bindgelipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bindgelipay_bind:
                submit();
                break;
            case R.id.pwv_bindgelipay:
                toggleKeyboard();
                break;
            default:
                break;
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Passing the current field as the default keeps it false when the extra is absent.
        this.isBound = intent.getBooleanExtra("bindGeLi", isBound);
        // getStringExtra returns null when the key is missing, which replaces the empty-string
        // initial value.
        this.geliAccount = intent.getStringExtra("bindGeLiAccountKey");
    }

    private void updateViews() {
        etAccount.setText(geliAccount);
        // For example, isBound false gives the bind title, text and button with an editable field.
        // isBound true shows the unbind texts and locks the field to the account passed in.
        if(!isBound) {
            setTitleText(getString(R.string.bind_account));
            tvExplain.setText(getString(R.string.need_to_bind_the_geli_payment_account_to_make_a_presentation));
            btnBind.setText(getString(R.string.binding1));
            etAccount.setEnabled(true);
        } else {
            setTitleText(getString(R.string.unbind_account));
            tvExplain.setText(getString(R.string.relieving_geli_account));
            btnBind.setText(getString(R.string.unbind1));
            etAccount.setEnabled(false);
        }
    }

    // Shows the number keyboard, creating the popup on first use.
    private void toggleKeyboard() {
        // The bound view is null after unbinding, so late calls do nothing.
        if(pwv == null) {
            return;
        }
        // The first tap builds and shows the popup. Later taps only re-show it when hidden, so a
        // tap while it is open does nothing.
        if(keyboardPopup == null) {
            showKeyboard();
        } else if(!keyboardPopup.isShowing()){
            keyboardPopup.showAtLocation(llayoutRoot, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showKeyboard() {
        // The layout is inflated without a parent, so its size comes from setSize below rather
        // than from its root layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_key_borad, null);
        bindKeyListeners(view);
        // showAtLocation returns the popup itself, so the field holds the popup that is already
        // showing and anchored to the bottom of the root layout.
        keyboardPopup = new CustomPopup.Builder(this)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(view)
                .setAnimationStyle(R.style.anim_key_board)
                .build()
                .showAtLocation(llayoutRoot, Gravity.BOTTOM, 0, 0);
    }

    private void submit() {
        if(pwv == null || etAccount == null)
            return;
        // Trimming makes an all-space account count as empty, so it is rejected just below.
        String account = etAccount.getText().toString().trim();
        String pwd = pwv.getPwd();
        if(TextUtils.isEmpty(account)) {
            ToastUtils.showToast(getString(R.string.account_cannot_be_empty));
            return;
        }
        if(TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(getString(R.string.password_cannot_be_empty));
            return;
        }

        // The loading indicator starts before the request. The cast depends on newPresenter
        // returning a BindGeLiPayPresenter.
        if(isBound) {
            showLoading();
            ((BindGeLiPayPresenter)presenter).unbind(MyApplication.getInstance().getCurrentUserId(), account, pwd);
        } else {
            showLoading();
            ((BindGeLiPayPresenter)presenter).bind(MyApplication.getInstance().getCurrentUserId(), account, pwd);
        }



    }


    /**
     * One shared listener serves the whole keypad and dispatches by view id. Each digit key
     * appends its own number, the delete key removes one character, and iv_xiala hides the popup.
     */
    private void bindKeyListeners(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pwv == null)
                    return;

                switch (view.getId()) {
                    case R.id.iv_xiala:
                        keyboardPopup.dismiss();
                        break;
                    case R.id.n_pwd_del:
                        pwv.deleteChar();
                        break;
                    case R.id.n_pwd_one:
                        pwv.addChar(1);
                        break;
                    case R.id.n_pwd_two:
                        pwv.addChar(2);
                        break;
                    case R.id.n_pwd_three:
                        pwv.addChar(3);
                        break;
                    case R.id.n_pwd_four:
                        pwv.addChar(4);
                        break;
                    case R.id.n_pwd_five:
                        pwv.addChar(5);
                        break;
                    case R.id.n_pwd_six:
                        pwv.addChar(6);
                        break;
                    case R.id.n_pwd_seven:
                        pwv.addChar(7);
                        break;
                    case R.id.n_pwd_eight:
                        pwv.addChar(8);
                        break;
                    case R.id.n_pwd_nine:
                        pwv.addChar(9);
                        break;
                    case R.id.n_pwd_zero:
                        pwv.addChar(0);
                        break;
                    case R.id.space:
                        break;
                    default:
                        break;
                }
            }
        };

        // Only ids in this list receive the listener. Every id here must exist in the keypad
        // layout, or findViewById returns null and the call fails.
        List<Integer> listenedIds = new ArrayList<>();
        listenedIds.add(R.id.iv_xiala);
        listenedIds.add(R.id.n_pwd_one);
        listenedIds.add(R.id.n_pwd_two);
        listenedIds.add(R.id.n_pwd_three);
        listenedIds.add(R.id.n_pwd_four);
        listenedIds.add(R.id.n_pwd_five);
        listenedIds.add(R.id.n_pwd_six);
        listenedIds.add(R.id.n_pwd_seven);
        listenedIds.add(R.id.n_pwd_eight);
        listenedIds.add(R.id.n_pwd_nine);
        listenedIds.add(R.id.n_pwd_zero);
        listenedIds.add(R.id.n_pwd_del);

        for(Integer keyId : listenedIds) {
            view.findViewById(keyId).setOnClickListener(listener);
        }
    }

    @Override
    public void onSuccess(String flag) {
        // The flag strings must match the ones BindGeLiPayPresenter sends. Bind success leaves with
        // RESULT_OK (the clause screen waits for it) and unbind success via finish.
        super.onSuccess(flag);
        // Any flag other than these two is ignored once the base class has handled it.
        switch(flag) {
            case "bind_geli_pay_success":
                ToastUtils.showToast(getString(R.string.bind_gelipay_success));
                finishWithResult(null);
                // finish only schedules the close, so the post with the integer 1004 still runs
                // after it.
                EventBus.getDefault().post(1004);
                break;
            case "unbind_geli_pay_success":
                ToastUtils.showToast(getString(R.string.unbind_gelipay_success));
                finish();
                EventBus.getDefault().post(1004);
                break;
            default:
                break;
        }
    }

}
