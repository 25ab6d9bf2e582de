/*
 * Connects the address edit screen to EditAddressModelImpl: it adds or edits an address, loads
 * streets for a city and community, and deletes an address. Each method forwards its arguments
 * unchanged to the model with a BaseObserver bound to this presenter. On success the view gets a
 * status key naming the action; on failure the server code and message pass straight through.
 * createModel returns the EditAddressModelImpl that the methods reach through mModel.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.StreetEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class EditAddressPresenterImpl extends BasePresenter<EditAddressView, EditAddressModelImpl> {

    public void addAddress(String userID, String contact, String mobile,
                           String province, String city, String district,
                           String street, String address, int is_default) {
        // is_default stays an int here; the model turns it into a string for the request.
        mModel.addAddress(userID, contact, mobile,
                province, city, district,
                street, address, is_default, new BaseObserver<EmptyEntity>(this) {
                    @Override
                    protected void onSuccess(EmptyEntity emptyEntity) {
                        mvpView.onSuccess("add_address_success");
                    }

                    @Override
                    protected void onError(int code, String message) {
                        mvpView.onError(code, message);
                    }
                });
    }

    public void editAddress(String userID, String contact, String mobile,
                            String province, String city, String district,
                            String street, String address, int is_default, String addr_id) {
        // Most of the arguments are Strings in a fixed order, so a swapped pair such as city and
        // district would still compile and send each value under the wrong key.
        mModel.editAddress(userID, contact, mobile,
                province, city, district, street,
                address, is_default, addr_id, new BaseObserver<EmptyEntity>(this) {
                    @Override
                    protected void onSuccess(EmptyEntity emptyEntity) {
                        mvpView.onSuccess("edit_address_success");
                    }

                    @Override
                    protected void onError(int code, String message) {
                        mvpView.onError(code, message);
                    }
                });
    }

    public void getStreet(String city,String community) {
        mModel.getStreet(city,community, new BaseObserver<List<StreetEntity>>(this) {
            @Override
            protected void onSuccess(List<StreetEntity> list) {
                // Success goes out before the list, with no empty check.
                mvpView.onSuccess("Success");
                mvpView.getStreet(list);
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }

    public void delAddress(String userID, String address_id) {
        mModel.deleteAddress(userID, address_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("del_address_success");
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }

    public EditAddressPresenterImpl(EditAddressView getView) {
        super(getView);
    }

    @Override
    protected EditAddressModelImpl createModel() {
        return new EditAddressModelImpl();
    }

}
