/*
 * updateVisibility derives one flag from four conditions: view created, resumed, not hidden, and
 * user-visible hint. It calls onVisibilityChanged only when that flag flips, so every lifecycle
 * and pager callback that might change it simply re-evaluates. The visible and shownOnce fields
 * are the shared state. shownOnce survives onDestroyView, so firstVisible is true once per
 * fragment instance. Loading-dialog calls and activity launches go through the host activity.
 */
package com.daltavio.module.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab and page fragment: inflates getLayoutId, binds the ButterKnife fields, then runs
 * the hooks initArguments, initView, initData and initListener. onVisibilityChanged reports when
 * the page is shown to or hidden from the user, whether through a pager or show/hide.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Captured in onCreateView; null before that.
     */
    protected Activity context;
    private View contentView;
    private Unbinder unbinder;
    private boolean visible;
    /**
     * Never reset, so a recreated view does not report a first show again.
     */
    private boolean shownOnce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment container adds the returned view itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // initArguments runs first, so later hooks can use values read from the arguments.
        initArguments();
        initView();
        initData();
        initListener();
        return contentView;
    }

    protected abstract int getLayoutId();

    protected void initArguments() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Called when the page becomes visible to the user or stops being visible; firstVisible is true
     * the first time it is shown.
     */
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
    }

    private void updateVisibility() {
        // All four must hold. For example, a resumed page in a pager whose hint is false counts as
        // not visible, and a hint arriving before the view exists yields false.
        boolean now = contentView != null && isResumed() && !isHidden() && getUserVisibleHint();
        // Only transitions are reported; repeated callbacks with the same outcome send nothing.
        if (now != visible) {
            visible = now;
            // first is true only on the first false-to-true flip; e.g. shown, hidden, shown
            // reports (true,true), (false,false), (true,false).
            boolean first = now && !shownOnce;
            if (now) {
                shownOnce = true;
            }
            onVisibilityChanged(now, first);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers may call this before onCreateView; the contentView check keeps that early call
        // from reporting visible.
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        // Hides the host's shared dialog while the host is still there to own it.
        hideLoading();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // With the view gone, any later visibility check yields false until the view is recreated.
        contentView = null;
    }

    public void openActivity(Bundle bundle, Class<?> cls) {
        ((BaseActivity) context).openActivity(bundle, cls);
    }

    public void openActivityForResult(Bundle bundle, int requestCode, Class<?> cls) {
        // Started from the fragment rather than the host, so the result is delivered to this
        // fragment's onActivityResult.
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoading() {
        // Hosts that are not a BaseActivity show no dialog.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
    }

    public void hideLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }
}
