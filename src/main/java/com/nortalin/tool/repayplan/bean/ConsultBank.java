/*
 * Describes one bank a user can consult: its logo bitmap, its name and its phone number as text.
 * The constructor sets all three at once, and each can later be replaced through its setter.
 */
package com.nortalin.tool.repayplan.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 咨询银行信息
 */
public class ConsultBank implements Serializable{

    /**
     * A Bitmap is not serializable, so a serialized copy comes back without its logo.
     */
    private transient Bitmap bankLogo;
    /**
     * The phone number is kept as a String, so leading zeros, dashes or spaces survive exactly as
     * given.
     */
    private String bankName;
    private String bankPhoneNumb;

    public ConsultBank(Bitmap bankLogo, String bankName, String bankPhoneNumb) {
        this.bankLogo = bankLogo;
        this.bankName = bankName;
        this.bankPhoneNumb = bankPhoneNumb;
    }

    public Bitmap getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(Bitmap bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPhoneNumb() {
        return bankPhoneNumb;
    }

    public void setBankPhoneNumb(String bankPhoneNumb) {
        this.bankPhoneNumb = bankPhoneNumb;
    }
}
