/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import static com.daltavio.stubserver.BackendStandIn.ok;
import static com.daltavio.stubserver.BackendStandIn.raw;
import static com.daltavio.stubserver.Store.map;
import static com.daltavio.stubserver.Store.str;

import com.daltavio.stubserver.BackendStandIn.Fail;
import com.daltavio.stubserver.BackendStandIn.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of sign-in and passwords (module/auth, module/n_auth, wxapi; also WeChat's OAuth API).
 * Per-user state lives in the user's map in the Store, global state in the Store's seed map, so
 * that reset() clears both; this class keeps none.
 * A user's map may hold "password" (set by Passport/doRes or doForgetPwd) and "unionid"/"openid"
 * (the WeChat account bound to it). A WeChat sign-in with no account yet makes a user without a
 * mobile and with is_validated 0, until Passport/wxBindPhone gives it one.
 */
final class AuthEndpoints {
    private final Store s;

    AuthEndpoints(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> routes) {
        Endpoints.on(routes, "Passport/doLogin", this::passwordLogin);
        Endpoints.on(routes, "Passport/doRes", this::registerAccount);
        Endpoints.on(routes, "Passport/doForgetPwd", this::resetPassword);
        Endpoints.on(routes, "Passport/appletLogin", this::wechatLogin);
        Endpoints.on(routes, "Passport/wxBindPhone", this::wechatBindPhone);
        Endpoints.on(routes, "Passport/phoneBindWx", this::phoneBindWechat);
        // WeChat's OAuth API (api.weixin.qq.com), not the app's backend: plain JSON, no envelope.
        Endpoints.on(routes, "sns/oauth2/access_token", this::wechatAccessToken);
        Endpoints.on(routes, "sns/userinfo", this::wechatUserInfo);
    }

    // ---- phone and password ----

    /** Passport/doLogin {phone, password, push_id} -> UserEntity */
    private Object passwordLogin(Req r) {
        Map<String, Object> user = s.userByPhone(r.need("phone"));
        if (user == null) {
            throw new Fail(400, "该手机号未注册");
        }
        if (str(user, "password").isEmpty()) {
            throw new Fail(400, "该账号未设置密码，请用验证码登录");
        }
        if (!str(user, "password").equals(r.fields.get("password"))) {
            throw new Fail(400, "密码错误");
        }
        return ok("登录成功", Store.userEntity(user));
    }

    /** Passport/doRes {phone, password, code} -> null; the code was sent by Auth/sendAuth. */
    private Object registerAccount(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (s.userByPhone(phone) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        String password = checkPassword(r);
        useCode(phone, r);
        s.newUser(phone).put("password", password);
        return ok("注册成功", null);
    }

    /** Passport/doForgetPwd {phone, password, code} -> null; the code was sent with auth_type 2. */
    private Object resetPassword(Req r) {
        String phone = r.need("phone");
        Map<String, Object> user = s.userByPhone(phone);
        if (user == null) {
            throw new Fail(400, "该手机号未注册");
        }
        String password = checkPassword(r);
        useCode(phone, r);
        user.put("password", password);
        return ok("密码修改成功", null);
    }

    private static String checkPassword(Req r) {
        String password = r.fields.get("password");
        if (password == null || password.isEmpty()) {
            throw new Fail(400, "缺少参数：password");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(400, "密码长度应为6-20位");
        }
        return password;
    }

    /** Checks the request's code against the one sent to the phone, which is then used up. */
    private void useCode(String phone, Req r) {
        String sent = s.codes.get(phone);
        if (sent == null) {
            throw new Fail(400, "请先获取验证码");
        }
        if (!sent.equals(r.str("code"))) {
            throw new Fail(400, "验证码错误");
        }
        s.codes.remove(phone);
    }

    // ---- WeChat accounts ----

    /**
     * Passport/appletLogin {nickName, avatarImg, unionId, openId} -> UserEntity of the account bound
     * to this WeChat user; a new WeChat user gets an account without a phone (is_validated 0).
     */
    private Object wechatLogin(Req r) {
        String unionId = r.need("unionId");
        Map<String, Object> user = userByUnionId(unionId);
        if (user == null) {
            user = s.newUser("");
            user.put("mobile", "");
            user.put("nickname", r.str("nickName").isEmpty() ? "微信用户" : r.str("nickName"));
            user.put("avatar", r.str("avatarImg"));
            user.put("is_validated", 0);
            user.put("unionid", unionId);
            user.put("openid", r.str("openId"));
        }
        return ok("登录成功", Store.userEntity(user));
    }

    /**
     * Passport/wxBindPhone {unionId, phone, code} -> BindPhoneEntity {mobile, user_id}. A phone that
     * has an account already gets the WeChat user joined to that account; otherwise the WeChat
     * user's own account takes the phone.
     */
    private Object wechatBindPhone(Req r) {
        String unionId = r.need("unionId");
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        Map<String, Object> wechatUser = userByUnionId(unionId);
        if (wechatUser == null) {
            throw new Fail(400, "微信授权已失效，请重新登录");
        }
        Map<String, Object> owner = s.userByPhone(phone);
        if (owner != null && owner != wechatUser && !str(owner, "unionid").isEmpty()) {
            throw new Fail(400, "该手机号已绑定其他微信");
        }
        useCode(phone, r);
        Map<String, Object> user;
        if (owner != null && owner != wechatUser) {
            owner.put("unionid", unionId);
            owner.put("openid", wechatUser.get("openid"));
            if (str(owner, "avatar").isEmpty()) {
                owner.put("avatar", wechatUser.get("avatar"));
            }
            s.users.remove(str(wechatUser, "user_id"));
            user = owner;
        } else {
            wechatUser.put("mobile", phone);
            wechatUser.put("is_validated", 1);
            user = wechatUser;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("mobile", phone);
        out.put("user_id", user.get("user_id"));
        return ok("绑定成功", out);
    }

    /** Passport/phoneBindWx {userId, unionId, openId} -> null: binds WeChat to the signed-in account. */
    private Object phoneBindWechat(Req r) {
        Map<String, Object> user = s.users.get(r.str("userId"));
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        String unionId = r.need("unionId");
        Map<String, Object> other = userByUnionId(unionId);
        if (other != null && other != user) {
            if (!str(other, "mobile").isEmpty()) {
                throw new Fail(400, "该微信已绑定其他账号");
            }
            // A WeChat sign-in that never bound a phone: its empty account gives way.
            s.users.remove(str(other, "user_id"));
        }
        user.put("unionid", unionId);
        user.put("openid", r.str("openId"));
        return ok("绑定成功", null);
    }

    private Map<String, Object> userByUnionId(String unionId) {
        for (Map<String, Object> user : s.users.values()) {
            if (str(user, "unionid").equals(unionId)) {
                return user;
            }
        }
        return null;
    }

    // ---- WeChat's OAuth API ----

    /**
     * /sns/oauth2/access_token {appid, secret, code, grant_type} -> {access_token, expires_in,
     * refresh_token, openid, scope, unionid}. With no WeChat app here, the auth code itself names
     * the WeChat user (openid "o_" + code, unionid "u_" + code); each code works once.
     */
    private Object wechatAccessToken(Req r) {
        String code = r.str("code");
        if (code.isEmpty()) {
            return raw(wechatError(41008, "missing code"));
        }
        List<Object> used = wechatState("wx_used_codes", new ArrayList<>());
        if (used.contains(code)) {
            return raw(wechatError(40163, "code been used"));
        }
        used.add(code);
        String token = "ACCESS_" + Integer.toHexString(s.random.nextInt()) + Integer.toHexString(s.random.nextInt());
        Map<String, Object> holder = new LinkedHashMap<>();
        holder.put("openid", "o_" + code);
        holder.put("unionid", "u_" + code);
        Map<String, Object> tokens = wechatState("wx_tokens", new LinkedHashMap<>());
        tokens.put(token, holder);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", token);
        out.put("expires_in", 7200);
        out.put("refresh_token", "REFRESH_" + token.substring(7));
        out.put("openid", holder.get("openid"));
        out.put("scope", "snsapi_userinfo");
        out.put("unionid", holder.get("unionid"));
        return raw(out);
    }

    /** /sns/userinfo {access_token, openid} -> {openid, nickname, sex, province, city, country, headimgurl, privilege, unionid} */
    private Object wechatUserInfo(Req r) {
        Map<String, Object> tokens = wechatState("wx_tokens", new LinkedHashMap<>());
        Object holder = tokens.get(r.str("access_token"));
        if (holder == null) {
            return raw(wechatError(40001, "invalid credential, access_token is invalid or not latest"));
        }
        String openId = str(map(holder), "openid");
        if (!openId.equals(r.str("openid"))) {
            return raw(wechatError(40003, "invalid openid"));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("openid", openId);
        out.put("nickname", "微信用户" + openId.substring(Math.max(2, openId.length() - 4)));
        out.put("sex", 0);
        out.put("province", "");
        out.put("city", "");
        out.put("country", "CN");
        out.put("headimgurl", "");
        out.put("privilege", new ArrayList<>());
        out.put("unionid", map(holder).get("unionid"));
        return raw(out);
    }

    private static Map<String, Object> wechatError(int code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errcode", code);
        out.put("errmsg", message);
        return out;
    }

    /** WeChat's own state, kept in the seed map so that reset() drops it. */
    @SuppressWarnings("unchecked")
    private <T> T wechatState(String key, T empty) {
        return (T) s.seed.computeIfAbsent(key, k -> empty);
    }
}
