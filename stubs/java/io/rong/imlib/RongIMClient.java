/*
 * Stand-in for RongCloud IMLib 2.x (not served): the callback types of io.rong.imlib.RongIMClient
 * that RongIM.connect answers through.
 */
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
