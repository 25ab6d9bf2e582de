/*
 * Connects the cooperation screen to CooperateModelImpl: it loads streets and deposit options and
 * submits an application. For the submit it packs twelve form values into a string map under fixed
 * field names before calling the model. Each reply comes back through a BaseObserver bound to this
 * presenter, which forwards data or a status key to mvpView.
 */
package com.daltavio.module.cooperate;

import com.daltavio.entity.StreetEntity;
import com.daltavio.entity.cooperaeEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperatePresenterImpl extends BasePresenter<CooperateView, CooperateModelImpl> {


    public CooperatePresenterImpl(CooperateView getView) {
        super(getView);
    }

    @Override
    protected CooperateModelImpl createModel() {
        return new CooperateModelImpl();
    }

    public void getStreet(String city, String community) {
        mModel.getStreet(city,community, new BaseObserver<List<StreetEntity>>(this) {
            @Override
            protected void onSuccess(List<StreetEntity> list) {
                // No empty check is made, so Success and the list are sent even for an empty list.
                mvpView.onSuccess("Success");
                mvpView.getStreet(list);
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }

    public void rented_equipment_deposit() {
        mModel.rented_equipment_deposit( new BaseObserver<List<cooperaeEntity>>(this) {
            @Override
            protected void onSuccess(List<cooperaeEntity> list) {
                mvpView.rented_equipment_deposit(list);
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }

    public void apply_add(String title, String contacts, String mobile, String province,String city,
                          String district , String addrss, String use_place ,String other,
                          String type_arr,String apply_type , String other_needs) {
        // Each of the twelve keys is put into the map even when its value is null, and key
        // spellings such as addrss are sent exactly as written here.
        Map<String, String> map = new HashMap<>();
        map.put("title",title);
        map.put("contacts", contacts);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district );
        map.put("addrss",addrss );
        map.put("use_place", use_place);
         map.put("other", other);
        map.put("type_arr", type_arr);
        map.put("apply_type", apply_type);
        map.put("other_needs",other_needs );

        mModel.apply_add(map,new BaseObserver<Integer>(this) {
            @Override
            protected void onSuccess(Integer integer) {
                mvpView.onSuccess("apply_cooperate_success");
            }

            @Override
            protected void onError(int code, String message) {
                // Code 100 on the error path counts as a completed application, so the view gets
                // apply_cooperate_success either way; any other code goes on with the server
                // message.
                if (code == 100) {
                    mvpView.onSuccess("apply_cooperate_success");
                } else {
                    mvpView.onError(code, message);
                }
            }
        });
    }


}
