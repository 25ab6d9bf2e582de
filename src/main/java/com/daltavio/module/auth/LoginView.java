/*
 * Marker view for the login screen; it adds nothing to BaseView.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseView;

public interface LoginView extends BaseView {
}
