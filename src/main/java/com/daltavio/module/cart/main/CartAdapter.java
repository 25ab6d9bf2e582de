/*
 * Displays cart entries in a RecyclerView, inflating one CartHolder per row from item_cart_list
 * and binding it to the entry at its position. Rows report quantity and checkbox changes back
 * through this adapter, which passes them to the owning CartFragment. setData either replaces or
 * appends entries and sends the matching change notification.
 */
package com.daltavio.module.cart.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CartEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {

    private Context context;
    private CartFragment fragment;
    private List<BaseEntity> items;

    public CartAdapter(Context context, CartFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        items = new ArrayList<BaseEntity>();
    }

    /**
     * The view type is ignored, so every row uses the same layout and holder class.
     */
    public BaseViewHolder newHolder(ViewGroup parent, int type) {
        return new CartHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_cart_list, parent, false), context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(parent, viewType);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so get does not go
        // out of range.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With isClear the list is emptied and fully refreshed; otherwise new entries are appended and
     * only their range is announced, e.g. 3 existing plus 2 new notifies positions 3 and 4.
     */
    public void setData(List<BaseEntity> data, boolean isClear) {
        if (isClear) {
            items.clear();
        }
        int old = items.size();
        items.addAll(data);
        if (isClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(old, data.size());
        }
    }

    /**
     * 更改数量
     */
    public void updateCartNumber(int position, int number) {
        ((CartEntity.CartRes) items.get(position).getData()).setCart_number(number);
        // The entry at position must hold a CartEntity.CartRes, or the cast above throws before
        // this refresh.
        notifyDataSetChanged();
    }


    /**
     * 购物车状态变化通知
     */
    public void onCartChanged(CartEntity.CartRes item, int flag, int position, int lastNumber) {
        fragment.changeNumber(item, flag, position, lastNumber);
    }

    /**
     * checkbox状态变化通知
     */
    public void onCheckChanged(boolean isChecked, int position) {
        fragment.setItemChecked(isChecked, position);
    }
}
