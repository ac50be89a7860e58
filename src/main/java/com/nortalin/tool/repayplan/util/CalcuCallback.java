/*
 * Receives a finished loan calculation. In BackLoanRequest it is invoked only with a non-null
 * result.
 */
package com.nortalin.tool.repayplan.util;

import com.nortalin.tool.repayplan.bean.CalcuResult;

public interface CalcuCallback {
    void onResult(CalcuResult result);
}
