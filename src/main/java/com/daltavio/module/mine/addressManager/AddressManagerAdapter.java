/*
 * Feeds a RecyclerView with the address list. It holds its own list of BaseEntity items, inflates
 * item_address_manager rows into AddressManagerHolder, and binds each row to the item at its
 * position. The constructor's activity and context go to every holder, and the adapter's click
 * listener reaches each holder when it is bound.
 */
package com.daltavio.module.mine.addressManager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;
import com.daltavio.module.booking.main.OnItemListener;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerAdapter extends RecyclerView.Adapter<BaseHolder> {

    private AddressManagerActivity mActivity;
    private Context mContext;
    private List<BaseEntity> mItemList;
    public OnItemListener mItemListener;

    public AddressManagerAdapter(Context context, AddressManagerActivity activity) {
        this.mContext = context;
        mActivity = activity;
        mItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressManagerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_manager, parent, false), mContext, mActivity);
    }

    /**
     * The listener is set again on every bind, so one set after rows exist still reaches them when
     * they are next bound; the cast needs onCreateViewHolder to keep returning
     * AddressManagerHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        ((AddressManagerHolder) holder).setOnItemClickListener(mItemListener);
        holder.onBindView(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * With isRefresh the list is cleared and the whole view redrawn; otherwise items are appended
     * and only the new range is announced, for example 5 held plus 3 added gives
     * notifyItemRangeInserted(5, 3).
     */
    public void addDateList(List<BaseEntity> list, boolean isRefresh) {
        if (isRefresh) {
            mItemList.clear();
        }
        int oldItemCount = mItemList.size();
        mItemList.addAll(list);
        if (isRefresh) {
            this.notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldItemCount, list.size());
        }
    }

    public void setOnItemClickListener(OnItemListener itemListener) {
        mItemListener = itemListener;
    }
}
