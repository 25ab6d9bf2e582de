/*
 * Contract for the question screen: on top of BaseView it receives the fetched question list,
 * which may be null or empty.
 */
package com.daltavio.module.mine.commentQuestion;

import com.daltavio.entity.CommentQuestionEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface CommentQuestionView extends BaseView {
    public void showComments(List<CommentQuestionEntity> questionEntityList);
}
