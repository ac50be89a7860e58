/*
 * Feeds a sticky-header list with one row per repayment-plan entry, showing that entry's month,
 * interest, principal paid, remaining principal and total payment. Rows are grouped under year
 * headers. getHeaderId and getHeaderView both take the year from the pay date with the same
 * AppUtils.safeSubstring call, so rows whose ids match share one header. Rows and headers reuse
 * their views through holders kept in the view tag. The plan list passed in is stored and read on
 * every call.
 */
package com.nortalin.tool.repayplan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.bean.CalcuResult;
import com.nortalin.tool.repayplan.ui.activity.DetailCalcuResultActivity;
import com.nortalin.tool.repayplan.util.AppUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 贷款计算详情快速查看适配器
 *
 */
public class CalcuResultDetailAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    DecimalFormat wholeFormat = new DecimalFormat("###,###,##0.00");//格式化到小数点后两位
    DecimalFormat shortFormat = new DecimalFormat("#.##");//格式化到小数点后保留最多两位,0不显示
    private DetailCalcuResultActivity activity;
    private List<CalcuResult.NewPayPlanBean> payPlans;
    private LayoutInflater inflater;

    public CalcuResultDetailAdapter(DetailCalcuResultActivity activity, List<CalcuResult.NewPayPlanBean> payPlans) {
        this.activity = activity;
        this.payPlans = payPlans;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        YearHeaderHolder holder = null;
        if (convertView == null) {
            holder = new YearHeaderHolder();
            convertView = inflater.inflate(R.layout.item_display_calcu_result_detail_header, null);
            // Scaling is applied only when the header view is first inflated; a reused view keeps
            // what it got then.
            AutoUtils.auto(convertView);
            holder.yearText = (TextView) convertView.findViewById(R.id.tv_year);
            convertView.setTag(holder);
        } else {
            holder = (YearHeaderHolder) convertView.getTag();
        }
        // The header shows the year text followed by " 年".
        holder.yearText.setText(AppUtils.safeSubstring(0, 4, payPlans.get(position).getPayDate()) + " 年");
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the parsed year text, e.g. "2018" gives 2018, so neighbouring entries of the
        // same year fall under one header; the text must be all digits or Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(AppUtils.safeSubstring(0, 4, payPlans.get(position).getPayDate()));
    }

    @Override
    public int getCount() {
        return payPlans.size();
    }

    @Override
    public Object getItem(int position) {
        return payPlans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_display_calcu_result_detail, null);
            holder = new ItemViewHolder();
            // As with headers, scaling runs once per inflated row, not on each reuse.
            AutoUtils.auto(convertView);
            holder.interestText = (TextView) convertView.findViewById(R.id.tv_repay_interest);
            holder.monthText = (TextView) convertView.findViewById(R.id.tv_month_limit);
            holder.principalText = (TextView) convertView.findViewById(R.id.tv_pay_principal);
            holder.remainText = (TextView) convertView.findViewById(R.id.tv_remain_principal);
            holder.totalText = (TextView) convertView.findViewById(R.id.tv_total_repay_sum);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        CalcuResult.NewPayPlanBean item = payPlans.get(position);
        String month = AppUtils.safeSubstring(5, 2, item.getPayDate());
        // The month text goes through shortFormat so a leading zero drops: "03" parses to 3.0 and
        // prints as "3", giving "3月"; text that is not a number makes Double.valueOf throw.
        holder.monthText.setText(shortFormat.format(Double.valueOf(month)) + "月");
        // wholeFormat groups thousands and always prints two decimals, e.g. 1234567.891 becomes
        // "1,234,567.89" and 0 becomes "0.00".
        holder.interestText.setText(wholeFormat.format(Double.valueOf(item.getInterest())));
        holder.principalText.setText(wholeFormat.format(Double.valueOf(item.getCapital())));
        holder.remainText.setText(wholeFormat.format(Double.valueOf(item.getLeftCapital())));
        holder.totalText.setText(wholeFormat.format(Double.valueOf(item.getPayAmount())));
        return convertView;
    }

    class YearHeaderHolder {
        TextView yearText;
    }

    /**
     * Caches the five row text views so a recycled row is refilled without repeated findViewById
     * lookups.
     */
    static class ItemViewHolder {
        TextView monthText;
        TextView interestText;
        TextView principalText;
        TextView remainText;
        TextView totalText;
    }

}
