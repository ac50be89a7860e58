/*
 * Lists interest-rate adjustments in a RecyclerView framed by a header row and a footer row.
 * Position 0 is the header, whose title depends on fundType, and the last position is the footer.
 * Every position between them maps to tables.get(position - 1). getItemCount adds two to the table
 * size for that frame, and getItemViewType picks a type per position. onCreateViewHolder
 * dispatches on that type, and onBindViewHolder dispatches on the holder class.
 */
package com.nortalin.tool.repayplan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.bean.InterestRateTable;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class InterestRateTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private final Context context;
    private final ArrayList<InterestRateTable> tables;
    private final LayoutInflater inflater;
    /**
     * 区分当前为公积金或商业贷款
     */
    private String fundType;

    public InterestRateTableAdapter(Context context, ArrayList<InterestRateTable> tables, String fundType) {
        super();
        this.context = context;
        this.tables = tables;
        this.inflater = LayoutInflater.from(context);
        this.fundType = fundType;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case with three tables: the count is 5, position 0 is the header, 4 is the footer
        // since 4 + 1 == 5, and positions 1 to 3 are rows. With an empty list the count is 2, so
        // position 1 is the footer and there are no rows.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if ((position + 1) == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        }
        // Rows report the item count as their type; whenever a row exists the count is at least 3,
        // so this value never equals the header type 1 or the footer type 2.
        return getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder v;
        if (viewType == VIEW_TYPE_HEADER) {
            final View headerView = inflater.inflate(R.layout.item_interest_rate_table_header, parent, false);
            // Replaces the params set by inflate so the header spans the full width and wraps its
            // height; the footer below gets the same treatment.
            headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            v = new HeaderHolder(headerView);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            final View footerView = inflater.inflate(R.layout.item_interest_rate_table_footer, parent, false);
            footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            v = new FooterHolder(footerView);
        } else {
            final View convertView = inflater.inflate(R.layout.item_interest_rate_table, null);
            v = new ItemHolder(convertView);
        }
        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HeaderHolder) {
            HeaderHolder holder = (HeaderHolder) viewHolder;
            // Any fundType other than "platform_commLoan" falls through to the provident-fund
            // title, and a null fundType makes this equals call throw.
            if (fundType.equals("platform_commLoan")) {
                holder.mTvTitle.setText(context.getResources().getString(R.string.commLoan));
            } else {
                holder.mTvTitle.setText(context.getResources().getString(R.string.provFund));
            }
        } else if (viewHolder instanceof FooterHolder) {
            // the footer has no data to bind
        } else {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Subtracts one to skip the header at position 0, so position 1 shows tables.get(0).
            InterestRateTable itemData = tables.get(position - 1);

            holder.mTvAdjustTime.setText(itemData.getAdjustInterRateTime());
            holder.mTvOneToFiveYear.setText(itemData.getOneToFiveYear());
            holder.mTvFiveToThirtyYear.setText(itemData.getFiveToThirtyYear());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no positions at all, not even header and footer, while an empty list
        // still yields those two.
        return tables == null ? 0 : tables.size() + 2;
    }


    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View convertView) {
            super(convertView);
            AutoUtils.autoSize(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public HeaderHolder(View convertView) {
            super(convertView);
            AutoUtils.autoSize(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adjust_time)
        TextView mTvAdjustTime;
        @BindView(R.id.tv_one_to_five_year)
        TextView mTvOneToFiveYear;
        @BindView(R.id.tv_five_to_thirty_year)
        TextView mTvFiveToThirtyYear;

        public ItemHolder(View convertView) {
            super(convertView);
            AutoUtils.autoSize(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
