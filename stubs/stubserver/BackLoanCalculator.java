package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the remote calculation service's early-repayment calculation (cmd=cacl-backloan):
 * turns the app's form fields into the reply the app reads as BaseResponse&lt;CalcuResult&gt;.
 */
public class BackLoanCalculator {
    private static final DateTimeFormatter MONTH_IN = DateTimeFormatter.ofPattern("uuuu-M");
    private static final DateTimeFormatter MONTH_OUT = DateTimeFormatter.ofPattern("uuuu-MM");

    /**
     * Fields: bt bank type ("1" commercial, "2" provident fund), lt years, sd first repayment
     * month, bd early-repayment month, rt mode (1 pay off, 2 lower payment, 3 shorter term),
     * lp method (1 equal payments, 2 equal principal), amount, dc rate multiplier, ba early sum.
     * Returns the reply with keys Code, Message and Data.
     */
    public static Map<String, Object> calculate(Map<String, String> form) {
        boolean provFund = "2".equals(form.get("bt"));
        int years = Integer.parseInt(form.get("lt"));
        YearMonth start = YearMonth.parse(form.get("sd"), MONTH_IN);
        YearMonth early = YearMonth.parse(form.get("bd"), MONTH_IN);
        int mode = Integer.parseInt(form.get("rt"));
        boolean annuity = Integer.parseInt(form.get("lp")) == 1;
        double amount = Double.parseDouble(form.get("amount"));
        double benchmark = provFund ? (years <= 5 ? 2.75 : 3.25) : (years <= 5 ? 4.75 : 4.90);
        double i = benchmark * Double.parseDouble(form.get("dc")) / 100 / 12;
        int total = 12 * years;
        // regular payments made up to and including the early-repayment month
        int paid = (early.getYear() - start.getYear()) * 12 + early.getMonthValue() - start.getMonthValue() + 1;

        if (paid < 1 || paid >= total) {
            return StubServer.reply(1, "提前还款月份须在首次还款月份与贷款期满之间", null);
        }
        double monthPay = annuity ? annuityPayment(amount, i, total) : 0;
        List<double[]> old = schedule(amount, i, monthPay, annuity ? 0 : amount / total, total);
        double balance = old.get(paid - 1)[3];
        double earlySum = Double.parseDouble(form.get("ba"));
        if (mode != 1 && (earlySum <= 0 || earlySum >= balance)) {
            return StubServer.reply(1, "提前还款金额须大于0且小于剩余本金", null);
        }
        double oldInterestLeft = interest(old.subList(paid, total));

        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> plan = new ArrayList<>();
        double newBalance = 0, planInterest = 0, planTotal = 0;
        int left = total - paid, rows = 0;
        if (mode != 1) {
            newBalance = balance - earlySum;
            List<double[]> rest;
            if (mode == 2) {
                rest = annuity ? schedule(newBalance, i, annuityPayment(newBalance, i, left), 0, left)
                        : schedule(newBalance, i, 0, newBalance / left, left);
            } else {
                rest = schedule(newBalance, i, monthPay, annuity ? 0 : amount / total, left);
            }
            rows = rest.size();
            for (int r = 0; r < rows; r++) {
                double[] row = rest.get(r);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("PayDate", early.plusMonths(r + 1).format(MONTH_OUT));
                item.put("PayAmount", round(row[0]));
                item.put("Capital", round(row[1]));
                item.put("Interest", round(row[2]));
                item.put("LeftCapital", round(row[3]));
                plan.add(item);
                planTotal += row[0];
            }
            planInterest = interest(rest);
        }
        data.put("leftCapital", money(newBalance));
        data.put("leftPayAmount", money(planTotal));
        data.put("SavedInterest", money(oldInterestLeft - planInterest));
        data.put("PaidCapital", money(amount - balance));
        data.put("PaidInterest", money(interest(old.subList(0, paid))));
        data.put("OneTimeNeedPay", money(mode == 1 ? balance : earlySum));
        data.put("NextMonthPayAmount", money(rows > 0 ? (Double) plan.get(0).get("PayAmount") : 0));
        data.put("OldMonthPayAmount", money(old.get(paid)[0]));
        data.put("SavedPeriod", String.valueOf(left - rows));
        data.put("OldPayMonth", start.plusMonths(total - 1).format(MONTH_OUT));
        data.put("NewPayMonth", rows > 0 ? plan.get(rows - 1).get("PayDate") : early.format(MONTH_OUT));
        data.put("NewPayPlan", plan);
        return StubServer.reply(0, "", data);
    }

    /** The level payment that repays principal over n months at monthly rate i. */
    private static double annuityPayment(double principal, double i, int n) {
        if (i == 0) {
            return principal / n;
        }
        double f = Math.pow(1 + i, n);
        return principal * i * f / (f - 1);
    }

    /**
     * Rows {payment, capital, interest, balance after}: a fixed payment (fixedCapital 0) or a
     * fixed capital share plus the interest; the row that reaches the balance, or row maxRows,
     * pays off what is left.
     */
    private static List<double[]> schedule(double balance, double i, double fixedPay, double fixedCapital, int maxRows) {
        List<double[]> rows = new ArrayList<>();
        while (balance > 0.005 && rows.size() < maxRows) {
            double interest = balance * i;
            double capital = fixedCapital > 0 ? fixedCapital : fixedPay - interest;
            if (capital >= balance - 0.005 || rows.size() == maxRows - 1) {
                capital = balance;
            }
            balance -= capital;
            rows.add(new double[]{capital + interest, capital, interest, balance});
        }
        return rows;
    }

    private static double interest(List<double[]> rows) {
        double sum = 0;
        for (double[] row : rows) {
            sum += row[2];
        }
        return sum;
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
