/*
 * Shows a vertical list of specification rows backed by BaseEntity wrappers, and reports the spec
 * of a tapped row through OnSpecificationClickListener. The caller fills the list with setItems
 * and decides which entries are checked. Each bind reads that flag to tick the check box and to
 * show or hide the stock line.
 */
package com.daltavio.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * setItems copies the references into this list, so the caller's list object is not kept. The
     * BaseEntity objects are shared, though, so flipping their check flags and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<BaseEntity> items;
    private Context context;
    private OnSpecificationClickListener listener;

    public SpecificationAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_specification_list_child, parent, false), context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * spec is reset on every bind, so the click callback reports the entity currently shown, not
     * the one the holder was first used for.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb_spec)
        CheckBox cbSpec;
        @BindView(R.id.tv_stock)
        TextView tvStock;

        private GoodDetailEntity.GoodsSpecEntity spec;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void bind(BaseEntity entity) {
            spec = (GoodDetailEntity.GoodsSpecEntity) entity.getData();

            // Both branches set the tick and the visibility explicitly because holders are reused.
            // Leaving either out would carry over a previous row's state.
            if (entity.isCheck()) {
                cbSpec.setChecked(true);
                tvStock.setVisibility(View.VISIBLE);
            } else {
                cbSpec.setChecked(false);
                tvStock.setVisibility(View.GONE);
            }

            if (spec != null) {
                cbSpec.setText(spec.getSku_attr());
                tvStock.setText(context.getString(R.string.good_detail_stock, String.valueOf(spec.getInventory())));

                cbSpec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setOnSpecClickListener must have run before a row is tapped, as listener
                        // is called here without a null check.
                        listener.onSpecificationClick(spec);
                    }
                });
            }
        }
    }

    /**
     * With refresh false, entries are appended and only the new range is announced: 3 existing
     * entries plus 2 new ones give notifyItemRangeInserted(3, 2). With refresh true, the list is
     * replaced and every row is redrawn.
     */
    public void setItems(List<BaseEntity> items, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        int start = this.items.size();
        this.items.addAll(items);
        if (refresh) {
            this.notifyDataSetChanged();
        } else {
            this.notifyItemRangeInserted(start, items.size());
        }
    }

    public void setOnSpecClickListener(OnSpecificationClickListener listener) {
        this.listener = listener;
    }

    public interface OnSpecificationClickListener {
        void onSpecificationClick(GoodDetailEntity.GoodsSpecEntity spec);
    }
}
