/*
 * Stand-in for Youth Banner 1.4 (not served for android.support): com.youth.banner.Banner. A pager of
 * images shown through the ImageLoader it is given, with dot indicators, auto-play every delay time
 * while attached (paused while touched), and taps reported to its OnBannerListener.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean started;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // After the last page this scrolls back across every page to page 0, and a swipe
                // back from page 0 goes nowhere. Youth Banner instead pads the pages so that
                // auto-play and swipes loop on past either end.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        this.indicatorGravity = type;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images given and starts playing. */
    public Banner start() {
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) page = new ImageView(getContext());
            if (page instanceof ImageView) ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(i), page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            pages.add(page);
        }
        final List<View> shown = new ArrayList<>(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = shown.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        started = true;
        startAutoPlay();
        return this;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        int horizontal = indicatorGravity == BannerConfig.LEFT ? Gravity.LEFT
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        if (pages.size() <= 1) return;
        int size = dp(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(size, size);
            dotLp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, dotLp);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.argb(0x88, 0x33, 0x33, 0x33));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (started && pages.size() > 1 && delayTime > 0 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
