/*
 * Binds one menu row's icon and title from a PersonalCenterEntity and decides what a tap does. The
 * action is chosen by comparing the row's icon resource with iconIds, so the icon also identifies
 * the row. The actions are the address manager, the online service chat, common questions,
 * settings, or a phone call that MineFragment places after catching the 1006 event.
 */
package com.daltavio.module.mine.main;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.PersonalCenterEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.mine.addressManager.AddressManagerActivity;
import com.daltavio.module.mine.commentQuestion.CommentQuestionActivity;
import com.daltavio.module.mine.setting.SettingActivity;
import com.daltavio.utils.UserPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import org.greenrobot.eventbus.EventBus;

public class TypeOneHolder extends BaseViewHolder {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Replaced on every bind, and the click listener reads it at tap time, so a recycled holder
     * acts on the row it currently shows.
     */
    PersonalCenterEntity personalCenter;

    /**
     * Must hold the same icons MinePresenter gives its TYPE_ONE rows, in this order; a row whose
     * icon matches none of them does nothing on tap.
     */
    int iconIds[] = {R.mipmap.icon_wode_dizhiguanli, R.mipmap.icon_wode_zaixiankefu,
            R.mipmap.icon_wode_changjianwenti, R.mipmap.icon_wode_gerenshezhi, R.mipmap.icon_wode_dianhua};

    public TypeOneHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(BaseEntity item) {
        // The cast relies on MinePresenter giving every TYPE_ONE row a PersonalCenterEntity.
        personalCenter = (PersonalCenterEntity) item.getData();
        if (personalCenter != null) {
            // getImage returns a drawable resource id, which is decoded into a bitmap here.
            ivImage.setImageBitmap(BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), personalCenter.getImage()));
            tvTitle.setText(personalCenter.getTitle());
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalCenter.getImage() == iconIds[0]) {//我的地址
                        ((BaseActivity) context).openActivity(null, AddressManagerActivity.class);
                    } else if (personalCenter.getImage() == iconIds[1]) {//在线客服
                        CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                        // Builds the customer service profile from UserPrefs, where the stored
                        // username, which MineFragment saves from the fetched nickname, fills the
                        // nick name, name and login name.
                        CSCustomServiceInfo csInfo = csBuilder.nickName(UserPrefs.getInstance().getUsername()).name(UserPrefs.getInstance().getUsername()).mobileNo(UserPrefs.getInstance().getPhone())
                                .userId(UserPrefs.getInstance().getUserId()).loginName(UserPrefs.getInstance().getUsername()).address(UserPrefs.getInstance().getLocation()).build();
                        RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", context.getString(R.string.online_service), csInfo);
                    } else if (personalCenter.getImage() == iconIds[2]) {//常见问题
                        ((BaseActivity) context).openActivity(null, CommentQuestionActivity.class);
                    } else if (personalCenter.getImage() == iconIds[3]) {//个人设置
                        ((BaseActivity) context).openActivity(null, SettingActivity.class);
                    } else if (personalCenter.getImage() == iconIds[4]) {//联系电话
                        // Posts the event instead of dialing here, because the call needs a
                        // permission request that MineFragment makes; its Event method handles
                        // 1006.
                        EventBus.getDefault().post(1006);
                    }
                }
            });
        }
    }
}
