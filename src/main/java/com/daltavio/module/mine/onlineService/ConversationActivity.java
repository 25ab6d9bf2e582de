/*
 * Opens the online customer-service chat screen, a conversation fragment from the RongIM kit.
 * Before the chat shows, it registers the signed-in user with RongIM so their messages carry an
 * identity and an avatar. The back key goes to the fragment first, and the activity closes only if
 * the fragment does not handle it.
 */
package com.daltavio.module.mine.onlineService;

import android.net.Uri;
import android.view.KeyEvent;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.UserPrefs;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends MVPActivity implements EmptyView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void initView() {
        setTitleText(getString(R.string.online_service));
        // The current user id is passed as both the RongIM id and the display name. The avatar URI
        // is the base_url string, then "upload/images/", then the avatar file name stored in
        // UserPrefs.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(MyApplication.getInstance().getCurrentUserId(),MyApplication.getInstance().getCurrentUserId(),Uri.parse(getString(R.string.base_url) + "upload/images/"+
                UserPrefs.getInstance().getUseravatar())));
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // The fragment is looked up by the R.id.conversation container in activity_conversation.
        ConversationFragment fragment = (ConversationFragment)getSupportFragmentManager().findFragmentById(R.id.conversation);
        // A false return means the fragment did not use the back press, so the activity finishes
        // itself.
        if(!fragment.onBackPressed()) {
            this.finish();
        }

    }


    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }
}
