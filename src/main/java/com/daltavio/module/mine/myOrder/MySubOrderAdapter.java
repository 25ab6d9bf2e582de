/*
 * Shows a list of goods entities as MySubOrderHolder rows inflated from item_my_sub_order_list. No
 * getItemViewType is declared, so every row has the default type and the same holder. The holder
 * works out from the entity's data what kind of goods it shows. Rows change only through
 * updateList.
 */
package com.daltavio.module.mine.myOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MySubOrderAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseEntity> entities;

    public MySubOrderAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<BaseEntity>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MySubOrderHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_sub_order_list, parent, false), context);
    }

    // 为Item绑定值
    public void bindHolder(final BaseViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Same rules as MyOrderAdapter.updateList: clear redraws everything, otherwise only the
     * appended range starting at the old size is announced.
     */
    public void updateList(List<BaseEntity> entities, boolean clear) {
        if (clear) {
            this.entities.clear();
        }
        int lastSize = this.entities.size();
        this.entities.addAll(entities);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(lastSize, entities.size());
        }
    }
}
