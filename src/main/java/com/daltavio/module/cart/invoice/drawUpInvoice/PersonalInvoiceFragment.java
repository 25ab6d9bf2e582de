/*
 * Personal-invoice form shown in the second tab. It prefills the recipient name when a personal
 * title is being edited. On confirm it hands the trimmed name to DrawUpInvoiceActivity to add or
 * modify the title, with content type INVOICE_PERSONAL.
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

public class PersonalInvoiceFragment extends MVPFragment implements EmptyView {
    @BindView(R.id.et_reciever_name)
    EditText etRecieverName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private InvoiceEntity invoice;
    /**
     * Copy of the activity's type; 1 means the invoice passed in is a personal title being edited.
     */
    private int invoiceType;

    @Override
    protected BasePresenter createPresenter() {
        return createPersonalInvoicePresenter();
    }

    /**
     * type is the tab position and invoiceType is the activity's type; both are stored in the
     * arguments bundle so they survive fragment recreation.
     */
    public static PersonalInvoiceFragment newInstance(int type, InvoiceEntity invoice, int invoiceType) {
        PersonalInvoiceFragment fragment = new PersonalInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("data", invoice);
        bundle.putInt("invoiceType", invoiceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected EmptyPresenter createPersonalInvoicePresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_invoice;
    }

    @Override
    protected void initData() {
        invoice = getArguments().getParcelable("data");
        invoiceType = getArguments().getInt("invoiceType");
        if (invoice != null && invoiceType == 1) {
            etRecieverName.setText(invoice.getUnit_name());
            // Moves the cursor to the end of the prefilled name.
            etRecieverName.setSelection(etRecieverName.getText().length());
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 个人
     */
    private final int INVOICE_PERSONAL = 1;

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String recieverName = etRecieverName.getText().toString().trim();
                // A blank or whitespace-only name is rejected before any request, and the activity
                // is left untouched.
                if (TextUtils.isEmpty(recieverName)) {
                    ToastUtils.showToast(R.string.please_input_reciever_name);
                    return;
                }

                DrawUpInvoiceActivity activity = (DrawUpInvoiceActivity) getActivity();
                // Editing sends the existing invoice id. Personal titles carry no tax number, so
                // dutyParagraph and typeNumber go as empty strings.
                if (invoiceType == 1) {
                    activity.modifyInvoice(recieverName, invoice.getInvoice_id(), INVOICE_PERSONAL, "", "");
                } else {
                    activity.addInvoice(recieverName, INVOICE_PERSONAL, "", "");
                }
                break;
        }
    }
}
