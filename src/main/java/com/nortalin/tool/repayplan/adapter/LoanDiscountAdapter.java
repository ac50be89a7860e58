/*
 * Adapts a list of selectable option texts for an AdapterView, one text row each, whose selected
 * state mirrors the item's selection flag. getView reuses a row's holder through the view tag by
 * way of ViewHolder.from, so view lookups happen once per inflated row. A null list shows as
 * empty.
 */
package com.nortalin.tool.repayplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.bean.PickerViewItemSelectStr;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class LoanDiscountAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<PickerViewItemSelectStr> items;
    private final LayoutInflater inflater;
    /**
     * Holds only the holder of the row most recently built by getView and is overwritten on each
     * call.
     */
    private ViewHolder holder;

    public LoanDiscountAdapter(Context context, ArrayList<PickerViewItemSelectStr> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view without a tag is replaced by a freshly inflated one; a tagged view already
        // carries the holder that ViewHolder.from attached.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(context, R.layout.item_loan_discount, null);
            AutoUtils.auto(convertView);
        }
        holder = ViewHolder.from(convertView);
        holder.mTvDiscount.setText(items.get(position).getItemSelectText());
        // Selection is set both ways on every call because a recycled row keeps the state left by
        // the item it showed before.
        if (items.get(position).isItemIsSelected()) {
            holder.mTvDiscount.setSelected(true);
        } else {
            holder.mTvDiscount.setSelected(false);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Creates and tags a holder the first time a view is seen, so later calls on the same view
         * get that holder back instead of binding again.
         */
        public static ViewHolder from(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }
}
