/*
 * Marker view type for the password-reset screen that adds nothing to BaseView.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseView;

public interface ModifyPasswordView extends BaseView {
}
