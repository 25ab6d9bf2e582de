/*
 * Backs the right-hand list, a flat list of BaseEntity rows whose getType selects a title row
 * (TYPE_TITLE) or a goods row (TYPE_GOOD), each bound through BaseHolder.onBindView. addDateList
 * replaces or appends rows, and insertItemToPosition puts later pages of a category after that
 * category's existing goods. getItemPosition gives the scroll target LeftTitleHolder uses, and
 * getItemList hands out the backing list that LeftTitleHolder walks to see whether a category's
 * goods are loaded.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧商品列表的适配器
 */

public class RightGoodAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * getItemViewType passes BaseEntity.getType straight through, so row types must use exactly
     * these values.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_GOOD = 1;

    private List<BaseEntity> mItemList;

    private Context mContext;

    public RightGoodAdapter(Context context) {
        mContext = context;
        mItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new RightTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_right_title_list, parent, false), mContext);
        }else if(viewType == TYPE_GOOD){
            return new RightGoodHolder(LayoutInflater.from(mContext).inflate(R.layout.item_booking_good_list, parent, false), mContext);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.onBindView(mItemList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * With isFreshAll the list is cleared and fully redrawn; otherwise rows are appended and only
     * the new range is announced, so 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    public void addDateList(List<BaseEntity> data, boolean isFreshAll) {
        if (isFreshAll) {
            mItemList.clear();
        }
        // Read after any clear, so it is 0 on a full refresh.
        int start = mItemList.size();
        mItemList.addAll(data);
        if (isFreshAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach no notify call.
     */
    public List<BaseEntity> getItemList(){
        return mItemList;
    }

    public ShopInfoEntity.GoodsEntity getItemData(int position){
        return ((ShopInfoEntity.GoodsEntity)mItemList.get(position).getData());
    }

    /**
     * 返回第一个属于该分类的Item位置，没有时返回列表长度
     */
    public int getItemPosition(ShopInfoEntity.CatEntity entity){
        // With this category's goods at rows 4 to 6 the result is 4; with 12 rows and no match it
        // is 12.
        int pos = mItemList.size();
        for (int i = 0; i < mItemList.size(); i++) {
            String id = ((ShopInfoEntity.GoodsEntity) mItemList.get(i).getData()).getCat_id();
            if(entity.getCat_id().equals(id)){
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * 加载更多后新数據插入到该分类最后一个已有Item之后
     *
     * @param catId
     * @param entity
     */
    public void insertItemToPosition(String catId, List<BaseEntity> entity) {
        // The loop does not break, so pos ends just after the last item of catId. With that
        // category at 3..5, new items go in at 6. With no match, they go in at the end.
        int pos = mItemList.size();
        for (int i = 0; i < mItemList.size(); i++) {
            String id = ((ShopInfoEntity.GoodsEntity) mItemList.get(i).getData()).getCat_id();
            if(catId.equals(id)){
                pos = i + 1;
            }
        }
        // Inserting and notifying at the same pos keeps the adapter's positions in step with
        // mItemList.
        mItemList.addAll(pos,entity);
        notifyItemRangeInserted(pos, entity.size());
    }
}
