/*
 * Lists the callbacks the presenter calls with each login poll result and with the recycle upload
 * result.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.entity.RecycleSuccessEntity;
import com.daltavio.module.base.BaseView;

public interface ScanCodeRecycleView extends BaseView {

    void onLoginChecked(RecycleIsLoginEntity recycleIsLoginEntity);

    void onRecycleSuccess(RecycleSuccessEntity recycleSuccessEntity);
}
