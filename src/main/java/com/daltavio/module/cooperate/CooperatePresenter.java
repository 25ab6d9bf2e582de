/*
 * Turns requests from the cooperation screen into CooperateModel calls and routes each result back
 * to the stored view cast to CooperateView. Every call gets a BaseObserver tied to this presenter;
 * its onSuccess and onFailure pick which view callback runs. submitApply converts the form's
 * strings into a map under the server's field names before sending it.
 */
package com.daltavio.module.cooperate;

import com.daltavio.entity.StreetEntity;
import com.daltavio.entity.cooperaeEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperatePresenter extends BasePresenter {

  public CooperatePresenter(CooperateView view) {
    super(view);
  }

  /**
   * Delegates to createCooperateModel, so a subclass can override that method to supply a
   * different model.
   */
  @SuppressWarnings("ALL")
  @Override
  protected CooperateModel createModel() {
    return createCooperateModel();
  }

  @SuppressWarnings("ALL")
  protected CooperateModel createCooperateModel() {
    return new CooperateModel();
  }

  /**
   * On success the view first gets the "Success" message and then the street list.
   */
  public void requestStreets(String userId, String areaId) {
    ((CooperateModel) model).loadStreets(userId, areaId, new BaseObserver<List<StreetEntity>>(this) {
      @Override
      protected void onSuccess(List<StreetEntity> streetEntities) {
        ((CooperateView) view).onSuccess("Success");
        ((CooperateView) view).showStreets(streetEntities);
      }

      @Override
      protected void onFailure(int code, String msg) {
        ((CooperateView) view).onFailure(code, msg);
      }
    });
  }

  /**
   * Failures go to the view unchanged; success only hands over the list.
   */
  public void  requestCooperates(){
    ((CooperateModel) model).loadCooperates(new BaseObserver<List<cooperaeEntity>>(this) {
      @Override
      protected void onSuccess(List<cooperaeEntity> cooperatEntity) {

        ((CooperateView)view).showCooperates(cooperatEntity);
      }

      @Override
      protected void onFailure(int code, String msg) {
        ((CooperateView)view).onFailure(code,msg);
      }
    });
  }
  /**
   * Every argument is passed through as a string, and nothing is checked here before sending.
   */
  public void submitApply(String applyUnit
      , String contacts
      , String contactPhone
      , String provinceId
      , String cityId
      , String districtId
      , String addressDetail
      , String site
      , String other
      , String typeArr
      , String applyType
      , String otherNeeds) {
    // Each argument is stored under a fixed key; for example applyUnit "Acme" becomes title=Acme
    // and contactPhone becomes mobile. Null arguments are kept as null values.
    Map<String, String> params = new HashMap<>();
    params.put("title", applyUnit);
    params.put("contacts", contacts);
    params.put("mobile", contactPhone);
    params.put("province", provinceId);
    params.put("city", cityId);
    params.put("district", districtId);
    params.put("addrss", addressDetail);
    params.put("use_place", site);
    params.put("other", other);
    params.put("type_arr", typeArr);
    params.put("apply_type", applyType);
    params.put("other_needs", otherNeeds);
    ((CooperateModel) model).applyCooperate(params, new BaseObserver<Integer>(this) {
      // The returned Integer is ignored, and the view gets only the message key.
      @Override
      protected void onSuccess(Integer integer) {
        ((CooperateView) view).onSuccess("apply_cooperate_success");
      }

      @Override
      protected void onFailure(int code, String msg) {
        // 100 is also treated as a successful application
        if (code == 100) {
          ((CooperateView) view).onSuccess("apply_cooperate_success");
        } else {
          if (code != 100) {
            ((CooperateView) view).onFailure(code, msg);
          }
        }

      }
    });
  }
}
