/*
 * Hosts MineFragment in an activity from AppTestSupport.host and checks that its profile load
 * fills the header and caches the name in UserPrefs. It also checks that the grid, the header
 * views and the menu rows start the expected activities, that the hotline asks for CALL_PHONE
 * before calling, and that a signed-out load shows the network error tip. host is rebuilt on every
 * start call, so after a second start only the new host's started activities are read. opened
 * idles the main looper, takes the next started intent, and returns its component class name, or
 * its data string when it has no component.
 */
package com.daltavio.module.mine.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.addressManager.AddressManagerActivity;
import com.daltavio.module.mine.commentQuestion.CommentQuestionActivity;
import com.daltavio.module.mine.myMessage.MyMessageActivity;
import com.daltavio.module.mine.myOrder.MyOrderActivity;
import com.daltavio.module.mine.onlineService.ConversationActivity;
import com.daltavio.module.mine.other.PersonnalSettingActivity;
import com.daltavio.module.mine.setting.SettingActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {


    private BackendStandIn server;
    /**
     * Set by start; every helper that reads it needs start to have run first.
     */
    private AppTestSupport.Host host;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    private void start() {
        host = AppTestSupport.host(MineFragment.newInstance("mine"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check the starts
     * one by one in order.
     */
    private String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    /**
     * Uses the child index, which equals the menu position only while the rows are laid out from
     * the top with no scrolling.
     */
    private View menuRow(int position) {
        RecyclerView menu = host.findViewById(R.id.n_recyclerView);
        return menu.getChildAt(position);
    }

    /** The profile is shown and cached; the grid, header and menu open their screens. */
    @Test
    public void showsProfileAndOpensScreens() {
        AppTestSupport.signIn(server, "13800000001");
        start();
        TextView name = host.findViewById(R.id.tv_username);
        AppTestSupport.waitUntil(() -> name.getText().length() > 0);
        assertEquals("用户0001", name.getText().toString());
        assertEquals("用户0001", UserPrefs.getInstance().getUsername());

        GridView grid = host.findViewById(R.id.gridView);
        // The first grid cell opens the order list with type 1, so its intent is read directly to
        // check the extra.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent order = shadowOf(host).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("type", 0));
        host.findViewById(R.id.ll_view_all_order).performClick();
        assertEquals(MyOrderActivity.class.getName(), opened());
        host.findViewById(R.id.iv_right).performClick();
        assertEquals(MyMessageActivity.class.getName(), opened());
        host.findViewById(R.id.person_data).performClick();
        assertEquals(PersonnalSettingActivity.class.getName(), opened());

        menuRow(0).performClick();
        assertEquals(AddressManagerActivity.class.getName(), opened());
        menuRow(1).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        // resolveActivity matches the intent against the manifest, so this checks which screen it
        // lands on whatever form the intent takes.
        ResolveInfo chatScreen = host.getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), chatScreen.activityInfo.name);
        menuRow(2).performClick();
        assertEquals(CommentQuestionActivity.class.getName(), opened());
        // Rows 3 and 5 are not checked here; the hotline at row 6 has its own test.
        menuRow(4).performClick();
        assertEquals(SettingActivity.class.getName(), opened());
    }

    /** Hotline: the CALL_PHONE answer reaches the fragment, which dials or says no. */
    @Test
    public void hotlineDialsOnlyAfterPermission() {
        AppTestSupport.signIn(server, "13800000001");
        start();
        // With permission granted the fragment starts an ACTION_CALL to the hotline number.
        answerHotlinePermission(PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-12345678", call.getDataString());

        // A fresh host has no earlier starts, so a null next intent shows the denied answer
        // started nothing.
        start();
        answerHotlinePermission(PackageManager.PERMISSION_DENIED);
        assertEquals("授权失败！", AppTestSupport.lastToast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    private void answerHotlinePermission(int answer) {
        // Row 6 is the hotline; its click asks for CALL_PHONE through the host activity.
        menuRow(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Popping this intent keeps the next getNextStartedActivity on whatever the fragment
        // starts after the answer.
        shadowOf(host).getNextStartedActivity(); // the system's permission screen
        // Calling onRequestPermissionsResult directly delivers the answer, passing back the
        // recorded request code so it matches the fragment's request.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
    }

    /** A failed profile load (signed out: 401) shows its message and the network error page. */
    @Test
    public void failedProfileShowsNetError() {
        // No sign-in here, so the profile request is refused and the reload view in the tip layout
        // appears.
        start();
        View tip = host.findViewById(R.id.tipLayout);
        View error = tip.findViewById(R.id.baseTvReload);
        AppTestSupport.waitUntil(() -> error.isShown());
        assertEquals("请先登录", AppTestSupport.lastToast());
    }
}
