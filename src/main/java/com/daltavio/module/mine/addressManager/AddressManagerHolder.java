/*
 * Renders one address row: contact, phone, detail text, and a checkbox showing whether it is the
 * default. Tapping the row goes to an optional item listener with the adapter position. The
 * checkbox, edit, and delete controls call back into AddressManagerActivity or open the editor.
 * bind stores the current entity in a field, which the click handlers read when they run, so a
 * recycled holder acts on whatever it shows now.
 */
package com.daltavio.module.mine.addressManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.main.OnItemClickListener;

public class AddressManagerHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Optional; while it is null, taps on the row are ignored.
     */
    private OnItemClickListener itemClickListener;

    private AddressManagerActivity activity;
    /**
     * Replaced on every bind; the click handlers read this field, not a captured copy.
     */
    private AddressEntity address;


    public AddressManagerHolder(View convertView, Context context, AddressManagerActivity activity) {
        super(convertView, context);

        this.activity = activity;

        // Set once per holder; it reads itemClickListener at click time, so setItemClickListener
        // may be called after construction.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no
                    // current adapter position.
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void bind(BaseEntity item) {
        address = (AddressEntity) item.getData();

        if (address != null) {
            tvName.setText(address.getContact());
            tvPhone.setText(address.getMobile());
            tvAddress.setText(address.getAddr_detail());

            if (address.getIs_default() == 0) {
                cbCheck.setChecked(false);
            } else if (address.getIs_default() == 1) {
                cbCheck.setChecked(true);
            }
        }

        // Listeners are reassigned on each bind, which is harmless because they only read the
        // address field.
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置默认地址
                cbCheck.setChecked(true);
                activity.setDefaultAddress(address.getAddr_id());
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 1 tells EditAddressActivity to edit the passed address, and the shared code
                // 101 makes the activity reload on RESULT_OK.
                bundle.putInt("type", 1);
                bundle.putParcelable("address", address);
                ((BaseActivity) context).openActivityForResult(bundle, 101, EditAddressActivity.class);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only from the confirm button; cancel just closes the dialog.
                final TipDialog tipDialog = new TipDialog(
                        context
                        , context.getString(R.string.comfirm_delete_address)
                        , context.getString(R.string.cancel)
                        , context.getString(R.string.confirm));
                tipDialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        activity.deleteAddress(address.getAddr_id());
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });
    }

    /**
     * Stored for the row click handler set up in the constructor.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
