/*
 * Connects an AddressView to an AddressModel. Each public method starts one request and turns its
 * outcome into view callbacks, with failures passed on unchanged as a code and a message.
 * Successes reach onSuccess as a fixed tag string the view can switch on. The list load also hands
 * the addresses to showAddresses.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class AddressPresenter extends BasePresenter {

    public AddressPresenter(AddressView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return new AddressModel();
    }

    public void loadAddresses(String userId) {
        ((AddressModel) model).loadAddresses(userId,
                new BaseObserver<List<AddressEntity>>(this) {
                    @Override
                    protected void onSuccess(List<AddressEntity> data) {
                        // The generic success is reported before the list is shown.
                        view.onSuccess("Success");
                        ((AddressView) view).showAddresses(data);
                    }

                    @Override
                    protected void onFailure(int errcode, String msg) {
                        view.onFailure(errcode, msg);
                    }
                });
    }

    public void deleteAddress(String userId, String addressId) {
        ((AddressModel) model).deleteAddress(userId, addressId,
                new BaseObserver<EmptyEntity>(this) {
                    @Override
                    protected void onSuccess(EmptyEntity data) {
                        // The tag is a fixed key, not display text, so the view must compare
                        // against the same string.
                        view.onSuccess("del_address_success");
                    }

                    @Override
                    protected void onFailure(int errcode, String msg) {
                        view.onFailure(errcode, msg);
                    }
                });
    }

    public void setDefaultAddress(String userId, String addrId) {
        ((AddressModel) model).setDefaultAddress(userId, addrId,
                new BaseObserver<EmptyEntity>(this) {
                    @Override
                    protected void onSuccess(EmptyEntity entity) {
                        // Only the tag is passed on; the returned entity is ignored.
                        view.onSuccess("set_default_address_success");
                    }

                    @Override
                    protected void onFailure(int errcode, String msg) {
                        view.onFailure(errcode, msg);
                    }
                });
    }

}
