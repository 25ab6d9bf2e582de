/*
 * A ButterKnife-bound screen with a text field, a word-count label and a submit button, inflated
 * from activity_input_device and titled with the input_device_id string. It is paired with an
 * EmptyPresenter and registers no listeners of its own; the submit click reaches onViewClicked
 * through the generated binding class.
 */
package com.daltavio.module.recycle.scanCode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;

@Deprecated
public class InputDeviceIdActivity extends MVPActivity implements EmptyView {
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Delegates to newPresenter, whose narrower EmptyPresenter return type lets a subclass
     * override it and still satisfy this BasePresenter contract.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_device;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.input_device_id));
    }

    /**
     * Invoked by the debouncing click listener that InputDeviceIdActivity_ViewBinding attaches, so
     * rapid repeat taps collapse into one call.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                break;
        }
    }
}
