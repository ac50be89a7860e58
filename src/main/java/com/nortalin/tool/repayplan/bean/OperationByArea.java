/*
 * Holds the computed figures for one stretch of a repayment schedule: its length in months and
 * years, plus principal, interest and remaining-principal amounts kept as text. The no-argument
 * constructor fills the text fields with empty strings and the month count with zero, so a fresh
 * object reads as blank rather than null. Callers then fill it through the setters.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;

/**
 * 区间计算结果
 * 时间
 * MonthLimit
 * 月利息
 * RepayAverageRepayInterest
 * 本金还款
 * RepayPrincipal
 * 利息还款
 * RepayInterest
 * 剩余本金
 * RemainPrincipal
 * 第一个月还款本金
 * FirstMonthRepayPrincipal
 * 末月还款本金
 * LastMonthRepayPricipal
 */
public class OperationByArea implements Serializable{
    private int monthLimit;
    private String repayAverageRepayInterest;
    private String repayPrincipal;
    private String repayInterest;
    private String remainPrincipal;
    private String  firstMonthRepayPrincipal;
    private String   lastMonthRepayPricipal;
    /**
     * The constructor does not set this, so it starts at Java's default of 0, the same value
     * monthLimit is given explicitly.
     */
    private int yearLimit;

    /**
     * Because the fields start as empty strings, a getter returns "" for any figure never set.
     * Passing that straight to Double.parseDouble would throw NumberFormatException, so check for
     * emptiness before parsing.
     */
    public OperationByArea() {
        setMonthLimit(0);
        setRepayAverageRepayInterest("");
        setRemainPrincipal("");
        setRepayInterest("");
        setRepayPrincipal("");
        setFirstMonthRepayPrincipal("");
        setLastMonthRepayPricipal("");
    }

    public int getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(int monthLimit) {
        this.monthLimit = monthLimit;
    }

    public String getRepayAverageRepayInterest() {
        return repayAverageRepayInterest;
    }

    public void setRepayAverageRepayInterest(String repayAverageRepayInterest) {
        this.repayAverageRepayInterest = repayAverageRepayInterest;
    }

    public String getRepayPrincipal() {
        return repayPrincipal;
    }

    public void setRepayPrincipal(String repayPrincipal) {
        this.repayPrincipal = repayPrincipal;
    }

    public String getRepayInterest() {
        return repayInterest;
    }

    public void setRepayInterest(String repayInterest) {
        this.repayInterest = repayInterest;
    }

    public String getRemainPrincipal() {
        return remainPrincipal;
    }

    public void setRemainPrincipal(String remainPrincipal) {
        this.remainPrincipal = remainPrincipal;
    }

    public String getFirstMonthRepayPrincipal() {
        return firstMonthRepayPrincipal;
    }

    public void setFirstMonthRepayPrincipal(String firstMonthRepayPrincipal) {
        this.firstMonthRepayPrincipal = firstMonthRepayPrincipal;
    }

    public String getLastMonthRepayPricipal() {
        return lastMonthRepayPricipal;
    }

    public void setLastMonthRepayPricipal(String lastMonthRepayPricipal) {
        this.lastMonthRepayPricipal = lastMonthRepayPricipal;
    }

    public int getYearLimit() {
        return yearLimit;
    }

    public void setYearLimit(int yearLimit) {
        this.yearLimit = yearLimit;
    }
}
