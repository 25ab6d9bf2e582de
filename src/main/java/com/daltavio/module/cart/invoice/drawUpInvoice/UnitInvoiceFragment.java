/*
 * Unit-invoice form shown in the first tab. It prefills the unit name and taxpayer number when a
 * unit title is being edited, and it requires both fields. It then hands them to
 * DrawUpInvoiceActivity to add or modify the title, with content type INVOICE_UNIT. The taxpayer
 * number travels as the dutyParagraph argument.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.utils.ToastUtils;

public class UnitInvoiceFragment extends MVPFragment implements EmptyView {
    private InvoiceEntity invoice;
    /**
     * Copy of the activity's type; 0 together with a non-null invoice means a unit title is being
     * edited.
     */
    private int invoiceType;
    @BindView(R.id.et_unit_name)
    EditText etUnitName;
    @BindView(R.id.et_taxpayer_number)
    EditText etTaxpayerNumber;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected BasePresenter createPresenter() {
        return createUnitInvoicePresenter();
    }

    /**
     * Same argument layout as PersonalInvoiceFragment.newInstance: type is the tab position and
     * invoiceType is the activity's type.
     */
    public static UnitInvoiceFragment newInstance(int type, InvoiceEntity invoice, int invoiceType) {
        UnitInvoiceFragment fragment = new UnitInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("data", invoice);
        bundle.putInt("invoiceType", invoiceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected EmptyPresenter createUnitInvoicePresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_invoice;
    }

    @Override
    protected void initData() {
        invoice = getArguments().getParcelable("data");
        invoiceType = getArguments().getInt("invoiceType");
        // The activity passes the same invoice to both tabs, so this type check keeps a personal
        // title out of this form.
        if (invoice != null && invoiceType == 0) {
            etUnitName.setText(invoice.getUnit_name());
            etTaxpayerNumber.setText(invoice.getUnit_number());
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 单位
     */
    private final int INVOICE_UNIT = 2;

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String unitName = etUnitName.getText().toString().trim();
                String taxpayerNumber = etTaxpayerNumber.getText().toString().trim();
                // The unit name is checked first, so with both fields blank only the unit-name
                // prompt appears. No request is made until both fields are non-blank after
                // trimming.
                if (!TextUtils.isEmpty(unitName)) {
                    if (!TextUtils.isEmpty(taxpayerNumber)) {
                        DrawUpInvoiceActivity activity = (DrawUpInvoiceActivity) getActivity();
                        // A unit title being edited is opened with invoiceType 0, as in initData.
                        if (invoice != null && invoiceType == 0) {
                            // typeNumber is always empty here, and the invoice id comes from the
                            // title being edited.
                            activity.modifyInvoice(unitName, invoice.getInvoice_id(), INVOICE_UNIT, taxpayerNumber, "");
                        } else {
                            activity.addInvoice(unitName, INVOICE_UNIT, taxpayerNumber, "");
                        }
                    } else {
                        ToastUtils.showToast(R.string.please_input_taxpayer_number);
                    }
                } else {
                    ToastUtils.showToast(R.string.please_input_unit_name);
                }
                break;
        }
    }
}
