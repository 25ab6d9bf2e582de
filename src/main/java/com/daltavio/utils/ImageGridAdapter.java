/*
 * Backs a grid of image paths: each item view is inflated fresh, ignoring convertView, and loads
 * its path through Glide with the launcher icon as placeholder and error image. When the list is
 * null or empty, the grid instead shows one camera-icon cell.
 */
package com.daltavio.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daltavio.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public ImageGridAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Worked cases: null items gives 1, an empty list gives 0 + 1 = 1, and three items give 4,
        // which exceeds 1, so 3 is returned.
        int number = (items == null ? 1 : items.size() + 1);
        if (number > 1) {
            return items.size();
        }
        return number;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_selected_image, parent, false);
        ImageView itemImageView = (ImageView) view.findViewById(R.id.iv_item_selected_image);
        // Only the single cell of a null or empty list falls past the list, and it gets the camera
        // icon with 10-pixel padding.
        if (items != null && position < items.size()) {
            String path = items.get(position);
            // 使用Glide框架加载图像对象
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(itemImageView);
        } else {
            //超出列表的位置显示相机图标
            itemImageView.setImageResource(R.mipmap.icon_shengqingshouhou_xiangji);
            itemImageView.setPadding(10, 10, 10, 10);
        }
        return view;
    }


}
