/*
 * Keeps a list of order entities and shows each one as a MyOrderHolder row inflated from
 * item_my_order_list, passing the owning MyOrderSubFragment on to every holder. The fragment feeds
 * pages in through updateList, which either replaces the list or appends to it. removeItem drops a
 * single row. The status constants are shared with other classes that check an order's status.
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

public class MyOrderAdapter extends RecyclerView.Adapter {

    /**
     * Order status codes, compared with an order's getOrder_status() by MyOrderHolder and
     * MyOrderDetailActicity. typeNone is not referenced.
     */
    public static int STATUS_WAIT_PAY = 1;
    public static int STATUS_WAIT_DISPATCH = 2;
    public static int STATUS_WAIT_SIGN = 3;
    public static int STATUS_CUSTOMER_SERVICE = 4;
    public static int STATUS_CANCELLED = 5;
    public static int STATUS_REFUNDED = 6;
    public static int typeNone = 0;

    private Context context;
    private List<BaseEntity> entities;

    private MyOrderSubFragment fragment;

    public MyOrderAdapter(Context context, MyOrderSubFragment fragment) {
        this.context = context;
        this.fragment = fragment;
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

    /**
     * Every row uses the same layout and holder class; the viewType from getItemViewType is passed
     * in but does not choose either.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyOrderHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_order_list, parent, false), context,fragment);
    }

    // 为Item绑定值
    public void bindHolder(final BaseViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * With clear set, the old rows are dropped and the whole list is redrawn. Otherwise only the
     * new range is announced: with 10 rows and 5 new ones, notifyItemRangeInserted(10, 5) is
     * called. The count comes from the parameter, which shadows the field.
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

    /**
     * position must lie inside the list or remove throws IndexOutOfBoundsException. The full
     * redraw also rebinds the rows whose positions shifted.
     */
    public void removeItem(int position) {
        entities.remove(position);
        notifyDataSetChanged();
    }
}
