/*
 * Gives the personal centre screen its data. The menu rows are built in memory from icons and
 * strings, while user info is fetched through MineDataModel and the outcome is forwarded to the
 * MineView. The view and model fields are inherited, and the model comes from createModel.
 */
package com.daltavio.module.mine.main;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.PersonalCenterEntity;
import com.daltavio.entity.UserInfoEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineView, MineDataModel> {

    public MinePresenter(MineView view) {
        super(view);
    }

    @Override
    protected MineDataModel createModel() {
        return new MineDataModel();
    }

    /**
     * List order is display order. The TYPE_TWO rows carry no data and sit between TYPE_ONE rows.
     * Each TYPE_ONE icon also tells TypeOneHolder which action a tap runs, so these icons must
     * match its iconIds.
     */
    protected void loadMenuItems() {
        List<BaseEntity> items = new ArrayList<>();
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_dizhiguanli, MyApplication.getInstance().getString(R.string.delivery_address))));
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_zaixiankefu, MyApplication.getInstance().getString(R.string.online_service))));
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_changjianwenti, MyApplication.getInstance().getString(R.string.common_question))));
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_TWO, false, false, null));
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_gerenshezhi, MyApplication.getInstance().getString(R.string.personal_setting))));
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_TWO, false, false, null));
        // The phone number is formatted into the contact_phone_number text. This row's icon makes
        // TypeOneHolder post the 1006 event when tapped.
        items.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_dianhua, MyApplication.getInstance().getString(R.string.contact_phone_number, "020-12345678"))));
        view.showMenuItems(items);
    }

    public void loadUserInfo(String userId) {
        // On success the view first gets a plain success report and then the entity. On failure
        // the code and message are passed on unchanged.
        model.requestUserInfo(userId, new BaseObserver<UserInfoEntity>(this) {
            @Override
            protected void onSuccess(UserInfoEntity userInfoEntity) {
                view.onSuccess("Success");
                view.showUserInfo(userInfoEntity);
            }
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                view.onFailure(errorCode, errorMsg);
            }
        });
    }
}
