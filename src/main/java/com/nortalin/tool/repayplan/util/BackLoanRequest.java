/*
 * Sends loan parameters as form fields to a remote calculation endpoint and returns the parsed
 * result. calcBackLoan casts both amounts to long, which drops any fraction, and attaches a
 * DialogCallback built on the given activity. On success it first notifies MainActivity that a
 * response arrived. It then passes non-null Data to the caller's callback, or shows an error toast
 * when Data is null.
 */
package com.nortalin.tool.repayplan.util;

import android.widget.Toast;

import com.nortalin.tool.repayplan.AppContext;
import com.nortalin.tool.repayplan.http.callback.DialogCallback;
import com.nortalin.tool.repayplan.bean.BaseResponse;
import com.nortalin.tool.repayplan.bean.CalcuResult;
import com.nortalin.tool.repayplan.ui.activity.MainActivity;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class BackLoanRequest {
    /**
     * 网络请求计算结果
     *
     * @param activity      activity
     * @param bankType      银行类型
     * @param loanTerm      贷款期限
     * @param startDate     开始日期
     * @param endDate       结束日期
     * @param repayType     还款方式
     * @param loanPeriod    首套贷款期限
     * @param loanAmount    总贷款金额
     * @param discountCode  折扣率
     * @param balanceAmount 余额
     */
    public void calcBackLoan(final MainActivity activity, String bankType, int loanTerm,
                             String startDate, String endDate, int repayType, int loanPeriod,
                             double loanAmount, String discountCode, double balanceAmount,
                             final CalcuCallback callback) {
        // The tag groups this request under the BackLoanRequest instance, which is the key OkGo's
        // cancel-by-tag uses.
        OkGo.<BaseResponse<CalcuResult>>post("http://api.calc-service.example/process/otherapp/content.ashx?cmd=cacl-backloan")
                .tag(this)
                .params("bt", bankType)
                .params("lt", loanTerm)
                .params("sd", startDate)
                .params("bd", endDate)
                .params("rt", repayType)
                .params("lp", loanPeriod)
                .params("amount", (long) loanAmount)
                .params("dc", discountCode)
                .params("ba", (long) balanceAmount)
                .execute(new DialogCallback<BaseResponse<CalcuResult>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<CalcuResult> response, Call call, Response response2) {
                        CalcuResult result = response.Data;
                        // Runs before the null check, so the activity is told about every
                        // successful response, including one without data.
                        activity.onResponseReceived();
                        if (result != null) {
                            // A null callback is allowed; the result is then discarded.
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        } else {
                            Toast.makeText(AppContext.getInstance(), "出错啦!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
