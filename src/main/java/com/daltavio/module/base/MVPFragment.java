/*
 * Fragment counterpart of MVPActivity: it makes the presenter in onCreate and detaches it in
 * onDestroy. Success hides loading, and failure hides loading and shows the message in a toast.
 */
package com.daltavio.module.base;

import android.os.Bundle;

import com.daltavio.utils.ToastUtils;

public abstract class MVPFragment<P extends BasePresenter> extends BaseFragment implements BaseView{
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike MVPActivity, the presenter is created after super.onCreate, so base-fragment code
        // run inside that call cannot use it.
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onFailure(int code, String message) {
        hideLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(String method) {
        hideLoading();
    }

    protected abstract P createPresenter();
}
