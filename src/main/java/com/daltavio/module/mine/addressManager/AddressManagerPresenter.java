/*
 * Presenter that sends address add, edit and delete requests and street lookups to an
 * AddressEditModel, then passes each result back to the view. Each public method casts the
 * inherited model to AddressEditModel and passes a BaseObserver bound to this presenter. On
 * success the view gets a fixed key string. On failure the code and message go through unchanged.
 * createModel delegates to newModel, so a subclass that overrides newModel still supplies the type
 * those casts need.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.StreetEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class AddressManagerPresenter extends BasePresenter {

    public AddressManagerPresenter(AddressManagerView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * The return type is AddressEditModel, so any override still satisfies the casts in the
     * request methods.
     */
    protected AddressEditModel newModel() {
        return new AddressEditModel();
    }

    /**
     * Success reports "add_address_success". Edit and delete reach the same view.onSuccess, so
     * this key is what tells the view which action finished. checkedStatus is passed through
     * untouched.
     */
    public void addAddress(String userId, final String contact, final String mobile,
                           final String provinceId, final String cityId, final String districtId,
                           final String streetId, final String detail, int checkedStatus) {
        ((AddressEditModel) model).saveAddress(userId, contact, mobile,
                provinceId, cityId, districtId,
                streetId, detail, checkedStatus, new BaseObserver<EmptyEntity>(this) {
                    @Override
                    protected void onSuccess(EmptyEntity emptyEntity) {
                        view.onSuccess("add_address_success");
                    }

                    @Override
                    protected void onFailure(int code, String errorMessage) {
                        view.onFailure(code, errorMessage);
                    }
                });
    }

    /**
     * Takes the same fields as addAddress plus id, which selects the address to update, and
     * reports "edit_address_success" on success.
     */
    public void editAddress(String userId, final String contact, final String mobile,
                            final String provinceId, final String cityId, final String districtId,
                            final String streetId, final String detail, int checkedStatus, String id) {
        ((AddressEditModel) model).updateAddress(userId, contact, mobile,
                provinceId, cityId, districtId,
                streetId, detail, checkedStatus, id,
                new BaseObserver<EmptyEntity>(this) {
                    @Override
                    protected void onSuccess(EmptyEntity emptyEntity) {
                        view.onSuccess("edit_address_success");
                    }

                    @Override
                    protected void onFailure(int code, String errorMessage) {
                        view.onFailure(code, errorMessage);
                    }
                });
    }

    /**
     * On success the view first gets the generic "Success" notice, then the list through
     * showStreets. The cast to AddressManagerView relies on the constructor only accepting that
     * type.
     */
    public void getStreets(String userId, String districtId) {
        ((AddressEditModel) model).loadStreets(userId, districtId, new BaseObserver<List<StreetEntity>>(this) {
            @Override
            protected void onSuccess(List<StreetEntity> streetEntities) {
                view.onSuccess("Success");
                ((AddressManagerView) view).showStreets(streetEntities);
            }

            @Override
            protected void onFailure(int code, String errorMessage) {
                view.onFailure(code, errorMessage);
            }
        });
    }

    /**
     * Reports "del_address_success" on success. Failures go to the view exactly as the model
     * delivers them.
     */
    public void deleteAddress(String userId, String addressId) {
        ((AddressEditModel) model).deleteAddress(userId, addressId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                view.onSuccess("del_address_success");
            }

            @Override
            protected void onFailure(int code, String errorMessage) {
                view.onFailure(code, errorMessage);
            }
        });
    }
}
