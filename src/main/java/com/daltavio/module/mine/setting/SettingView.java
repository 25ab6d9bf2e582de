/*
 * Callback that lets SettingPresenter show the cache size on the settings screen.
 */
package com.daltavio.module.mine.setting;

import com.daltavio.module.base.BaseView;

public interface SettingView extends BaseView {
    void showCacheSize(String size);
}
