/*
 * Shows a hard-coded table of benchmark interest rates as a vertical list. onCreateView inflates
 * the layout, binds mRecyclerView, fills interestRates with fixed rows and then builds
 * InterestRateTableAdapter over that list. Binding has to come before initRecyclerView, because
 * that method uses mRecyclerView and the field is null until bound.
 */
package com.nortalin.tool.repayplan.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.tool.repayplan.BaseFragment;
import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.adapter.InterestRateTableAdapter;
import com.nortalin.tool.repayplan.bean.InterestRateTable;

import java.util.ArrayList;

/**
 * 商业贷款基准利率表
 */
public class CommLoanInterRateFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * The fragment instance keeps this list when its view is recreated. loadData clears it first,
     * so the fifteen rows are not appended a second time.
     */
    private ArrayList<InterestRateTable> interestRates = new ArrayList<>();

    public static Fragment newInstance() {
        return new CommLoanInterRateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container builds layout params for the root. The
        // inflater and container passed in are not used.
        View view = View.inflate(getActivity(), R.layout.fragment_comm_loan_inter_rate, null);
        ButterKnife.bind(this, view);
        loadData();
        initRecyclerView();
        return view;
    }

    private void loadData() {
        interestRates.clear();
        // Each row holds a label and two rate strings. They stay text and are never parsed, so
        // they reach the adapter exactly as written, in the order they are added here.
        interestRates.add(new InterestRateTable("2015年10月24日", "4.75", "4.90"));
        interestRates.add(new InterestRateTable("2015年8月26日", "5.00", "5.15"));
        interestRates.add(new InterestRateTable("2015年6月28日", "5.25", "5.40"));
        interestRates.add(new InterestRateTable("2015年5月11日", "5.50", "5.65"));
        interestRates.add(new InterestRateTable("2015年3月01日", "5.75", "5.90"));
        interestRates.add(new InterestRateTable("2014年11月22日", "6.00", "6.15"));
        interestRates.add(new InterestRateTable("2012年7月06日", "6.40", "6.55"));
        interestRates.add(new InterestRateTable("2012年6月08日", "6.50", "6.80"));
        interestRates.add(new InterestRateTable("2011年7月07日", "6.90", "7.05"));
        interestRates.add(new InterestRateTable("2011年4月06日", "6.65", "6.80"));
        interestRates.add(new InterestRateTable("2011年2月09日", "6.45", "6.60"));
        interestRates.add(new InterestRateTable("2010年12月26日", "6.14", "6.40"));
        interestRates.add(new InterestRateTable("2010年10月20日", "5.96", "6.14"));
        interestRates.add(new InterestRateTable("2008年12月23日", "5.76", "5.94"));
        interestRates.add(new InterestRateTable("2008年11月27日", "5.94", "6.73"));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The string argument tells the shared adapter which table it is showing; the sibling rate
        // fragment passes platform_provFund instead.
        InterestRateTableAdapter adapter = new InterestRateTableAdapter(getActivity(), interestRates, "platform_commLoan");
        mRecyclerView.setAdapter(adapter);
    }
}
