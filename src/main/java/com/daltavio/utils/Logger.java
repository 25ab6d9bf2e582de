/*
 * Writes debug and error lines to Logcat under a fixed base tag, extended with "-subTag" when one
 * is given. It appends up to two caller frames read from the current thread's stack, and enabled
 * switches both levels off together.
 */
package com.daltavio.utils;

import android.util.Log;

public class Logger {

    private static boolean enabled = true;

    private static String tag = "CHEN";

    public static void logDebug(String msg) {
        logDebug("", msg);
    }

    public static void logDebug(String subTag, String msg) {
        if (!enabled) return;
        // Example: subTag "Net" appends "-Net" to the base tag, and "" leaves it unchanged.
        Log.d(tag + (subTag == null || subTag.trim().length() == 0 ? "" : "-") + subTag, msg + getCallerInfo());
    }

    public static void logError(String msg) {
        logError("", msg);
    }

    public static void logError(String subTag, String msg) {
        if (!enabled) return;
        Log.e(tag + (subTag == null || subTag.trim().length() == 0 ? "" : "-") + subTag, msg + getCallerInfo());
    }

    // 拼接调用者的调用栈信息，最多maxDepth层，不足时按剩余栈深度截断。
    private static String getCallerInfo() {
        int maxDepth = 2; //调用层的最大深度
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int callerIndex = findCallerIndex(stackTrace);
            String indent = "    ";
            StringBuilder msg = new StringBuilder();
            // Example: callerIndex 3 on a 10-frame stack prints 2 frames, since 3 + 2 ≤ 10;
            // callerIndex 9 prints 10 − 9 − 1 = 0.
            int loopCount = (callerIndex + maxDepth) > stackTrace.length ? stackTrace.length - callerIndex - 1 : maxDepth;
            // Counting down prints the outer caller first and the direct caller at callerIndex + 1
            // last, each line indented one step deeper.
            for (int i = loopCount; i > 0; i--) {
                int baseIndex = i + callerIndex;
                if (baseIndex < stackTrace.length) {
                    msg.append("\n").append(indent);
                    msg.append(getSimpleClassName(stackTrace[baseIndex].getClassName()));
                    msg.append(".");
                    msg.append(stackTrace[baseIndex].getMethodName());
                    msg.append(" ").append("(");
                    msg.append(stackTrace[baseIndex].getFileName());
                    msg.append(":").append(stackTrace[baseIndex].getLineNumber());
                    msg.append(")");
                    indent += "    ";
                }
            }
            return msg.toString();

        } catch (Exception e) {
            Log.w(tag, e);
            return "";
        }
    }

    // 查找调用栈中第一个不属于Logger的位置，返回其前一个索引
    private static int findCallerIndex(StackTraceElement[] elements) {
        // The returned i − 1 is the last Logger frame, so callerIndex + 1 is the first frame
        // outside Logger; -1 means no such frame exists from index 3 on.
        for (int i = 3; i < elements.length; i++) {
            String className = elements[i].getClassName();
            if (!className.equals(Logger.class.getName())) {
                return i - 1;
            }
        }
        return -1;
    }

    // 获取简单类名
    private static String getSimpleClassName(String name) {
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

}
