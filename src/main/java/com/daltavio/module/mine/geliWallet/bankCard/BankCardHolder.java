/*
 * Shows the row's payload as text. A tap opens a confirmation dialog whose unbind and cancel
 * callbacks do nothing, so the row and the list are left unchanged either way.
 */
package com.daltavio.module.mine.geliWallet.bankCard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.dialog.UnBindBankCardDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;

/**
 * One bound card: its number. A tap asks whether to unbind it (UnBindBankCardDialog).
 */
public class BankCardHolder extends BaseHolder {

    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    public BankCardHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindView(BaseEntity data) {
        // String.valueOf renders the payload's string form, so a payload that is not a string
        // still displays.
        tvCardNumber.setText(String.valueOf(data.getData()));
        // The listener is replaced on every bind, so a recycled row keeps one listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap.
                new UnBindBankCardDialog(mContext).setListener(new UnBindBankCardDialog.UnBindListener() {
                    @Override
                    public void onUnbind() {
                        // No bank-card endpoint exists, so there is no request to send.
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });
    }
}
