package com.daltavio.wxapi;

import com.daltavio.utils.WeChatPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调页：微信把支付结果交给本页，本页交给 WeChatPayUtils 回调发起支付的页面，然后关闭。
 * Receives WeChat's answers as WXEntryActivity does; only the pay answer is handled here.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChatPayUtils.onPayResult(resp.errCode, resp.errStr);
        }
        finish();
    }
}
