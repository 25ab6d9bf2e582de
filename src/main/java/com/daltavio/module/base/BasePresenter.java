/*
 * Holds a view, a model from createModel, and a lazily created CompositeDisposable that observers
 * add their subscriptions to. detachView drops the view and disposes every held subscription.
 */
package com.daltavio.module.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V view;
    protected M model;
    protected CompositeDisposable disposables;

    public BasePresenter(V view) {
        this.view = view;
        // createModel runs inside this superclass constructor, before subclass field initializers,
        // so it must not rely on subclass fields.
        this.model = createModel();
    }

    protected abstract M createModel();

    public void detachView() {
        view = null;
        clearDisposables();
    }

    public void clearDisposables() {
        if (disposables != null && disposables.size() != 0) {
            disposables.clear();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
