/*
 * Holds the currency sign, also reachable as currencySymbol, and the PayType codes.
 */
package com.daltavio.utils;

public class Constants {

    /**
     * 货币符号（人民币）
     */
    public static final String CURRENCY_SYMBOL = "¥";
    public static final String currencySymbol = CURRENCY_SYMBOL;

    /**
     * 支付方式，getValue() 是提交给服务器的 pay_type：2 微信，3 钱包
     */
    public enum PayType {
        Pay_UnSelect(0), Pay_GeLi(3), Pay_WeChat(2);

        private final int value;

        PayType(int value) {
            this.value = value;
        }

        /**
         * Returns the code from the constant's declaration, e.g. 0 for Pay_UnSelect.
         */
        public int getValue() {
            return value;
        }
    }
}
