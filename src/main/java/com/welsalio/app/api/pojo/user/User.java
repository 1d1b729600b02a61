/*
 * Holds the logged-in user's account fields under the reply's key names. Every field is private
 * and read through a getter. Only six fields have setters: user_nick_name, user_email, user_qq,
 * user_weixin, user_alipay and alipay_name. The rest, including token, points and invitation data,
 * have no setter.
 */
package com.welsalio.app.api.pojo.user;

/**
 * The logged-in user as api.php/user/login and getUserInfo return it.
 */
public class User {
    private String token;
    private String user_phone;
    private String user_nick_name;
    private String user_portrait;
    private String user_email;
    private String user_qq;
    private String user_weixin;
    private String user_alipay;
    private String alipay_name;
    private String invitation_code;
    /**
     * Ints read 0 when the value is absent, which cannot be told apart from a real zero.
     */
    private int invitation_count;
    private int user_points;
    /**
     * Kept as a String rather than a number, so it must be parsed before any arithmetic.
     */
    private String money_count;

    /**
     * Returns null when no token was filled in.
     */
    public String getToken() {
        return token;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_portrait() {
        return user_portrait;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public String getUser_weixin() {
        return user_weixin;
    }

    public void setUser_weixin(String user_weixin) {
        this.user_weixin = user_weixin;
    }

    public String getUser_alipay() {
        return user_alipay;
    }

    public void setUser_alipay(String user_alipay) {
        this.user_alipay = user_alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public int getInvitation_count() {
        return invitation_count;
    }

    public int getUser_points() {
        return user_points;
    }

    public String getMoney_count() {
        return money_count;
    }
}
