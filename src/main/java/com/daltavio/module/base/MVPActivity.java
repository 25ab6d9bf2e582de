/*
 * Activity base that creates its presenter and detaches it in onDestroy. It answers BaseView
 * callbacks by hiding loading, and on failure it also shows the message in a toast.
 */
package com.daltavio.module.base;

import android.os.Bundle;

import com.daltavio.utils.ToastUtils;

public abstract class MVPActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it already exists for anything the
        // base activity runs during creation.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    protected abstract P createPresenter();

    @Override
    public void onSuccess(String method) {
        hideLoading();
    }

    @Override
    public void onFailure(int code, String message) {
        hideLoading();
        ToastUtils.showToast(message);
    }
}
