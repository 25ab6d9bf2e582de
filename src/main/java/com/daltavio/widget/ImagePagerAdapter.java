/*
 * Feeds a ViewPager one zoomable PhotoView page per image string, loading each page through
 * ImageLoader together with its circular progress bar. Pages are inflated and attached in
 * instantiateItem and detached in destroyItem. A single optional listener is told whenever the
 * image on any page is long-pressed.
 */
package com.daltavio.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;
    private OnImageLongPressListener longPressListener;

    /**
     * The list is stored by reference and read as Strings, so every element must be a String.
     * Changes to the list are seen by getCount the next time the pager asks for it.
     */
    public ImagePagerAdapter(Context context, List images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflateItemView(R.layout.view_pager_img);
        PhotoView img = (PhotoView) view.findViewById(R.id.img_iv);
        CircleProgressBar progressBar = (CircleProgressBar) view.findViewById(R.id.photo_plus_progress);

        ImageLoader.getInstance().loadWithProgress(context, images.get(position), img, progressBar);
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longPressListener != null){
                    longPressListener.onImageLongPress();
                }
                // Returning false leaves the long press unconsumed, so it can still be handled
                // elsewhere after the listener runs.
                return false;
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page rather than keep
        // existing ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check
        // matches a page to its key.
        return view == object;
    }

    private View inflateItemView(int layout) {
        // The view is inflated without a parent; instantiateItem attaches it to the container
        // afterwards.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    public void setOnImageLongPressListener(OnImageLongPressListener listener){
        longPressListener = listener;
    }

    public interface OnImageLongPressListener{
        void onImageLongPress();
    }
}
