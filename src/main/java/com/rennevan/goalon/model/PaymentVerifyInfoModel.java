/*
 * Bundles the values gathered for verifying one payment: the purchase token, signature and
 * original JSON, the recharge number and payment amount, two boolean flags and a count. Fields are
 * public and mutable, so any holder can change them after construction. The constructor only
 * assigns, and toString prints every field in declaration order.
 */
package com.rennevan.goalon.model;

public class PaymentVerifyInfoModel {
    public String purchaseToken;
    public String signature;
    public String originalJson;

    public String rechargeNo;
    public long payment;
    public boolean isServiceVerify;
    public boolean isGoogleConsume;
    public int number;

    /**
     * Arguments must be given in field order; the two booleans are adjacent, so swapping them
     * compiles without error.
     */
    public PaymentVerifyInfoModel(String purchaseToken, String signature, String originalJson, String rechargeNo, long payment, boolean isServiceVerify,boolean isGoogleConsume, int number) {
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.originalJson = originalJson;
        this.rechargeNo = rechargeNo;
        this.payment = payment;
        this.isServiceVerify = isServiceVerify;
        this.isGoogleConsume = isGoogleConsume;
        this.number = number;
    }

    @Override
    public String toString() {
        return "PaymentVerifyInfoModel{" +
                "purchaseToken='" + purchaseToken + '\'' +
                ", signature='" + signature + '\'' +
                ", originalJson='" + originalJson + '\'' +
                ", rechargeNo='" + rechargeNo + '\'' +
                ", payment=" + payment +
                ", isServiceVerify=" + isServiceVerify +
                ", isGoogleConsume=" + isGoogleConsume +
                ", number=" + number +
                '}';
    }
}
