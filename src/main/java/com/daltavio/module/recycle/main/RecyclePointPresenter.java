/*
 * Runs the recycle screen's two server calls through RecycleModel and reports the results to a
 * RecyclePointView. The nearby-point query passes its list to showNearbyPoints. The location
 * upload saves its returned area id in UserPrefs. Every failure is forwarded unchanged to the
 * view's onFailure with its code and message.
 */
package com.daltavio.module.recycle.main;

import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.entity.UserLocationEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.UserPrefs;

import java.util.List;

/**
 * @desc 回收点pesenter
 */

public class RecyclePointPresenter extends BasePresenter<RecyclePointView, RecycleModel> {

  public RecyclePointPresenter(RecyclePointView view) {
    super(view);
  }

  @Override
  protected RecycleModel createModel() {
    return createRecycleModel();
  }

  /**
   * This is separate from createModel so a subclass can supply another RecycleModel.
   */
  protected RecycleModel createRecycleModel() {
    return new RecycleModel();
  }

  public void loadNearbyPoints(String lng, String lat) {
    model.fetchNearbyPoints(lng, lat, new BaseObserver<List<NearbyRecyclePointEntity>>(this) {
      @Override
      protected void onSuccess(List<NearbyRecyclePointEntity> data) {
        view.onSuccess("Success");
        // The list is passed on exactly as received.
        view.showNearbyPoints(data);
      }

      @Override
      protected void onFailure(int code, String msg) {
        view.onFailure(code, msg);
      }
    });
  }

  public void uploadLocation(String lng, String lat) {
    model.uploadLocation(lng, lat, new BaseObserver<UserLocationEntity>(this) {
      @Override
      protected void onSuccess(UserLocationEntity data) {
        view.onSuccess("Success");

        // A null response still counts as success but leaves the stored area id unchanged.
        if (data != null) {
          UserPrefs.getInstance().setAreaId(data.getArea_id());
        }
      }

      @Override
      protected void onFailure(int code, String msg) {
        view.onFailure(code, msg);
      }
    });
  }
}
