/*
 * Drives the address manager screen: it asks AddressManagerModelImpl to list, delete or set a
 * default address and turns each reply into a view callback. createModel returns the model, and
 * each request gets a BaseObserver bound to this presenter. Successes reach the view as a status
 * key, and the list call then sends the list itself. Errors pass the server code and message
 * through unchanged.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class AddressManagerPresenterImpl extends BasePresenter<AddressManagerView, AddressManagerModelImpl> {

    public AddressManagerPresenterImpl(AddressManagerView getView) {
        super(getView);
    }

    @Override
    protected AddressManagerModelImpl createModel() {
        return new AddressManagerModelImpl();
    }

    public void addressList(String userID) {
        mModel.addressList(userID, new BaseObserver<List<AddressEntity>>(this) {
            @Override
            protected void onSuccess(List<AddressEntity> addressEntities) {
                // Success goes out before the list, and no empty check is made, so an empty list
                // still reaches getAddressList.
                mvpView.onSuccess("Success");
                mvpView.getAddressList(addressEntities);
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

    public void setDefaultAddress(String userID, String address_id) {
        mModel.setDefaultAddress(userID, address_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("set_default_address_success");
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }
}
