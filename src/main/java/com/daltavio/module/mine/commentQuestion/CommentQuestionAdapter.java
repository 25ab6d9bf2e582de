/*
 * RecyclerView adapter holding BaseEntity items for the question list. Every position is drawn
 * with the same question holder, which receives the entity at that position. setItems either
 * replaces the list or appends to it, and sends a matching change notification.
 */
package com.daltavio.module.mine.commentQuestion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentQuestionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaseEntity> items;

    public CommentQuestionAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored: every type inflates the same item layout and holder.
        return new CommentQuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_question_list, parent, false), context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        bindHolder((BaseViewHolder) vh, i);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entity's own type, so the view types reported match the values the activity
        // sets.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * With isClear false it appends and reports only the new range. For example, with 3 items,
     * adding 2 sets lastPos to 3 and inserts positions 3 and 4. With isClear true the list is
     * replaced and the whole list is refreshed.
     */
    public void setItems(List<BaseEntity> data, boolean isClear) {
        if (isClear) {
            items.clear();
        }
        int lastPos = items.size();
        items.addAll(data);
        if (isClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(lastPos, data.size());
        }
    }
}
