/*
 * Marker view for the registration screen; it adds nothing to BaseView.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseView;

public interface RegisterView extends BaseView {
}
