/*
 * Connects ScanCodeView to RecycleModel. Each load or submit method calls the matching model
 * method with an anonymous BaseObserver typed to the expected reply. That observer forwards
 * success data to one view callback and every failure to view.onFailure with its code and message.
 * The inherited model and view fields are cast back to RecycleModel and ScanCodeView, and the
 * model comes from createModel through newModel. The sweep-code, sweep-micro and serial-number
 * flows call onSuccess("Success") before their specific callback. loadSweepCode and
 * submitSweepMicro hand their url argument back with the result, so the activity can chain the
 * next request.
 */
package com.daltavio.module.recycle.scanCode;

import com.daltavio.entity.GoodsInforamtionEntity;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.entity.SweepCodeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class RecyclePresenter extends BasePresenter {
    public RecyclePresenter(ScanCodeView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // newModel returns the concrete RecycleModel, which the casts below rely on; a subclass
        // overriding it must still return a RecycleModel.
        return newModel();
    }

    protected RecycleModel newModel() {
        return new RecycleModel();
    }

    /**
     * reNumber is sent as the re_number; ScanCodeActivity passes the url's last path segment
     * here.
     */
    public void loadTimeStamp(String userId, String reNumber) {
        ((RecycleModel) model).submitReNumber(userId, reNumber, new BaseObserver<String>(this) {
            // Called on the main thread because the model observes on
            // AndroidSchedulers.mainThread().
            @Override
            protected void onSuccess(String data) {
                ((ScanCodeView) view).onRecycleTimeStamp(data);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((ScanCodeView) view).onFailure(errorCode, msg);
            }
        });
    }

    public void loadGoodsInfo(String path) {
        ((RecycleModel) model).fetchGoodsInfo(path, new BaseObserver<GoodsInforamtionEntity>(this) {
            @Override
            protected void onSuccess(GoodsInforamtionEntity data) {
                ((ScanCodeView) view).onGoodsInfo(data);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((ScanCodeView) view).onFailure(errorCode, msg);
            }
        });
    }

    /**
     * The Integer reply is passed to onGoodsDetailId, which takes an int, so it is unboxed at the
     * call.
     */
    public void loadGoodsCount(String goodsId) {
        ((RecycleModel) model).fetchGoodsCount(goodsId, new BaseObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer data) {
                ((ScanCodeView) view).onGoodsDetailId(data);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((ScanCodeView) view).onFailure(errorCode, msg);
            }
        });
    }

    /**
     * The scanned url is captured and returned with the entity, where the activity reuses it as
     * the bucket URL or takes its last path segment.
     */
    public void loadSweepCode(String url, String type) {
        ((RecycleModel) model).fetchSweepCode(url, type, new BaseObserver<SweepCodeEntity>(this) {
            @Override
            protected void onSuccess(SweepCodeEntity data) {
                ((ScanCodeView) view).onSuccess("Success");
                ((ScanCodeView) view).onSweepCode(data, url);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((ScanCodeView) view).onFailure(errorCode, msg);
            }
        });
    }

    /**
     * bucketUrl is echoed to onCabinetScan, which passes it on to the next screen as scrambling.
     */
    public void submitSweepMicro(String userId, String lnt, String lat, String bucketUrl, String rpId
            , String reId) {
        ((RecycleModel) model).submitSweepMicro(userId, lnt, lat, bucketUrl, rpId, reId, new BaseObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer data) {
                ((ScanCodeView) view).onSuccess("Success");
                ((ScanCodeView) view).onCabinetScan(data, bucketUrl);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((ScanCodeView) view).onFailure(errorCode, msg);
            }
        });
    }

    /**
     * On success, onTablewareResult receives the entity that ScanCodeActivity returns to its
     * caller.
     */
    public void submitSerialNumber(String userId, String lnt, String lat, String serialNumber,
                                   String bucketUrl, String rpId, String reId) {
        ((RecycleModel) model).submitSerialNumber(userId, lnt, lat, serialNumber, bucketUrl, rpId, reId, new BaseObserver<RecycleTablewareEntity>(this) {
            @Override
            protected void onSuccess(RecycleTablewareEntity data) {
                ((ScanCodeView) view).onSuccess("Success");
                ((ScanCodeView) view).onTablewareResult(data);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((ScanCodeView) view).onFailure(errorCode, msg);
            }
        });
    }
}
