/*
 * Fills one wallet history row from the WalletDetailEntity carried inside a BaseEntity. The row
 * gets a title chosen by record type, the order number, an amount signed by the income flag, and a
 * formatted time.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.DateUtils;

public class WalletDetailHolder extends BaseViewHolder {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_order_id)
  TextView tvOrderId;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  private WalletDetailEntity entity;

  @Override
  public void bind(BaseEntity objectEntity) {
    entity = (WalletDetailEntity) objectEntity.getData();
    // With no payload, the row keeps whatever text its views already show.
    if (entity == null) return;
    // Types 1 to 6 each pick a title string; any other type leaves the title text unchanged.
    if(entity.getType()==1) {
      tvTitle.setText(context.getString(R.string.pay_deposit));
    }else if(entity.getType()==2){
      tvTitle.setText(R.string.refund_deposit);
    }else if(entity.getType()==3){
      tvTitle.setText(R.string.bussiness_shopping);
    }else if(entity.getType()==4){
      tvTitle.setText(R.string.bussiness_refund);
    }else if(entity.getType()==5){
      tvTitle.setText(R.string.user_gain_redpackage);
    }else if(entity.getType()==6){
      tvTitle.setText(R.string.user_withdraw);
    }
    tvOrderId.setText(context.getString(R.string.bussiness_order,entity.getTr_sn()));
    // Income 1 shows the amount with a minus sign and 2 with a plus, so income 1 with money 5
    // gives "-5". Other values leave the amount text unchanged.
    if(entity.getIncome()==1){
      tvAmount.setText("-"+entity.getMoney());
    }else if(entity.getIncome()==2){
      tvAmount.setText("+"+entity.getMoney());
    }
    // add_time is turned into its string form before DateUtils formats it.
    tvTime.setText(DateUtils.formatTimestamp(String.valueOf(entity.getAdd_time())));

  }

  public WalletDetailHolder(View itemView, Context context) {
    super(itemView, context);
  }
}
