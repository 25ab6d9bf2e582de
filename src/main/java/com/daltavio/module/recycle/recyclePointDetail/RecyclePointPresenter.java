/*
 * Connects RecyclePointView to RecyclePointModel: loadRecyclePoint asks the model for a point's
 * detail and forwards the outcome to the view. On success, the view gets onSuccess("Success")
 * followed by showRecyclePoint with the data; on failure, it gets the error code and message.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class RecyclePointPresenter extends BasePresenter {
    public RecyclePointPresenter(RecyclePointView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // Delegates to newModel so a subclass can supply another model; the cast in
        // loadRecyclePoint needs the result to be a RecyclePointModel.
        return newModel();
    }

    protected RecyclePointModel newModel(){
        return new RecyclePointModel();
    }

    //获取回收点数据
    public void loadRecyclePoint(String lnt,String lat,String rp_id){
        ((RecyclePointModel) model).requestRecyclePoint(lnt, lat,rp_id,new BaseObserver<RecyclePointEntity>(this) {
            @Override
            protected void onSuccess(RecyclePointEntity data) {
                ((RecyclePointView)view).onSuccess("Success");
                ((RecyclePointView)view).showRecyclePoint(data);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((RecyclePointView)view).onFailure(errorCode, msg);
            }
        });
    }
}
