/*
 * Declares the callbacks that RecyclePresenter invokes on the main thread with each request's
 * result, and ScanCodeActivity implements them. The onSuccess and onFailure calls the presenter
 * also makes come from BaseView.
 */
package com.daltavio.module.recycle.scanCode;

import com.daltavio.entity.GoodsInforamtionEntity;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.entity.SweepCodeEntity;
import com.daltavio.module.base.BaseView;

public interface ScanCodeView extends BaseView {
    void onGoodsInfo(GoodsInforamtionEntity entity);

    void onGoodsDetailId(int goodsId);

    void onSweepCode(SweepCodeEntity entity, String bucketUrl);

    void onCabinetScan(int returnNumber, String bucketUrl);

    void onRecycleTimeStamp(String data);

    void onTablewareResult(RecycleTablewareEntity entity);
}
