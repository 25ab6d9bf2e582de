/*
 * Supplies titles for a vertical tab layout, one tab per entity, using each entity's data toString
 * as the text, with two fixed colors. The entities are copied at construction; no badges are
 * given, so the badge view is null and the count is 0.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.content.Context;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.widget.verticalTabLayout.QTabView;
import com.daltavio.widget.verticalTabLayout.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclePointTabAdapter implements TabLayoutAdapter {
    private Context context;
    private List<BaseEntity> items;

    public RecyclePointTabAdapter(Context context,List<BaseEntity> entities){
        this.context = context;
        items = new ArrayList<>();
        items.addAll(entities);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getTabType(int position) {
        // With valid positions 0 to count-1, position never equals items.size(), so every tab gets
        // type 0.
        return position == items.size() ? position : 0;
    }

    @Override
    public QTabView.TabTitle getTabView(int position) {
        // Uses the application instance for context and resources rather than the stored context;
        // green goes first and dark gray second, in the order setTextColor takes them.
        return new QTabView.TabTitle.TabViewBuilder(MyApplication.getInstance())
                .setContent(items.get(position).getData().toString())
                .setTextColor(MyApplication.getInstance().getResources().getColor(R.color.green_64C325), MyApplication.getInstance().getResources().getColor(R.color.black_373737))
                .build();
    }

    @Override
    public QTabView.TabBadge getBadgeView(int position) {
        return null;
    }

    @Override
    public int getBadgeCount(int position) {
        return 0;
    }
}
