/*
 * Holder for the order a game passes to SYSDK.pay, which forwards it to the channel API. All four
 * fields are strings, including money, which the demo sets to "6". toString prints each field,
 * showing unset ones as null.
 */
package com.pelmetia.sdk.core.model;

/**
 * 游戏填写的订单信息
 */
public class SYOrderInfo {
    private String money;
    private String cpOrderId;
    private String orderId;
    private String extString;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExtString() {
        return extString;
    }

    public void setExtString(String extString) {
        this.extString = extString;
    }

    @Override
    public String toString() {
        return "SYOrderInfo{money=" + money + ", cpOrderId=" + cpOrderId + ", orderId=" + orderId
                + ", extString=" + extString + "}";
    }
}
