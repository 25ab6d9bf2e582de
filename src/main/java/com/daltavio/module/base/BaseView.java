/*
 * Callbacks every screen gets: a success tag, or a failure code with a message.
 */
package com.daltavio.module.base;

public interface BaseView {

    /**
     * 操作成功
     */
    void onSuccess(String method);

    /**
     * 操作失败
     */
    void onFailure(int code, String message);

}
