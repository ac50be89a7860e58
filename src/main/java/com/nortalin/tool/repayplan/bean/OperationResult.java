/*
 * Gathers the totals of a loan calculation as text, together with a list of OperationByArea
 * entries that hold the figures for each stretch of the schedule. There is no constructor, so
 * every field, the list included, is null until its setter runs.
 */
package com.nortalin.tool.repayplan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运算结果
 * 贷款总额
 * LoanSum
 * 总还利息
 * TotalPayInterest
 * 平均每月
 * AverageRepay
 * 总还月份
 * TotalRepayMonthLimit
 * 总还金额
 * TotalRepaySum
 * 各区间期
 * OperationByAreaList
 */
public class OperationResult implements Serializable{
    private String loanSum;
    private String totalPayInterest;
    private String averageRepay;
    private String totalRepayMonthLimit;
    private String totalRepaySum;
    /**
     * Stored and returned by reference with no copy, so adding to a list obtained from
     * getOperationByAreaList changes this result. Serialization works only if the list
     * implementation is serializable too.
     */
    private List<OperationByArea> operationByAreaList;

    public String getLoanSum() {
        return loanSum;
    }

    public void setLoanSum(String loanSum) {
        this.loanSum = loanSum;
    }

    public String getTotalPayInterest() {
        return totalPayInterest;
    }

    public void setTotalPayInterest(String totalPayInterest) {
        this.totalPayInterest = totalPayInterest;
    }

    public String getAverageRepay() {
        return averageRepay;
    }

    public void setAverageRepay(String averageRepay) {
        this.averageRepay = averageRepay;
    }

    public String getTotalRepayMonthLimit() {
        return totalRepayMonthLimit;
    }

    public void setTotalRepayMonthLimit(String totalRepayMonthLimit) {
        this.totalRepayMonthLimit = totalRepayMonthLimit;
    }

    public String getTotalRepaySum() {
        return totalRepaySum;
    }

    public void setTotalRepaySum(String totalRepaySum) {
        this.totalRepaySum = totalRepaySum;
    }

    public List<OperationByArea> getOperationByAreaList() {
        return operationByAreaList;
    }

    public void setOperationByAreaList(List<OperationByArea> operationByAreaList) {
        this.operationByAreaList = operationByAreaList;
    }
}
