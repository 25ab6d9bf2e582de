/*
 * Shows a full-screen, dimmed dialog that collects a numeric password from an on-screen digit
 * keypad and passes the finished string to an OnPasswordInputListener. Keypad and delete taps go
 * through onViewClicked into the PassWordView, which holds the typed characters and reports
 * completion through the callback set in bindPasswordListener. The keyBoardVisible flag is shared
 * by onViewClicked and the PassWordView touch callback. Each path that shows or hides the keypad
 * changes the views, sets the flag and then calls animateKeyBoard with the new value.
 * ButterKnife.bind has to run after setContentView so that the bound views exist before any of
 * them are used.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.widget.PassWordView;

public class InputPasswordDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.pwv)
    PassWordView passWordView;
    @BindView(R.id.tv_span)
    TextView tvSpan;
    @BindView(R.id.ll_keyboard)
    LinearLayout keyBoard;
    @BindView(R.id.ll_main)
    LinearLayout lLMain;
    @BindView(R.id.ll_input)
    LinearLayout lLInput;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    @BindView(R.id.n_pwd_one)
    TextView nPwdOne;
    @BindView(R.id.n_pwd_two)
    TextView nPwdTwo;
    @BindView(R.id.n_pwd_three)
    TextView nPwdThree;
    @BindView(R.id.n_pwd_four)
    TextView nPwdFour;
    @BindView(R.id.n_pwd_five)
    TextView nPwdFive;
    @BindView(R.id.n_pwd_six)
    TextView nPwdSix;
    @BindView(R.id.n_pwd_seven)
    TextView nPwdSeven;
    @BindView(R.id.n_pwd_eight)
    TextView nPwdEight;
    @BindView(R.id.n_pwd_nine)
    TextView nPwdNine;
    @BindView(R.id.n_pwd_zero)
    TextView nPwdZero;
    @BindView(R.id.n_pwd_del)
    TextView nPwdDel;
    /**
     * Optional receiver of the completed password. While it is null, a finished entry is dropped
     * in onInputFinished.
     */
    private OnPasswordInputListener listener;
    /**
     * Records whether the keypad is meant to be shown. It starts false, so the first PassWordView
     * touch opens the keypad, and a first tap on ll_main or tv_span dismisses the dialog instead.
     */
    private boolean keyBoardVisible = false;
    Context context;

    /**
     * yuanjia is shown in tvPayAmount only when it is non-empty; null or an empty string leaves
     * the text that comes from the layout.
     */
    public InputPasswordDialog(Context context, String yuanjia) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_input_password);
        setCanceledOnTouchOutside(true);
        this.context = context;
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and tvPayAmount and passWordView are used right after this line.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(yuanjia)) {
            tvPayAmount.setText(yuanjia);
        }

        // Runs once, after binding, because it needs passWordView to be set.
        bindPasswordListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        //内容居中显示
        window.setGravity(Gravity.CENTER);
        //设置背景透明度
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // A value of 0.5 dims what lies behind the window to half strength. It takes effect
        // together with the FLAG_DIM_BEHIND that is added below.
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
        //设置dialog宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置密码输入监听器
     *
     * @param listener 监听器
     */
    public InputPasswordDialog setPasswordInputListener(OnPasswordInputListener listener) {
        // Returns this so the setter can be chained onto the constructor, for example new
        // InputPasswordDialog(ctx, amount).setPasswordInputListener(l).show() in one expression.
        this.listener = listener;
        return this;
    }

    /**
     * Each id listed here is looked up as required by the binding. An id only has an effect if the
     * switch below has a case for it.
     */
    @OnClick({R.id.iv_close, R.id.tv_span, R.id.space, R.id.ll_main, R.id.ll_input, R.id.iv_xiala, R.id.n_pwd_one, R.id.n_pwd_two, R.id.n_pwd_three, R.id.n_pwd_four, R.id.n_pwd_five, R.id.n_pwd_six, R.id.n_pwd_seven, R.id.n_pwd_eight, R.id.n_pwd_nine, R.id.n_pwd_zero, R.id.n_pwd_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // space and ll_input have listeners only so that they are clickable. A tap on them
            // does nothing here, unlike a tap on ll_main, which may dismiss the dialog.
            case R.id.space:
                break;
            // A tap on ll_main first collapses an open keypad. Only when the keypad is already
            // hidden does the tap close the dialog, so leaving while typing takes two taps.
            case R.id.ll_main:
                if (keyBoardVisible) {
                    keyBoard.setVisibility(View.GONE);
                    tvSpan.setVisibility(View.GONE);
                    keyBoardVisible = false;
                    animateKeyBoard(keyBoardVisible);
                } else {
                    dismiss();
                }
                break;
            // tv_span follows the same collapse-or-dismiss rule as ll_main.
            case R.id.tv_span:
                if (keyBoardVisible) {
                    keyBoard.setVisibility(View.GONE);
                    tvSpan.setVisibility(View.GONE);
                    keyBoardVisible = false;
                    animateKeyBoard(keyBoardVisible);
                } else {
                    dismiss();
                }
                break;
            case R.id.ll_input:
                break;
            // iv_xiala only hides the keypad. It never dismisses, even when the keypad is already
            // hidden.
            case R.id.iv_xiala:
                keyBoard.setVisibility(View.GONE);
                tvSpan.setVisibility(View.GONE);
                keyBoardVisible = false;
                animateKeyBoard(keyBoardVisible);
                break;
            // Each digit key passes its digit as an int, chosen by the key's id. PassWordView
            // decides how many digits it accepts and when the entry is complete.
            case R.id.n_pwd_one:
                passWordView.addChar(1);
                break;
            case R.id.n_pwd_two:
                passWordView.addChar(2);
                break;
            case R.id.n_pwd_three:
                passWordView.addChar(3);
                break;
            case R.id.n_pwd_four:
                passWordView.addChar(4);
                break;
            case R.id.n_pwd_five:
                passWordView.addChar(5);
                break;
            case R.id.n_pwd_six:
                passWordView.addChar(6);
                break;
            case R.id.n_pwd_seven:
                passWordView.addChar(7);
                break;
            case R.id.n_pwd_eight:
                passWordView.addChar(8);
                break;
            case R.id.n_pwd_nine:
                passWordView.addChar(9);
                break;
            case R.id.n_pwd_zero:
                passWordView.addChar(0);
                break;
            // Deletion goes through PassWordView, so this dialog keeps no copy of the typed
            // digits.
            case R.id.n_pwd_del:
                passWordView.deleteChar();
                break;
        }
    }

    private void bindPasswordListener() {
        passWordView.setInputFinishListener(new PassWordView.InputFinishListener() {
            @Override
            public void onTouch() {
                // Touching the password boxes toggles the keypad. The flag is flipped before
                // animateKeyBoard so the animation matches the new state.
                if (keyBoardVisible) {
                    keyBoard.setVisibility(View.GONE);
                    tvSpan.setVisibility(View.GONE);
                    keyBoardVisible = !keyBoardVisible;
                    animateKeyBoard(keyBoardVisible);
                } else {
                    keyBoard.setVisibility(View.VISIBLE);
                    tvSpan.setVisibility(View.VISIBLE);
                    keyBoardVisible = !keyBoardVisible;
                    animateKeyBoard(keyBoardVisible);
                }
            }

            @Override
            public void onInputFinished(String password) {
                // The password reaches the caller only if a listener was set before entry
                // finished. The dialog stays open either way.
                if (listener != null) {
                    listener.onPasswordInput(password);
                }
            }
        });
    }

    /**
     * Slides the keypad vertically by its own height over 300 ms. RELATIVE_TO_SELF 1.0 means one
     * full keypad height, so a 600 px keypad starts 600 px below its place when shown and ends 600
     * px below when hidden.
     */
    private void animateKeyBoard(boolean visible) {

        if (visible) {
            // Both X values are 0, so the motion is purely vertical.
            TranslateAnimation showAnimation =
                    new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
            showAnimation.setDuration(300);
            keyBoard.setAnimation(showAnimation);
        } else {
            TranslateAnimation hideAnimation =
                    new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f);
            hideAnimation.setDuration(300);
            keyBoard.setAnimation(hideAnimation);
        }
    }

    /**
     * Implemented by the caller to receive the entered password. The dialog does not dismiss
     * itself after calling it.
     */
    public interface OnPasswordInputListener {
        /**
         * 密码输入完毕
         *
         * @param password 完整密码
         */
        void onPasswordInput(String password);
    }
}
