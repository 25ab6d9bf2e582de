/*
 * Marker view used with EmptyPresenter; it adds nothing to BaseView.
 */
package com.daltavio.module.base;

public interface EmptyView extends BaseView {
}
