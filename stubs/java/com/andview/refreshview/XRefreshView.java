/*
 * Stand-in for XRefreshView (not served): com.andview.refreshview.XRefreshView, a pull-to-refresh
 * container around one content view (usually a RecyclerView). Pulling the content down past its top
 * refreshes, pulling it up past its end (or scrolling a RecyclerView to its end with auto load-more
 * on) loads more; the listener is told, and stopRefresh/stopLoadMore end each state.
 */
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XRefreshView extends FrameLayout {

    /**
     * The library's listener also has onRelease(float direction), which this stub neither declares
     * nor calls.
     */
    public interface XRefreshViewListener {
        /** @deprecated the library calls it together with onRefresh(boolean). */
        @Deprecated
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }

    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private View contentView;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = true;
    private boolean moveForHorizontal = false;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private float downX;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = makeBar(context, Gravity.TOP);
        footerView = makeBar(context, Gravity.BOTTOM);
    }

    private TextView makeBar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.DKGRAY);
        bar.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        bar.setVisibility(View.GONE);
        bar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48), gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) setContentView(getChildAt(0));
        addView(headerView);
        addView(footerView);
    }

    private void setContentView(View content) {
        contentView = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Lets horizontal drags through to the content instead of starting a pull. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** With true, there is nothing more to load: load-more stays off until it is set back. */
    public void setLoadComplete(boolean hasComplete) {
        this.loadComplete = hasComplete;
        if (hasComplete) stopLoadMore();
    }

    /** Refreshes once as soon as the view is attached. */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    public void startRefresh() {
        if (!pullRefreshEnable || refreshing || loadingMore) return;
        refreshing = true;
        headerView.setText("正在刷新...");
        headerView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setVisibility(View.GONE);
        settle();
    }

    public void startLoadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing) return;
        loadingMore = true;
        footerView.setText("正在加载...");
        footerView.setVisibility(View.VISIBLE);
        if (listener != null) listener.onLoadMore(false);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerView.setVisibility(View.GONE);
        settle();
    }

    private void settle() {
        if (contentView != null) contentView.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            decideDrag(ev);
        }
        return dragDirection != 0;
    }

    /** A pull starts when the content cannot scroll further the way the finger moves. */
    private void decideDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) < touchSlop || (moveForHorizontal && Math.abs(dx) > Math.abs(dy))) return;
        if (contentView == null || refreshing || loadingMore) return;
        if (dy > 0 && pullRefreshEnable && !contentView.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && pullLoadEnable && !loadComplete && !contentView.canScrollVertically(1)) {
            dragDirection = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDirection = 0;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && dragDirection == 0) decideDrag(ev);
        if (dragDirection == 0) return true;
        float offset = (ev.getY() - downY) / 2;
        int threshold = dp(60);
        if (action == MotionEvent.ACTION_MOVE) {
            if (dragDirection == 1) {
                offset = Math.max(0, offset);
                headerView.setVisibility(View.VISIBLE);
                headerView.setText(offset >= threshold ? "释放立即刷新" : "下拉刷新");
                if (listener != null) listener.onHeaderMove(offset / threshold, (int) offset);
            } else {
                offset = Math.min(0, offset);
            }
            contentView.setTranslationY(offset);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean far = action == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold;
            int direction = dragDirection;
            dragDirection = 0;
            settle();
            if (direction == 1) {
                if (far) startRefresh();
                else headerView.setVisibility(View.GONE);
            } else if (far) {
                startLoadMore();
            }
        }
        return true;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
