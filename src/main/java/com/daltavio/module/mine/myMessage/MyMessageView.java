/*
 * Lets the presenter hand a page of messages to the screen; null stands for a 404.
 */
package com.daltavio.module.mine.myMessage;

import com.daltavio.entity.MessageEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface MyMessageView extends BaseView {
    void showMessages(List<MessageEntity> entities);
}
