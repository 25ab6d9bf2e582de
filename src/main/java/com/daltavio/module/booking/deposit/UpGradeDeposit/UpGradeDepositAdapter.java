/*
 * Shows a list of deposit options in a RecyclerView and keeps one row checked. Items arrive
 * through updateItems. Each row is inflated and bound by UpGradeDepositHolder, which receives this
 * adapter and the current amount, and the listener set through setItemClickListener is handed to
 * every bind call. selectItem moves the check mark by unchecking the old row, checking the new one
 * and refreshing both, and getSelectedItem reads the checked entity back.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UpGradeDepositAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaseEntity> items;
    private double amount;
    /**
     * -1 means no row is selected; both getSelectedItem and selectItem test for it.
     */
    int selectedPosition=-1;
    ItemClickListener itemClickListener;
    public UpGradeDepositAdapter(Context context,double amount) {
        this.context = context;
        this.amount = amount;
        items = new ArrayList<>();
        selectedPosition=-1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deposit_upgrade_list, parent, false);
        return new UpGradeDepositHolder(view,context,this,amount);
    }

    /**
     * Calls both bind overloads on the holder, and the second one also receives the position and
     * the current click listener.
     */
    public void bindHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
        viewHolder.bind(items.get(position), position,itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateItems(List<BaseEntity> items, boolean isClear) {
        if (isClear) {
            this.items.clear();
        }
        // This is read after any clear. Appending 2 items to 3 existing ones notifies the range
        // that starts at 3 with count 2; with isClear it is 0 and a full refresh is used instead.
        int posStart = this.items.size();
        this.items.addAll(items);
        if (isClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(posStart, items.size());
        }
    }

    public BaseEntity getSelectedItem(){
        // Guards against a selection left over after the list shrank, and returns null when
        // nothing is selected.
        if(selectedPosition!=-1&&items!=null&&items.size()>selectedPosition)
            return items.get(selectedPosition);
        return null;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * position must be a valid index. The previous row is unchecked first, and each changed row is
     * refreshed through notifyItemChanged with its entity as payload.
     */
    public void selectItem(int position) {
        if (selectedPosition != -1) {
            BaseEntity presentationEntity =  items.get(selectedPosition);
            presentationEntity.setCheck(false);
            items.set(selectedPosition, presentationEntity);
            notifyItemChanged(selectedPosition, presentationEntity);
        }
        BaseEntity presentationEntity =  items.get(position);
        presentationEntity.setCheck(true);
        items.set(position, presentationEntity);
        notifyItemChanged(position, presentationEntity);
        setSelectedPosition(position);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setItemClickListener( ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
