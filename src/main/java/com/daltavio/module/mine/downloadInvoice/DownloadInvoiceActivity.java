/*
 * The order id is read from the extras in initView. A tap on send passes the current user id, that
 * order id and the trimmed e-mail to the presenter, with the loading dialog up. Every onSuccess
 * report, whatever its tag, shows the sent toast and closes the screen.
 */
package com.daltavio.module.mine.downloadInvoice;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.ToastUtils;

/**
 * 下载发票：把订单的电子发票发送到用户填写的邮箱。The order id comes from the "order_id" extra.
 */
public class DownloadInvoiceActivity extends MVPActivity<DownloadInvoicePresenterImpl> implements DownloadInvoiceView {

    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Stays null when the intent has no extras or no "order_id" entry, and is then sent as null.
     */
    private String orderId;

    @Override
    protected DownloadInvoicePresenterImpl createPresenter() {
        return new DownloadInvoicePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_invoice;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.download_invoice));
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
        }
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        showLoading();
        // The e-mail is not checked here, so an empty field is sent as an empty string.
        presenter.sendInvoice(MyApplication.getInstance().getCurrentUserId(), orderId, etEmail.getText().toString().trim());
    }

    @Override
    public void onSuccess(String method) {
        // The method tag is not inspected, so any success tag leads to the toast and finish.
        super.onSuccess(method);
        ToastUtils.showToast(getString(R.string.send_invoice_success));
        finish();
    }
}
