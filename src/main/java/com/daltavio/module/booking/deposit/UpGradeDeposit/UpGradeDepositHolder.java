/*
 * Binds one deposit-upgrade option into a row. The row shows a label with the option's number, a
 * checkable price stating how much more than the current deposit the option costs, and a tap that
 * reports the row position to the adapter's listener.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.NumberUtils;
import com.daltavio.utils.ResourceUtils;

public class UpGradeDepositHolder extends BaseViewHolder {
  @BindView(R.id.tv_up_num)
  TextView mTvUpNum;
  @BindView(R.id.ctv)
  CheckedTextView mCtv;

  UpGradeDepositAdapter adapter;
  /**
   * Current deposit, subtracted from each option's price for display.
   */
  private double amount;

  public UpGradeDepositHolder(View itemView, Context context, UpGradeDepositAdapter adapter, double deposit) {
    super(itemView, context);
    this.context = context;
    this.adapter = adapter;
    amount = deposit;
  }

  @Override
  public void bind(BaseEntity item, final int position, final UpGradeDepositAdapter.ItemClickListener itemClickListener) {
    UpGradeEntity.RentedDepositEntity data = (UpGradeEntity.RentedDepositEntity) item.getData();
    // The last row of a list with more than one row uses the "over" label. A single row uses the
    // plain label even though it is last.
    if (adapter.getItemCount() > 1 && position == adapter.getItemCount() - 1) {
      mTvUpNum.setText(ResourceUtils.getFormattedString(R.string.upgrade_to_over_xxx_units, data.getNumber()));
    } else {
      mTvUpNum.setText(ResourceUtils.getFormattedString(R.string.upgrade_to_xxx_pieces, data.getNumber()));
    }
    // Shows the price minus amount, rounded to two places by NumberUtils.round, e.g. price "800"
    // and amount 300.5 give 499.5.
    mCtv.setText(ResourceUtils.getFormattedString(R.string.money, String.valueOf(NumberUtils.round((Double.valueOf(data.getPrice()) - amount), 2))));
    mCtv.setChecked(item.isCheck());
    mCtv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          // The listener receives the position captured when this row was bound.
          itemClickListener.onItemClick(v, position);
        }
      }
    });
  }

  @Override
  public void bind(BaseEntity item) {
  }
}
