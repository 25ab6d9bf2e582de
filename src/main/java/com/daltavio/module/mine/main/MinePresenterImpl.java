/*
 * Supplies the view with its data. getListData builds a fixed menu from app resources and hands it
 * to the view. userInfo asks MineModelImpl for a user's details and forwards either the entity or
 * the error to the view. Neither method reads or writes anything the other sets, so neither
 * depends on the other having run.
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

public class MinePresenterImpl extends BasePresenter<MineView, MineModelImpl> {

    public MinePresenterImpl(MineView mvpView) {
        super(mvpView);
    }

    @Override
    protected MineModelImpl createModel() {
        return new MineModelImpl();
    }

    /**
     * 获取列表的数据
     */
    protected void getListData() {
        // The list is rebuilt on every call and holds seven entries: five TYPE_ONE icon-and-label
        // rows and two TYPE_TWO entries with no payload, placed after the third and fourth rows.
        List<BaseEntity> mList = new ArrayList<>();
        //type为101时，显示type为1的布局，type为102时，显示type为2的布局
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_dizhiguanli, MyApplication.getInstance().getString(R.string.delivery_address))));
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_zaixiankefu, MyApplication.getInstance().getString(R.string.online_service))));
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_changjianwenti, MyApplication.getInstance().getString(R.string.common_question))));
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_TWO, false, false, null));
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_gerenshezhi, MyApplication.getInstance().getString(R.string.personal_setting))));
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_TWO, false, false, null));
        // The phone label comes from a format string resource, with the number supplied as its
        // format argument.
        mList.add(new BaseEntity(PersonalCenterAdapter.TYPE_ONE, false, false, new PersonalCenterEntity(R.mipmap.icon_wode_dianhua, MyApplication.getInstance().getString(R.string.contact_phone_number, "000-00000000"))));


        mvpView.showMenuItems(mList);
    }

    /**
     * 用户信息
     * @param userId
     */
    public void userInfo(String userId) {
        mModel.userInfo(userId, new BaseObserver<UserInfoEntity>(this) {
            @Override
            protected void onSuccess(UserInfoEntity entity) {
                // The view gets the "Success" notice before the user entity.
                mvpView.onSuccess("Success");
                mvpView.showUserInfo(entity);
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }
}
