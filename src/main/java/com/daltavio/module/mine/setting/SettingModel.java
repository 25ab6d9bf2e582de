/*
 * Empty model that SettingPresenter.createModel returns; it adds nothing to BaseModel.
 */
package com.daltavio.module.mine.setting;

import com.daltavio.module.base.BaseModel;

public class SettingModel extends BaseModel {
}
