/*
 * Presenter for screens that need no requests, paired with the empty model that createModel
 * returns.
 */
package com.daltavio.module.base;

public class EmptyPresenterImpl extends BasePresenter<EmptyView,EmptyModelImpl> {
    public EmptyPresenterImpl(EmptyView mvpView) {
        super(mvpView);
    }

    @Override
    protected EmptyModelImpl createModel() {
        return new EmptyModelImpl();
    }
}
