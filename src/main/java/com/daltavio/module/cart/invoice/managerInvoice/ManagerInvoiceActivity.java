/*
 * Shows the current user's saved invoice headers as a list and returns the chosen one to the
 * caller as an activity result. The first row of the list means no invoice. Each load goes through
 * the presenter, which calls back showInvoices on success or onFailure on error. The list is
 * rebuilt in full each time into entities, which the click handler indexes by adapter position.
 * Adding or editing opens DrawUpInvoiceActivity with request code 101 and reloads after an OK
 * return; deleting goes through a confirm dialog, and the presenter's del_invoice_success message
 * triggers a reload.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.booking.main.OnItemClickListener;
import com.daltavio.module.cart.invoice.drawUpInvoice.DrawUpInvoiceActivity;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:ManagerInvoiceActivity</p> <p>Description: 管理发票</p>
 */
public class ManagerInvoiceActivity extends MVPActivity<ManagerInvoicePresenter>
        implements ManagerInvoiceView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add_invoice)
    LinearLayout llAddInvoice;
    @BindView(R.id.tv_add_invoice)
    TextView tvAddInvoice;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private ManagerInvoiceAdapter adapter;

    /**
     * Rows held by the adapter, rebuilt by showInvoices; null until the first successful load, but
     * the adapter has no rows to click before then either.
     */
    private List<BaseEntity> entities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_invoice;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.choose_draw_up_invoice));

        // initListener reads adapter, so it relies on initData having run first.
        adapter=new ManagerInvoiceAdapter(context,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        showLoading();
        presenter.loadInvoices(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                showLoading();
                presenter.loadInvoices(MyApplication.getInstance().getCurrentUserId());
            }
        });
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is always the placeholder row that showInvoices puts first, and later
                // positions match entities one to one, so tapping position 2 returns the second
                // saved header that was kept.
                if (position==0){
                    selectNoInvoice();
                }else {
                    Intent intent=new Intent();
                    // The casts hold because every row after the first wraps an InvoiceEntity; the
                    // caller receives the unit name and id under invoice_name and invoice_id.
                    intent.putExtra("invoice_name",((InvoiceEntity)entities.get(position).getData()).getUnit_name());
                    intent.putExtra("invoice_id",((InvoiceEntity)entities.get(position).getData()).getInvoice_id());
                    finishWithResult(intent);
                }
            }
        });
    }

    @Override
    protected ManagerInvoicePresenter createPresenter() {
        return new ManagerInvoicePresenter(this);
    }
    @OnClick({R.id.ll_add_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_invoice:
                // Add and edit share request code 101, so onActivityResult reloads after either
                // one.
                openActivityForResult(null,101,DrawUpInvoiceActivity.class);
                break;
        }
    }

    @Override
    public void showInvoices(List<InvoiceEntity> invoices) {
        recyclerView.setVisibility(View.VISIBLE);
        mTipLayout.showContent();
        // A fresh list each time, passed with isClear true, so every row is replaced rather than
        // appended.
        entities=new ArrayList<>();
        // Placeholder row of view type 0 with no data, drawn by ManagerInvoiceUnuseHolder.
        entities.add(new BaseEntity(0,false,false,null));
        for (InvoiceEntity entity:invoices){
            // invoice_type 1 becomes view type 2 (personal holder) and invoice_type 2 becomes view
            // type 1 (unit holder); any other invoice_type is left out, so invoices of types 1, 2
            // and 3 give three rows: the placeholder plus two.
            if (entity.getInvoice_type()==1){
                entities.add(new BaseEntity(2,false,false,entity));
            }else if (entity.getInvoice_type()==2){
                entities.add(new BaseEntity(1,false,false,entity));
            }
        }
        adapter.updateData(entities,true);
    }

    @Override
    public void onSuccess(String msg) {
        super.onSuccess(msg);
        switch (msg){
            // Only the delete message is handled; the Success string the presenter sends after a
            // load matches no case.
            case "del_invoice_success":
                ToastUtils.showToast(getString(R.string.delete_invoice_success));
                presenter.loadInvoices(MyApplication.getInstance().getCurrentUserId());
                break;
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // A 404 from a request is shown as the empty state with the list hidden; other codes go to
        // the base handler and then the net-error state.
        if (errCode == 404) {
            hideLoading();
            recyclerView.setVisibility(View.GONE);
            mTipLayout.showEmpty();
        } else {
            super.onFailure(errCode, errMsg);
            mTipLayout.showNetError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so backing out of DrawUpInvoiceActivity keeps the current
        // list and sends no request.
        if (resultCode!= Activity.RESULT_OK)return;
        if (requestCode==101){
            showLoading();
            presenter.loadInvoices(MyApplication.getInstance().getCurrentUserId());
        }
    }

    /**
     * The placeholder row: an OK result without extras, which the caller takes as no invoice.
     */
    private void selectNoInvoice() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reached from a row's edit link through the adapter; invoiceType is 1 from personal rows and
     * 0 from unit rows, sent with the entity under type and data.
     */
    public void editInvoice(InvoiceEntity entity,int invoiceType) {
        Bundle bundle=new Bundle();
        bundle.putInt("type",invoiceType);
        bundle.putParcelable("data",entity);
        openActivityForResult(bundle,101,DrawUpInvoiceActivity.class);
    }

    /**
     * Deletes only after the user confirms; success comes back through onSuccess as
     * del_invoice_success, which reloads the list, and failure through onFailure.
     */
    public void confirmDeleteInvoice(InvoiceEntity invoice) {
        TipDialog dialog=new TipDialog(context,getString(R.string.comfirm_to_delete_invoice),getString(R.string.cancel),getString(R.string.confirm));
        dialog.setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                showLoading();
                presenter.deleteInvoice(MyApplication.getInstance().getCurrentUserId(),invoice.getInvoice_id());
            }
        });
        dialog.show();
    }


}
