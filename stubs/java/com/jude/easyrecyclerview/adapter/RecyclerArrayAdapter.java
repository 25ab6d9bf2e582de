/*
 * Stand-in for EasyRecyclerView (not served): com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter, a
 * list adapter over an array of items with optional header and footer views before and after them.
 * Subclasses make the row holders in OnCreateViewHolder; item positions given to the click listener
 * and to getItem count data items only, not headers.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    protected List<T> mObjects = new ArrayList<>();
    private final ArrayList<ItemView> headers = new ArrayList<>();
    /**
     * Nothing here adds footers, unlike the library's addFooter, so this list stays empty and
     * every footer branch below is skipped.
     */
    private final ArrayList<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private final Context mContext;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }


    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + getCount() - 1);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) return;
        int start = getCount();
        mObjects.addAll(collection);
        notifyItemRangeInserted(headers.size() + start, collection.size());
    }

    public void insertAll(Collection<? extends T> collection, int index) {
        if (collection == null || collection.isEmpty()) return;
        mObjects.addAll(index, collection);
        notifyItemRangeInserted(headers.size() + index, collection.size());
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public final int getItemCount() {
        return headers.size() + getCount() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Header types are -1000, -1001, and so on by position, where the library derives them
        // from the header object's hash code.
        if (position < headers.size()) return TYPE_HEADER - position;
        if (position >= headers.size() + getCount()) return TYPE_FOOTER - (position - headers.size() - getCount());
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_FOOTER) {
            return new BaseViewHolder(footers.get(TYPE_FOOTER - viewType).onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < getCount()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else if (position >= headers.size() + getCount()) {
            footers.get(position - headers.size() - getCount()).onBindView(holder.itemView);
        } else {
            OnBindViewHolder(holder, position - headers.size());
        }
    }
}
