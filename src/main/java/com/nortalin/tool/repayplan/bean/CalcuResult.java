/*
 * Carries the outcome of a repayment recalculation: a set of summary figures kept as text, plus a
 * list of NewPayPlanBean rows that make up the new schedule. The outer object holds the rows only
 * through its list field. Both it and each row are Serializable, so the whole result can be
 * written out together. The class does no arithmetic itself; callers fill it through the setters
 * and read it back through the getters.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 调息计算结果
 */
public class CalcuResult implements Serializable {
    /**
     * 贷款本金余额
     * LeftCapital
     * 剩余还款
     * LeftPayAmount
     * 已省利息
     * SavedInterest
     * 已还本金
     * PaidCapital
     * 已还利息
     * PaidInterest
     * 一次性需还款
     * OneTimeNeedPay
     * 以后每月还款
     * NextMonthPayAmount
     * 原来每月还款
     * OldMonthPayAmount
     * 省下期数
     * SavedPeriod
     * 原来还款月份
     * OldPayMonth
     * 新的还款月份
     * NewPayMonth
     * 新的还款计划
     * NewPayPlan
     */

    private String leftCapital;
    /**
     * All summary amounts, periods and months are Strings, so whoever sets them decides the
     * formatting, and a caller must parse them before doing arithmetic.
     */
    private String leftPayAmount;
    private String SavedInterest;
    private String PaidCapital;
    private String PaidInterest;
    private String OneTimeNeedPay;
    private String NextMonthPayAmount;
    private String OldMonthPayAmount;
    private String SavedPeriod;
    private String OldPayMonth;
    private String NewPayMonth;
    /**
     * Starts as null and stays null until setNewPayPlan is called, so readers must check before
     * iterating.
     */
    private List<NewPayPlanBean> NewPayPlan;

    public String getLeftCapital() {
        return leftCapital;
    }

    public void setLeftCapital(String leftCapital) {
        this.leftCapital = leftCapital;
    }

    public String getLeftPayAmount() {
        return leftPayAmount;
    }

    public void setLeftPayAmount(String leftPayAmount) {
        this.leftPayAmount = leftPayAmount;
    }

    public String getSavedInterest() {
        return SavedInterest;
    }

    public void setSavedInterest(String savedInterest) {
        SavedInterest = savedInterest;
    }

    public String getPaidCapital() {
        return PaidCapital;
    }

    public void setPaidCapital(String paidCapital) {
        PaidCapital = paidCapital;
    }

    public String getPaidInterest() {
        return PaidInterest;
    }

    public void setPaidInterest(String paidInterest) {
        PaidInterest = paidInterest;
    }

    public String getOneTimeNeedPay() {
        return OneTimeNeedPay;
    }

    public void setOneTimeNeedPay(String oneTimeNeedPay) {
        OneTimeNeedPay = oneTimeNeedPay;
    }

    public String getNextMonthPayAmount() {
        return NextMonthPayAmount;
    }

    public void setNextMonthPayAmount(String nextMonthPayAmount) {
        NextMonthPayAmount = nextMonthPayAmount;
    }

    public String getOldMonthPayAmount() {
        return OldMonthPayAmount;
    }

    public void setOldMonthPayAmount(String oldMonthPayAmount) {
        OldMonthPayAmount = oldMonthPayAmount;
    }

    public String getSavedPeriod() {
        return SavedPeriod;
    }

    public void setSavedPeriod(String savedPeriod) {
        SavedPeriod = savedPeriod;
    }

    public String getOldPayMonth() {
        return OldPayMonth;
    }

    public void setOldPayMonth(String oldPayMonth) {
        OldPayMonth = oldPayMonth;
    }

    public String getNewPayMonth() {
        return NewPayMonth;
    }

    public void setNewPayMonth(String newPayMonth) {
        NewPayMonth = newPayMonth;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this object
     * too.
     */
    public List<NewPayPlanBean> getNewPayPlan() {
        return NewPayPlan;
    }

    /**
     * Keeps the given list without copying it; for Java serialization of the result to succeed,
     * the list implementation must itself be serializable, as ArrayList is.
     */
    public void setNewPayPlan(List<NewPayPlanBean> newPayPlan) {
        NewPayPlan = newPayPlan;
    }

    /**
     * One row of the new schedule. It is static, so rows can be built without an enclosing
     * CalcuResult, and Serializable because the outer result stores them in its list.
     */
    public static class NewPayPlanBean implements Serializable{
        /**
         * 还款月份
         * PayDate
         * 月还款额
         * PayAmount
         * 本金
         * Capital
         * 利息
         * Interest
         * 剩余本金
         * LeftCapital
         */

        private String PayDate;
        /**
         * Unlike the outer summary fields, the row amounts are doubles, so they can be summed or
         * compared directly; each is 0.0 until set.
         */
        private double PayAmount;
        private double Capital;
        private double Interest;
        private double LeftCapital;

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String payDate) {
            PayDate = payDate;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(double payAmount) {
            PayAmount = payAmount;
        }

        public double getCapital() {
            return Capital;
        }

        public void setCapital(double capital) {
            Capital = capital;
        }

        public double getInterest() {
            return Interest;
        }

        public void setInterest(double interest) {
            Interest = interest;
        }

        public double getLeftCapital() {
            return LeftCapital;
        }

        public void setLeftCapital(double leftCapital) {
            LeftCapital = leftCapital;
        }
    }
}
