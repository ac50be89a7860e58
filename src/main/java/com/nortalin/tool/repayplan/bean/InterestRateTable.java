/*
 * Holds one rate-table row that pairs an adjustment time with two rates, one for each loan-term
 * band; the constructor takes all three in that order, time first.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

/**
 * 利率表
 *
 */
public class InterestRateTable implements Serializable{
    //调整时间
    private String adjustInterRateTime;
    //1-5年
    private String OneToFiveYear;
    //5-30年
    private String FiveToThirtyYear;

    /**
     * All three values are Strings, so callers must parse the rates before using them in
     * calculations; nothing here checks their format.
     */
    public InterestRateTable(String adjustInterRateTime, String oneToFiveYear, String fiveToThirtyYear) {
        this.adjustInterRateTime = adjustInterRateTime;
        OneToFiveYear = oneToFiveYear;
        FiveToThirtyYear = fiveToThirtyYear;
    }

    public String getAdjustInterRateTime() {
        return adjustInterRateTime;
    }

    public void setAdjustInterRateTime(String adjustInterRateTime) {
        this.adjustInterRateTime = adjustInterRateTime;
    }

    public String getOneToFiveYear() {
        return OneToFiveYear;
    }

    public void setOneToFiveYear(String oneToFiveYear) {
        OneToFiveYear = oneToFiveYear;
    }

    public String getFiveToThirtyYear() {
        return FiveToThirtyYear;
    }

    public void setFiveToThirtyYear(String fiveToThirtyYear) {
        FiveToThirtyYear = fiveToThirtyYear;
    }
}
