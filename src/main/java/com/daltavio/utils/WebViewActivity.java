/*
 * Launched through start with a title and url in the Intent. initView reads the title and prepares
 * the WebView, and initData then loads the url, which relies on initView having set webView first.
 */
package com.daltavio.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltavio.R;
import com.daltavio.module.base.BaseActivity;

/**
 * 显示一个网页：标题栏显示 title，内容加载 url
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private WebView webView;

    /**
     * @param extras 额外放进 Intent 的参数，可以为 null
     */
    public static void start(Context context, String title, String url, Bundle extras) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // These are put after extras, so a title or url key inside extras is overwritten by the
        // arguments.
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        webView = findViewById(R.id.web_view);
        // JavaScript is switched on for every page shown here.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of handing the url to a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
