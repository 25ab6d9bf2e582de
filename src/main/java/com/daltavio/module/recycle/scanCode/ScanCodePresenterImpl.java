/*
 * Presenter for the scan screen. Each public method forwards its arguments to the model and maps
 * success to its own view callback: scanCodeSuccess for the user equipment scan and
 * scanTablewareSuccess for a goods code. Both map failures to the shared onError.
 */
package com.daltavio.module.recycle.scanCode;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ScanCodePresenterImpl extends BasePresenter<ScanCodeView, ScanCodeModelImpl> {

    public ScanCodePresenterImpl(ScanCodeView mvpView) {
        super(mvpView);
    }

    @Override
    protected ScanCodeModelImpl createModel() {
        return new ScanCodeModelImpl();
    }

    public void userEquipment(String id, String re_number) {
        mModel.userEquipment(id, re_number, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String obj) {
                // No generic "Success" notice is sent before the result here, unlike the detail
                // and QR code presenters.
                mvpView.scanCodeSuccess(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void scanGoods(String re_number) {
        mModel.scanGoods(re_number, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String obj) {
                mvpView.scanTablewareSuccess(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
