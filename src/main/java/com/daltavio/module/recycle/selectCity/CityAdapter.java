package com.daltavio.module.recycle.selectCity;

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

/**
 * Supplies the picker's RecyclerView rows, picking a holder class from each item's type.
 */
@Deprecated
public class CityAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseEntity> items;

    public CityAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Handles only view types 1 and 2: type 1 inflates an index row into CityIndexHolder, and type
     * 2 inflates a city row into CityHolder.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_city_index_list, parent, false);
                holder = new CityIndexHolder(view, context);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
                holder = new CityHolder(view, context);
                break;
        }
        return holder;
    }

    public void bindHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each item's getType, so it must match one of the cases
        // in createHolder.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The given items are copied into the adapter's own list. A refresh replaces all rows and
     * redraws everything, while an append reports only the new range; with 10 rows and 5 appended,
     * that is notifyItemRangeInserted(10, 5).
     */
    public void setItems(List<BaseEntity> items, boolean isRefresh) {
        if (isRefresh) this.items.clear();
        // positionStart is read after any clear and before addAll, so it is the index where the
        // new rows begin.
        int positionStart = this.items.size();
        this.items.addAll(items);
        if (isRefresh) notifyDataSetChanged();
        else notifyItemRangeInserted(positionStart, items.size());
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
