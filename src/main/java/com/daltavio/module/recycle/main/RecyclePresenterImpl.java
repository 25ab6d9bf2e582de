/*
 * Asks the model for the recycle points near a coordinate pair and forwards the result to the
 * view. On success it reports "Success" before passing the list; on failure it forwards the error
 * code and message.
 */
package com.daltavio.module.recycle.main;

import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class RecyclePresenterImpl extends BasePresenter<RecycleView, RecycleModelImpl> {

    /**
     * The coordinates stay strings the whole way, and this method does no parsing or range check
     * before the model puts them in the request map.
     */
    public void getRecyclePointData(String lnt, String lat) {
        mModel.index(lnt, lat, new BaseObserver<List<NearbyRecyclePointEntity>>(this) {
            @Override
            protected void onSuccess(List<NearbyRecyclePointEntity> nearbyRecyclePointEntityList) {
                mvpView.onSuccess("Success");
                mvpView.setRecyclePointData(nearbyRecyclePointEntityList);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public RecyclePresenterImpl(RecycleView recycleView) {
        super(recycleView);
    }

    @Override
    protected RecycleModelImpl createModel() {
        return new RecycleModelImpl();
    }

}
