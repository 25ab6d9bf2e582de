/*
 * Keeps one pending callback in a static field between pay and onPayResult, so pay must run first.
 * A newer pay replaces a callback still waiting, and each callback is called at most once because
 * both paths clear the field before calling it.
 */
package com.daltavio.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器下单返回的预支付参数交给微信 SDK。微信把支付结果交给
 * wxapi.WXPayEntryActivity，它调用 onPayResult，再由这里回调发起支付的页面。
 */
public class WeChatPayUtils {

    private static WeChatPayCallback payCallback;

    public static void pay(Context context, String appid, String partnerid, String prepayid, String packageX,
                           String noncestr, String timestamp, String sign, WeChatPayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageX;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        // Stored before sendReq so that it is in place before WeChat can reply.
        payCallback = callback;
        // sendReq is false when the request can't reach WeChat (not installed, bad arguments).
        if (!api.sendReq(req)) {
            payCallback = null;
            if (callback != null) {
                callback.onResult(false, "微信支付请求发送失败");
            }
        }
    }

    /**
     * 微信返回的支付结果（BaseResp.errCode：0 成功，-1 错误，-2 用户取消）
     */
    public static void onPayResult(int errCode, String errStr) {
        WeChatPayCallback callback = payCallback;
        payCallback = null;
        if (callback != null) {
            // Only errCode 0 counts as success; errStr is passed on as the message.
            callback.onResult(errCode == 0, errStr);
        }
    }

    public interface WeChatPayCallback {
        void onResult(boolean success, String errorMessage);
    }
}
