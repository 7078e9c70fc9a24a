/*
 * User profile holding ids, counters, profile strings and balance values. Amounts such as money
 * are kept as strings, not numbers. It can be built empty or with just a nickname and avatar.
 * toString lists the profile and balance fields.
 */
package com.welreto.app.entity.http;

public class UserInfo {

    public int id, notice_num, comment_num;
    public String phone, nickname, avatar, login_date, register_date, greanBean;

    //金额
    public String money, todysumBean, cashoutUrl, sumCashout, mergebean;

    /**
     * Every field stays 0 or null until it is assigned.
     */
    public UserInfo(){}

    /**
     * Sets only the nickname and avatar; the id and counters stay 0.
     */
    public UserInfo(String nickname, String avatar) {
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return  "UserInfo{" +
                "id=" + id +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", login_date='" + login_date + '\'' +
                ", register_date='" + register_date + '\'' +
                ", notice_num=" + notice_num +
                ", greanBean='" + greanBean + '\'' +
                ", money='" + money + '\'' +
                ", todysumBean='" + todysumBean + '\'' +
                ", cashoutUrl='" + cashoutUrl + '\'' +
                ", sumCashout='" + sumCashout + '\'' +
                ", mergebean='" + mergebean + '\'' +
                '}';
    }
}
