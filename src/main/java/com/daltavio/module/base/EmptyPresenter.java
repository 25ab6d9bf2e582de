/*
 * Presenter pairing EmptyView with EmptyModel for screens that need no requests of their own.
 */
package com.daltavio.module.base;

public class EmptyPresenter extends BasePresenter<EmptyView, EmptyModel> {
    public EmptyPresenter(EmptyView view) {
        super(view);
    }

    @Override
    protected EmptyModel createModel() {
        return new EmptyModel();
    }
}
