/*
 * Shows one message row: bind unwraps the MessageEntity carried inside a BaseEntity and puts its
 * time, title and content into views that the generated binding class assigns.
 */
package com.daltavio.module.mine.myMessage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MessageEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.DateUtils;

public class MyMessageHolder extends BaseViewHolder {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    public MyMessageHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(BaseEntity entity) {
        MessageEntity data = (MessageEntity) entity.getData();
        // When the entity carries no message, the views keep whatever text the recycled row last
        // showed.
        if (data != null) {
            // add_time goes through DateUtils.formatTimestamp before it is shown.
            tvTime.setText(DateUtils.formatTimestamp(data.getAdd_time()));
            tvTitle.setText(data.getTitle());
            tvContent.setText(data.getContent());
        }
    }
}
