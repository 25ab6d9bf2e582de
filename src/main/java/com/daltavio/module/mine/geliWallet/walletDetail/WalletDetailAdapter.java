/*
 * Holds a growing list of wrapped wallet records for a RecyclerView and binds each one to a
 * WalletDetailHolder. addData either replaces the whole list or appends a page. It then sends the
 * matching change notification, so the list either redraws fully or inserts only the new rows.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BaseEntity> entities;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createHolder, which builds WalletDetailHolder instances, so this
        // cast to BaseViewHolder holds.
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
    public WalletDetailAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the wallet detail item layout. The layout is
        // inflated without attaching it, so RecyclerView can add it itself.
        switch (viewType) {
            default:
                return new WalletDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_detail_list, parent, false), context);
        }
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }


    /**
     * 加载和刷新
     *
     * @param reload    是否是刷新
     */
    public void addData(List<BaseEntity> _entities, boolean reload) {
        if (reload) {
            entities.clear();
        }

        // pos is captured before appending, so it is the index of the first new row. With 10 rows
        // and 5 new ones, rows 10 to 14 are announced as inserted.
        int pos = entities.size();
        // A null list throws NullPointerException here; an empty one appends nothing and announces
        // an empty range.
        entities.addAll(_entities);

        if (reload) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(pos, _entities.size());
        }
    }
}
