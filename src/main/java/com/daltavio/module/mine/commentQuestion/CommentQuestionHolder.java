package com.daltavio.module.mine.commentQuestion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CommentQuestionEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.WebViewActivity;

public class CommentQuestionHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CommentQuestionEntity questionEntity;

    public CommentQuestionHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(BaseEntity entity) {
        // The entity's data must be a CommentQuestionEntity, or this cast throws.
        questionEntity = (CommentQuestionEntity) entity.getData();
        tvTitle.setText(questionEntity.getTitle().toString());
        // The listener is set again on each bind and reads the questionEntity field. A recycled
        // row therefore always opens the question it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start((BaseActivity) context,
                        questionEntity.getTitle().toString(), "http://" + questionEntity.getArt_url(), null);
            }
        });
    }
}
