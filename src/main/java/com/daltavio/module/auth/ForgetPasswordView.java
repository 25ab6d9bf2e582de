/*
 * Marker view for the password-reset screen; it adds nothing to BaseView.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseView;

public interface ForgetPasswordView extends BaseView {
}
