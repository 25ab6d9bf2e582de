/*
 * Stand-in for RongCloud IMLib 2.x (not served): io.rong.imlib.model.CSCustomServiceInfo, the visitor's
 * details handed to a customer-service chat, built through its Builder.
 */
package io.rong.imlib.model;

/**
 * This stub only stores the six values and has no getters, so nothing reads them back. The IMLib
 * class has getters.
 */
public class CSCustomServiceInfo {

    private String nickName;
    private String name;
    private String mobileNo;
    private String userId;
    private String loginName;
    private String address;

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder mobileNo(String mobileNo) {
            info.mobileNo = mobileNo;
            return this;
        }

        public Builder userId(String userId) {
            info.userId = userId;
            return this;
        }

        public Builder loginName(String loginName) {
            info.loginName = loginName;
            return this;
        }

        public Builder address(String address) {
            info.address = address;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
