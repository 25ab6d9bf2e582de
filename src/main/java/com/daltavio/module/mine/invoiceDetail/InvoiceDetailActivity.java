/*
 * Shows one order's invoice. initData reads the order_id extra and, when it is non-empty, asks
 * InvoiceDetailPresenter to fetch the invoice for the current user. The presenter later calls
 * showInvoiceDetail with the result on the main thread. showInvoiceDetail fills the status, order
 * number and order time, and keeps the electronic invoice path. The click handler later joins that
 * path to the base_url resource and opens it in an external viewer, while the download button
 * passes the same order id on to DownloadInvoiceActivity.
 */
package com.daltavio.module.mine.invoiceDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.InvoiceDetailEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.downloadInvoice.DownloadInvoiceActivity;
import com.daltavio.utils.DateUtils;

/**
 * 发票详情
 */
public class InvoiceDetailActivity extends MVPActivity implements InvoiceDetailView {

    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_click_to_view)
    TextView tvClickToView;
    /**
     * Order id from the launching intent; it stays null when the intent has no extras, and then no
     * request is sent.
     */
    private String orderId;
    /**
     * Set only by showInvoiceDetail for status 2, which is also the only branch that makes
     * tvClickToView visible.
     */
    private String electronicInvoiceUrl;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Must return an InvoiceDetailPresenter, because initData casts presenter to that type before
     * calling requestInvoiceDetail.
     */
    protected InvoiceDetailPresenter newPresenter() {
        return new InvoiceDetailPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.invoice_detail));

        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
        }

        // A null or empty id skips the request, so the loading indicator is never shown and the
        // views keep their layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            showLoading();
            ((InvoiceDetailPresenter) presenter).requestInvoiceDetail(MyApplication.getInstance().getCurrentUserId(), orderId);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailEntity invoiceDetailEntity) {
        if (invoiceDetailEntity != null) {
            // Status 1 shows the wait_invoice text and hides the view link; status 2 shows
            // invoice_success, reveals the link and keeps the file path; any other status leaves
            // the status text and link as they were.
            if (invoiceDetailEntity.getStatus() == 1) {
                tvInvoiceStatus.setText(R.string.wait_invoice);
                tvClickToView.setVisibility(View.GONE);
            } else if (invoiceDetailEntity.getStatus() == 2) {
                tvInvoiceStatus.setText(R.string.invoice_success);
                tvClickToView.setVisibility(View.VISIBLE);
                electronicInvoiceUrl = invoiceDetailEntity.getElectronic_invoice();
            }

            // Order number and time are filled for every non-null entity whatever its status, with
            // add_time passed through DateUtils.formatTimestamp.
            tvOrderSn.setText(getString(R.string.order_sn, invoiceDetailEntity.getOrder_sn()));
            tvOrderTime.setText(getString(R.string.order_time, DateUtils.formatTimestamp(invoiceDetailEntity.getAdd_time())));
        }
    }

    @OnClick({R.id.tv_download, R.id.tv_click_to_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                // Only the order id is passed on, under the same order_id key this screen reads
                // its own id from.
                Bundle bundleDownload = new Bundle();
                bundleDownload.putString("order_id", orderId);
                openActivity(bundleDownload, DownloadInvoiceActivity.class);
                break;
            case R.id.tv_click_to_view:
                // An implicit ACTION_VIEW intent lets whichever installed app handles the built
                // URL show the invoice.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                // The stored path is appended to the backend's upload folder to build the address
                // handed to the system viewer.
                String content_url = getString(R.string.base_url) + "upload/images/" + electronicInvoiceUrl;

                Uri content_uri = Uri.parse(content_url);
                intent.setData(content_uri);
                startActivity(intent);
                break;
        }
    }
}
