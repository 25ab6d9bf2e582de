/*
 * Shows a list of BaseEntity rows in a RecyclerView and picks a holder class from each row's type
 * code: TYPE_ONE gets a TypeOneHolder, TYPE_TWO a TypeTwoHolder. RecyclerView's onCreateViewHolder
 * and onBindViewHolder forward to createHolder and bindHolder, and the holder's bind fills its
 * views.
 */
package com.daltavio.module.mine.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<BaseEntity> items;

    /**
     * A row's type must be one of these two codes, because getItemViewType returns it unchanged
     * and createHolder has a layout only for these.
     */
    public static int TYPE_ONE = 101;
    public static int TYPE_TWO = 102;

    public PersonalCenterAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE){
            return new TypeOneHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_center_list_one, parent, false), context);
        }else if (viewType == TYPE_TWO){
            return new TypeTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_center_list_two, parent, false), context);
        }
        return null;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * true replaces the list and false appends to it. For example, with 3 rows shown, appending 2
     * reports an insert of 2 rows starting at position 3.
     */
    public void setItems(List<BaseEntity> items, boolean isUpdate) {
        if (isUpdate) {
            this.items.clear();
        }
        // Read after any clear and before addAll, so it is the position where the new rows start.
        int curSize = this.items.size();
        this.items.addAll(items);
        //isUpdate为true时，移除所有item后再添加，所以直接更新所有
        if (isUpdate) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(curSize, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
