/*
 * Bottom toolbar with two text buttons. One opens the comment and question screen through the
 * hosting activity. The other opens a customer service chat through the RongIM library, passing
 * the signed-in user's details read from UserPrefs. initView inflates the layout and wires both
 * click handlers. It runs from the three-argument constructor, which the other two constructors
 * delegate to.
 */
package com.daltavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavio.R;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.mine.commentQuestion.CommentQuestionActivity;
import com.daltavio.utils.UserPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class BottomButtonLayout extends LinearLayout {

    private TextView commentQuestionView;
    private TextView onlineServiceView;

    public BottomButtonLayout(Context context) {
        this(context, null);
    }

    public BottomButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The constructor already calls this method. The attrs and defStyleAttr arguments are not read
     * here.
     */
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.layout_bottom_toolbar, this);

        commentQuestionView = (TextView) findViewById(R.id.tv_comment_question);
        onlineServiceView = (TextView) findViewById(R.id.tv_online_service);

        commentQuestionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view must sit in a BaseActivity, because any other context makes this cast
                // throw ClassCastException when the button is clicked.
                BaseActivity activity = (BaseActivity) getContext();
                activity.openActivity(null, CommentQuestionActivity.class);
            }
        });

        onlineServiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // User details are read from UserPrefs at click time, so they reflect the current
                // login. The chat title comes from the online_service string resource.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo
                        .Builder()
                        .nickName(UserPrefs.getInstance().getUsername())
                        .name(UserPrefs.getInstance().getUsername())
                        .mobileNo(UserPrefs.getInstance().getPhone())
                        .userId(UserPrefs.getInstance().getUserId())
                        .loginName(UserPrefs.getInstance().getUsername())
                        .address(UserPrefs.getInstance().getLocation())
                        .build();
                /**
                 * 启动客服聊天界面。
                 *
                 * @param context 应用上下文。
                 * @param customerServiceId 要与之聊天的客服 Id。
                 * @param title 聊天的标题，如果传入空值，则默认显示与之聊天的客服名称。
                 * @param customServiceInfo 当前使用客服者的自定义信息。
                 */
                RongIM.getInstance().startCustomerServiceChat(getContext(), "YOUR_CUSTOMER_SERVICE_ID", context.getString(R.string.online_service), csInfo);
            }
        });
    }
}
