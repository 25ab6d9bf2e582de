/*
 * Overlay that shows one of three full-size child pages over other content (loading, empty or
 * network error), or hides itself to reveal that content. All three pages are added at
 * construction. Each show method goes through hideAllViews, which makes this layout visible and
 * hides every page, and then shows just one page. showContent only hides the whole layout. The
 * setters change the icons and text of the pages, and the error page's reload button calls
 * OnReloadListener.
 */
package com.daltavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavio.R;
import com.daltavio.utils.Logger;

/**
 * <pre>
 *     desc   : 异常View切换布局
 * </pre>
 */
public class TipLayout extends RelativeLayout {

    private ImageView noDataImage;//无数据自定义图标
    private TextView noDataText;//无数据自定义文字
    private TextView errorText;//网络错误自定义文字
    private ImageView errorImage;//网络错误自定义图标
    private TextView reloadButton;//重试按钮文字
    /**
     * This field is set through setOnReloadClick; while it is null, reload taps do nothing.
     */
    OnReloadListener reloadListener;

    private View noDataView;
    private View netErrorView;
    private View loadingView;

    public TipLayout(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        noDataView = inflater.inflate(R.layout.widget_no_data, null);
        netErrorView = inflater.inflate(R.layout.widget_net_error, null);
        loadingView = inflater.inflate(R.layout.widget_loading, null);

        // All three pages fill the layout and overlap, so only one is made visible at a time.
        LayoutParams childParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        noDataView.setLayoutParams(childParams);
        netErrorView.setLayoutParams(childParams);
        loadingView.setLayoutParams(childParams);

        // Add order sets drawing order: loadingView draws above netErrorView, which draws above
        // noDataView.
        addView(noDataView);
        addView(netErrorView);
        addView(loadingView);

        //无数据页面控件
        noDataText = (TextView) noDataView.findViewById(R.id.tvNoData);
        noDataImage = (ImageView) noDataView.findViewById(R.id.ivNoData);

        //网络错误页面控件
        errorText = (TextView) netErrorView.findViewById(R.id.tv_error);
        errorImage = (ImageView) netErrorView.findViewById(R.id.iv_error);
        reloadButton = (TextView) netErrorView.findViewById(R.id.baseTvReload);

        // page点击事件，防止点击穿透
        netErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });

        // A layout declared GONE or INVISIBLE skips this step, so no page is chosen until a show
        // method is called.
        if (getVisibility() == VISIBLE) {
            showLoading();
        }
    }

    //加载中
    public void showLoading() {
        // hideAllViews also makes this layout VISIBLE, so calling showLoading after showContent
        // brings the overlay back.
        hideAllViews();
        // The white background covers whatever content lies beneath the overlay.
        setBackgroundResource(R.color.white);
        loadingView.setVisibility(VISIBLE);
        Logger.logError("TipLayout:showLoading");
    }

    private void hideAllViews() {
        setVisibility(VISIBLE);
        noDataView.setVisibility(GONE);
        netErrorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    //显示内容
    public void showContent() {
        // The visibility of the child pages is left unchanged here; the next show method resets
        // them through hideAllViews.
        setVisibility(GONE);
        Logger.logError("TipLayout:showContent");
    }

    //无数据
    public void showEmpty() {
        // The background is set before hideAllViews here, unlike in showLoading; the order does
        // not matter because hideAllViews does not touch the background.
        setBackgroundResource(R.color.white);
        hideAllViews();
        noDataView.setVisibility(VISIBLE);
        Logger.logError("TipLayout:showEmpty");
    }

    //网络异常
    public void showNetError() {
        setBackgroundResource(R.color.white);
        hideAllViews();
        netErrorView.setVisibility(VISIBLE);
        Logger.logError("TipLayout:showNetError");

    }

    /**
     * This and the setters below change the page views right away, whether or not that page is the
     * one showing.
     */
    public void setEmptyImageResource(int emptyResource) {
        noDataImage.setImageResource(emptyResource);
    }

    public void setEmptyText(String emptyText) {
        noDataText.setText(emptyText);
    }

    public void setErrorImageResource(int errorResource) {
        errorImage.setImageResource(errorResource);
    }

    public void setErrorText(String errorText) {
        this.errorText.setText(errorText);
    }

    public void setTvReloadText(String text) {
        reloadButton.setText(text);
    }

    public void setOnReloadClick(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }
}
