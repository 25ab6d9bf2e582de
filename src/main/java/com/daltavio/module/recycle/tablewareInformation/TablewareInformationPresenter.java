/*
 * Connects the view and the model for the nearby-points request: loadNearbyPoints asks the model
 * to fetch, and the observer's callbacks, delivered on the main thread, report back to the view.
 */
package com.daltavio.module.recycle.tablewareInformation;

import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class TablewareInformationPresenter extends BasePresenter {
    public TablewareInformationPresenter(TablewareInformationView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected TablewareInformationModel newModel(){
        return new TablewareInformationModel();
    }

    /**
     * On success the view receives onSuccess before the list is shown. On failure only the code
     * and message are forwarded, with no list update, so the adapter keeps its previous contents.
     */
    public void loadNearbyPoints(String lnt,String lat){
        ((TablewareInformationModel) model).fetchNearbyPoints(lnt, lat, new BaseObserver<List<NearbyRecyclePointEntity>>(this) {
            @Override
            protected void onSuccess(List<NearbyRecyclePointEntity> list) {
                ((TablewareInformationView) TablewareInformationPresenter.this.view).onSuccess("Success");
                ((TablewareInformationView) TablewareInformationPresenter.this.view).showRecyclePoints(list);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((TablewareInformationView) TablewareInformationPresenter.this.view).onFailure(code, msg);
            }
        });
    }
}
