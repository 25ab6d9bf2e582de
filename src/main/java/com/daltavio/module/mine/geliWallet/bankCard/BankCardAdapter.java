/*
 * RecyclerView adapter that shows a list of entities as rows inflated from item_bank_card_list
 * into BankCardHolder instances. Binding each row is left to the holder. Callers supply data
 * through addDateList, which either replaces the whole list or appends a batch to it.
 */
package com.daltavio.module.mine.geliWallet.bankCard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BaseHolder> {

    private Context mContext;

    /**
     * The adapter owns this backing list. It starts empty, so getItemCount returns 0 until data is
     * added.
     */
    private List<BaseEntity> mItemList;

    public BankCardAdapter(Context context) {
        this.mContext = context;
        this.mItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankCardHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_bank_card_list, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.onBindView(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * With clearList true, the list is replaced and every row is refreshed. With clearList false,
     * items are appended and only the new range is announced. For example, 10 existing items plus
     * 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    public void addDateList(List<BaseEntity> list, boolean clearList) {
        if (clearList) {
            mItemList.clear();
        }
        // The old size is read before addAll, so it marks the first inserted position used in the
        // range notification.
        int curPos = mItemList.size();
        mItemList.addAll(list);
        if (clearList) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(curPos, list.size());
        }
    }
}
