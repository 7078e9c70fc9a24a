/*
 * Reward record holding the money amount as a string, a count and an order id, all printed by
 * toString.
 */
package com.welreto.app.entity;

public class RewardBean {

    //金额
    public String money;

    /**
     * Defaults to 0 when not assigned.
     */
    public int num;

    public int orderid;

    @Override
    public String toString() {
        return "NewUserRewardBean{" +
                "money='" + money + '\'' +
                ", num=" + num +
                ", orderid=" + orderid +
                '}';
    }
}
