/*
 * Shows banks in a RecyclerView, each row with a logo, a name and an underlined phone number, and
 * forwards row taps to an optional listener. The holder's constructor scales the row and has
 * Butter Knife fill its view fields. onBindViewHolder then only copies one bank's data into them.
 * The bank list is kept as passed, and a null list shows as empty.
 */
package com.nortalin.tool.repayplan.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.bean.ConsultBank;
import com.nortalin.tool.repayplan.ui.activity.ConsultBankActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ConsultBankAdapter extends RecyclerView.Adapter<ConsultBankAdapter.ViewHolder> {

    private final ConsultBankActivity activity;
    private final ArrayList<ConsultBank> banks;
    private final LayoutInflater inflater;
    /**
     * Optional: taps are ignored while it is null, and since it is read at click time it can be
     * set or replaced after binding.
     */
    private OnItemClickListener listener;

    public ConsultBankAdapter(ConsultBankActivity activity, ArrayList<ConsultBank> banks) {
        super();
        this.activity = activity;
        this.banks = banks;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_consult_bank, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        ConsultBank data = banks.get(position);
        viewHolder.mIvLogo.setImageBitmap(data.getBankLogo());
        viewHolder.mTvName.setText(data.getBankName());
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing, so that is switched back on next.
        viewHolder.mTvPhoneNumb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.mTvPhoneNumb.getPaint().setAntiAlias(true);
        viewHolder.mTvPhoneNumb.setText(data.getBankPhoneNumb());

        // A new click listener is attached on each bind and reports the position captured at that
        // bind, not the holder's current adapter position.
        viewHolder.mLayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks == null ? 0 : banks.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone_numb)
        TextView mTvPhoneNumb;
        @BindView(R.id.lay_item)
        LinearLayout mLayItem;

        public ViewHolder(View convertView) {
            super(convertView);
            AutoUtils.auto(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
