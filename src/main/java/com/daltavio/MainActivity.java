/*
 * Hosts the main screen: five tab fragments in a pager driven by a bottom radio group, plus a
 * bottom bar of scan, call-recycle and customer-service buttons. initView registers a
 * download-complete receiver, builds the pager, subscribes to EventBus and connects the chat
 * client when a stored token exists; onDestroy undoes the receiver and EventBus registrations. Tab
 * and page stay in step both ways: a checked tab moves the pager, and a selected page checks its
 * tab, with pageTabIds index i standing for fragment i. Integer events posted on EventBus can jump
 * to the cart page or start an update check.
 */
package com.daltavio;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.dialog.ScanDialog;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.booking.main.BookingFragment;
import com.daltavio.module.cart.main.CartFragment;
import com.daltavio.module.cooperate.CooperateFragment;
import com.daltavio.module.mine.main.MineFragment;
import com.daltavio.module.recycle.callRecycle.CallRecycleActivity;
import com.daltavio.module.recycle.main.RecycleFragment;
import com.daltavio.module.recycle.myRecycleCode.MyRecycleCodeActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.receiver.UpdatedBroadcastReceiver;
import com.daltavio.utils.AppUpdater;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;
import com.daltavio.widget.NoScrollViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_call_recycle)
    LinearLayout llCallRecycle;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rb_recycle)
    RadioButton rbRecycle;
    @BindView(R.id.rb_booking)
    RadioButton rbBooking;
    @BindView(R.id.rb_cooperate)
    RadioButton rbCooperate;
    @BindView(R.id.rb_cart)
    RadioButton rbCart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_main_group)
    RadioGroup rgMainGroup;

    /**
     * Starts at 0, so the first back press always takes the more-than-2000 ms branch of onKeyDown
     * and shows the exit hint.
     */
    private long lastExitClickTime = 0l;
    private UpdatedBroadcastReceiver receiver;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match the fragment order in initViewPager: index i here is page i there, and
     * onCheckedChanged uses indexes 0 and 4 for the bottom-bar rule.
     */
    private int[] pageTabIds = {R.id.rb_recycle, R.id.rb_booking, R.id.rb_cooperate, R.id.rb_cart, R.id.rb_mine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The receiver is kept in a field so onDestroy can unregister it; the EventBus
        // subscription below is also undone there.
        registerDownloadReceiver();
        initViewPager();

        EventBus.getDefault().register(this);
        String rongToken = UserPrefs.getInstance().getToken();

        // An empty or null token skips the connection attempt entirely.
        if (!TextUtils.isEmpty(rongToken)) {
            connectRongIM(rongToken);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps this from unregistering a subscriber that was never
        // registered.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 注册下载完成广播
     */
    private void registerDownloadReceiver() {
        // Listens only for the system DownloadManager completion broadcast; what happens on
        // completion is up to UpdatedBroadcastReceiver.
        IntentFilter filter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiver = new UpdatedBroadcastReceiver();
        registerReceiver(receiver, filter);
    }

    private void initViewPager() {

        // Pages are added in the same order as pageTabIds; reordering one list without the other
        // makes tabs open the wrong page.
        fragments.add(RecycleFragment.newInstance("recycle"));
        fragments.add(BookingFragment.newInstance("booking"));
        fragments.add(CooperateFragment.newInstance("cooperate"));
        fragments.add(CartFragment.newInstance("cart"));
        fragments.add(MineFragment.newInstance("mine"));

        // getItem hands back the prebuilt instances by position rather than creating new ones, and
        // getCount follows the list size, which is 5 here.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
        };
        // Tab clicks reach onCheckedChanged, which moves the pager; page changes come back through
        // the page listener below and check the matching tab.
        rgMainGroup.setOnCheckedChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Walks pageTabIds with a counter and checks the tab whose index equals the new
                // page; for example, page 3 checks rb_cart. A position outside 0–4 checks nothing.
                int index = 0;
                for (int tabId : pageTabIds) {
                    if (position == index) {
                        rgMainGroup.check(tabId);
                    }
                    index++;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With five pages, a limit of 4 on each side keeps every page attached, so switching tabs
        // does not tear down and rebuild a fragment's view.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id back to its index and moves the pager there with animation. An id
        // not in pageTabIds leaves both the page and the bottom bar unchanged.
        int index = 0;
        for (int tabId : pageTabIds) {
            if (tabId == checkedId) {
                viewPager.setCurrentItem(index, true);

                // Only indexes 0 and 4 show the bar; for example, checking rb_cart (index 3) moves
                // to page 3 and hides it.
                if (tabId == pageTabIds[0] || tabId == pageTabIds[4]) {
                    // 回收页面和我的页面显示底部按钮
                    llButton.setVisibility(View.VISIBLE);
                } else {
                    llButton.setVisibility(View.GONE);
                }
            }
            index++;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is intercepted; other keys and the up event go straight
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeClick = System.currentTimeMillis();
            // Example: a press at time t shows the hint and records t. A second press at t+1500 ms
            // fails this test and falls through to the default back handling, while one at t+2500
            // ms shows the hint again. Returning false skips the default handling for that press.
            if (currentTimeClick - lastExitClickTime > 2000) {
                // 如果点击间隔 > 2s, 通知用户点击退出
                lastExitClickTime = currentTimeClick;
                ToastUtils.showToast(getString(R.string.one_more_time_to_exit)
                        + getString(R.string.app_name));
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_scan, R.id.ll_call_recycle, R.id.ll_custom_service})
    public void onViewClicked(View view) {
        // All three bottom-bar buttons arrive here through the click listeners set up in
        // MainActivity_ViewBinding.
        switch (view.getId()) {
            // The dialog's two choices each open a screen with no extras; cancel does nothing.
            case R.id.ll_scan:
                // 弹出扫一扫和回收码
                new ScanDialog(this)
                        .setScanListener(new ScanDialog.OnScanListener() {
                            @Override
                            public void onScan() {
                                openActivity(null, ScanCodeActivity.class);
                            }

                            @Override
                            public void onRecycleCode() {
                                openActivity(null, MyRecycleCodeActivity.class);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            case R.id.ll_call_recycle:
                openActivity(null, CallRecycleActivity.class);
                break;
            case R.id.ll_custom_service:
                // Fills the customer-service profile from stored user data, reusing the user name
                // as nickname, name and login name.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                        .nickName(UserPrefs.getInstance().getUsername())
                        .name(UserPrefs.getInstance().getUsername())
                        .mobileNo(UserPrefs.getInstance().getPhone())
                        .userId(UserPrefs.getInstance().getUserId())
                        .loginName(UserPrefs.getInstance().getUsername())
                        .address(UserPrefs.getInstance().getLocation())
                        .build();
                // Opens the customer-service chat through the IM client with a fixed service id
                // and the localized title.
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_RONG_CUSTOMER_SERVICE_ID", getString(R.string.online_service), csInfo);
                break;
        }
    }

    /**
     * 连接融云服务器
     */
    private void connectRongIM(String rongToken) {
        // Logs only a marker line at error level, not the token itself.
        Logger.logError("+++++++RongYun_Token+++++++");
        // An incorrect token and onError both tell the user.
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // Only the log line differs from onError, so the log is where a bad token can be
                // told apart from other failures.
                ToastUtils.showToast(getString(R.string.login_failed));
                Logger.logError("RongIM: token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                logConnectSuccess(userId);
            }

            // Not part of the callback interface; only onSuccess calls it.
            public void logConnectSuccess(String userId) {
                Logger.logError("+++++++connect_RongYun_Success++++++++ userid = " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToast(getString(R.string.login_failed));
                Logger.logError("RongIM:" + errorCode);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers a post from any thread on the main thread, which the pager change
     * below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer integer) {
        // The Integer is unboxed for comparison, and codes other than 1001 and 1005 are ignored.
        // When the page actually changes, onPageSelected checks rb_cart, which hides the bottom
        // bar through onCheckedChanged.
        if (integer == 1001) {
            // 切换到购物车页面
            viewPager.setCurrentItem(3, false);
        } else if (integer == 1005) {
            // 检查更新
            AppUpdater.checkUpdate(context);
        }
    }
}
