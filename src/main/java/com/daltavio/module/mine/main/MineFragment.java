/*
 * Drives the personal centre screen, which has a grid of order and wallet shortcuts, a list of
 * menu rows, and the user's avatar and nickname. initView fills the grid, then asks MinePresenter
 * for the menu rows and for the current user's info. The presenter answers through showMenuItems,
 * showUserInfo or onFailure. A failure switches the TipLayout to its network error view, and its
 * reload sends the request again. Taps on the grid and on the header views open other activities.
 * The menu's phone row posts the integer 1006 on EventBus, and Event catches it, gets CALL_PHONE
 * permission if needed, then dials.
 */
package com.daltavio.module.mine.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.UserInfoEntity;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.module.booking.deposit.main.MyDepositActivity;
import com.daltavio.module.mine.geliWallet.main.GeliWalletActivity;
import com.daltavio.module.mine.myMessage.MyMessageActivity;
import com.daltavio.module.mine.myOrder.MyOrderActivity;
import com.daltavio.module.mine.myRecycle.main.MyRecycleActivity;
import com.daltavio.module.mine.other.PersonnalSettingActivity;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.glide.ImageLoader;
import com.daltavio.widget.CircleImageView;
import com.daltavio.widget.NGridView;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MVPFragment<MinePresenter> implements MineView {
    @BindView(R.id.gridView)
    NGridView gridView;
    /**
     * Adapter for the eight grid cells built in initView; kept in a field so it lives as long as
     * the fragment.
     */
    private SimpleAdapter orderAdapter;
    @BindView(R.id.n_recyclerView)
    NRecyclerView nRecyclerView;

    @Override
    protected MinePresenter createPresenter() {
        // Goes through newPresenter, so a subclass that overrides newPresenter changes the
        // presenter used here.
        return newPresenter();
    }

    private String paramValue;
    /**
     * Holds the menu rows; showMenuItems replaces its contents.
     */
    private PersonalCenterAdapter adapter;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.person_data)
    LinearLayout personData;
    @BindView(R.id.ll_view_all_order)
    LinearLayout llViewAllOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * The value travels in the argument bundle under the key "param1", where initArguments reads
     * it back; unlike a constructor field, fragment arguments are restored when Android recreates
     * the fragment.
     */
    public static MineFragment newInstance(String param1) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        // Registering here lets the 1006 event posted by a menu row reach Event; onDestroy is the
        // matching unregister.
        EventBus.getDefault().register(this);
        // Arguments are null when the fragment was made with the bare constructor instead of
        // newInstance, and paramValue then stays null.
        if (getArguments() != null) {
            paramValue = getArguments().getString("param1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        //初始化顶部图标
        int iconIds[] = {R.mipmap.icon_wode_daizhifu, R.mipmap.icon_wode_daipeisong, R.mipmap.icon_wode_daiqianshou,
                R.mipmap.icon_wode_shouhou, R.mipmap.icon_wode_geliqianbao, R.mipmap.icon_wode_wodeyajin, R.mipmap.icon_wode_wodehuishou, 0};
        // iconIds and textItems are paired by index, so they must keep the same length and order.
        // The click switch in initListener is keyed by position. The eighth entry (icon 0, empty
        // text) is a filler cell that no case handles.
        String textItems[] = {getString(R.string.wait_pay), getString(R.string.wait_dispatch), getString(R.string.wait_sign), getString(R.string.customer_service),
                getString(R.string.geli_wallet), getString(R.string.my_deposti), getString(R.string.my_recycle), ""};
        // One map per grid cell; the "image" and "text" keys are the ones SimpleAdapter maps onto
        // iv_icon and tv_item below.
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < iconIds.length; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", iconIds[i]);
            listItem.put("text", textItems[i]);
            listItems.add(listItem);
        }
        //创建并配置适配器
        orderAdapter = new SimpleAdapter(getContext(), listItems, R.layout.item_personal_center_order_list,
                new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_item});
        //为gridView配置适配器
        gridView.setAdapter(orderAdapter);

        adapter = new PersonalCenterAdapter(getContext());
        nRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        nRecyclerView.setAdapter(adapter);
        // Menu rows are built in memory and shown at once, while user info comes back later
        // through showUserInfo or onFailure.
        presenter.loadMenuItems();
        presenter.loadUserInfo(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // After initData, the user info request is sent again; a success brings the
                // TipLayout back to content in showUserInfo.
                initData();
                presenter.loadUserInfo(MyApplication.getInstance().getCurrentUserId());
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of iconIds and textItems in initView.
                switch (position) {
                    case 0://待付款
                    case 1://待配送
                    case 2://待签收
                    case 3://售后
                        Bundle bundle = new Bundle();
                        // Order types count from 1, so the cell at position 0 sends type 1 and the
                        // one at position 3 sends type 4.
                        bundle.putInt("type", position + 1);
                        openActivity(bundle, MyOrderActivity.class);
                        break;
                    case 4://个粒钱包
                        openActivity(null, GeliWalletActivity.class);
                        break;
                    case 5://我的押金
                        openActivity(null, MyDepositActivity.class);
                        break;
                    case 6://我的回收物
                        openActivity(null, MyRecycleActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The presenter gets this fragment as its MineView, so its results come back to showMenuItems,
     * showUserInfo and onFailure below.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    /**
     * Passing true makes the adapter drop any rows already shown, so loading the menu a second
     * time does not double the list.
     */
    @Override
    public void showMenuItems(List<BaseEntity> items) {
        //展示数据
        adapter.setItems(items, true);
    }

    @Override
    public void showUserInfo(UserInfoEntity userInfoEntity) {
        // A result arrived, so any error view from an earlier failure is replaced by the content.
        mTipLayout.showContent();
        // An empty avatar or nickname leaves both the shown value and the stored one as they were.
        if (!TextUtils.isEmpty(userInfoEntity.getAvatar())) {
            // The entity holds only a file name; the full address is the base_url string, then
            // "upload/images/", then that name.
            ImageLoader.getInstance().loadImage(context, getString(R.string.base_url) + "upload/images/" + userInfoEntity.getAvatar(), avatar);
            UserPrefs.getInstance().setUseravatar(userInfoEntity.getAvatar());
        }
        if (!TextUtils.isEmpty(userInfoEntity.getNickname())) {
            tvUsername.setText(userInfoEntity.getNickname());
            // The stored nickname is what TypeOneHolder later reads back as the username for the
            // online service chat.
            UserPrefs.getInstance().setUsername(userInfoEntity.getNickname());
        }
    }

    @OnClick({R.id.person_data, R.id.ll_view_all_order, R.id.iv_right})
    public void onViewClicked(View view) {
        // The binding class routes clicks on these three views here, and the id of the clicked
        // view picks the activity.
        switch (view.getId()) {
            case R.id.person_data:
                openActivity(null, PersonnalSettingActivity.class);
                break;
            case R.id.ll_view_all_order:
                // Opens the order list without a type bundle, unlike the first four grid cells,
                // which each pass a type.
                openActivity(null, MyOrderActivity.class);
                break;
            case R.id.iv_right:
                openActivity(null, MyMessageActivity.class);
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Keeps the base class handling, then shows the network error view with its reload action.
        super.onFailure(errorCode, errorMsg);
        mTipLayout.showNetError();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whichever thread posted. Every Integer posted on
     * the default bus lands here, but only 1006 from the menu's phone row is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer value) {
        if (value == 1006) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 1001 must match the case in onRequestPermissionsResult. Asked through the
                // fragment, so that the answer comes back to it.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1001);
            } else {
                // The permission is already held, so the call starts straight away.
                callPhone();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001: {
                // An empty grantResults means the request was interrupted, so it is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    // Permission Denied
                    ToastUtils.showToast("授权失败！");

                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * ACTION_CALL dials without asking the user and needs CALL_PHONE, which is why both callers
     * check or obtain it first.
     */
    private void callPhone() {
        Intent intent = new Intent();
        //匹配动作的目标组件
        intent.setAction(Intent.ACTION_CALL);
        //对具体数据的描述
        intent.setData(Uri.parse("tel:" + "020-12345678"));
        //启动Activity
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a fragment that never got as far as registering in
        // initArguments.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
