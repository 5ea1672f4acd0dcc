/*
 * Payment status and channel codes, with two status sets that disagree on 2: it means failure in
 * Payment_Status but progress in PayStatus.
 */
package com.rennevan.goalon.constants;

public class PaymentType {

    public static final int Payment_Status_Success = 1;//支付或兑现状态
    public static final int Payment_Status_Fail = 2;

    public static final int PayStatus_Fail = 0;
    public static final int PayStatus_Success = 1;
    public static final int PayStatus_Progressing = 2;

    /**
     * Channel ids run 1 to 5 plus 9 for OpenPay; 6 to 8 are not used here.
     */
    public static final int Payment_Type_Apple = 1;//Apple
    public static final int Payment_Type_Google = 2;//Google
    public static final int Payment_Type_Bank = 3;//银行
    public static final int Payment_Type_Paynicon = 4;//Paynicon
    public static final int Payment_Type_OpenPay = 9;//OpenPay
    public static final int Payment_Type_Payment = 5;

}
