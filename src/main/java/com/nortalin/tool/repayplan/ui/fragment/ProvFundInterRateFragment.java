/*
 * Shows a second hard-coded benchmark rate table as a vertical list. onCreateView inflates the
 * layout, binds mRecyclerView, refills interestRates with fourteen fixed rows and hands them to
 * InterestRateTableAdapter. Binding must come first, because initRecyclerView uses the bound
 * field.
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
 * 公积金基准利率表
 */
public class ProvFundInterRateFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * This list outlives view recreation on the same fragment instance. loadData clears it first
     * so rows are not duplicated.
     */
    private ArrayList<InterestRateTable> interestRates = new ArrayList<>();
    /**
     * Holds the root view inflated in onCreateView, which is also the view returned to the
     * framework.
     */
    private View rootView;

    public static Fragment newInstance(){
        return new ProvFundInterRateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means no container supplies layout params for the root. The inflater and
        // container passed in are not used.
        rootView = View.inflate(getActivity(), R.layout.fragment_prov_fund_inter_rate, null);
        ButterKnife.bind(this, rootView);
        loadData();
        initRecyclerView();
        return rootView;
    }

    private void loadData() {
        interestRates.clear();
        // Each row is a label plus two rate strings. They are kept as text, so the adapter
        // receives them unchanged and in this order.
        interestRates.add(new InterestRateTable("2015年08月26日", "2.75", "3.25"));
        interestRates.add(new InterestRateTable("2015年06月28日", "3.00", "3.50"));
        interestRates.add(new InterestRateTable("2015年05月11日", "3.25", "3.75"));
        interestRates.add(new InterestRateTable("2015年03月01日", "3.50", "4.00"));
        interestRates.add(new InterestRateTable("2014年11月22日", "3.75", "4.25"));
        interestRates.add(new InterestRateTable("2012年07月06日", "4.00", "4.50"));
        interestRates.add(new InterestRateTable("2012年06月08日", "4.20", "4.70"));
        interestRates.add(new InterestRateTable("2011年07月07日", "4.45", "4.90"));
        interestRates.add(new InterestRateTable("2011年04月06日", "4.20", "4.70"));
        interestRates.add(new InterestRateTable("2011年02月09日", "4.00", "4.50"));
        interestRates.add(new InterestRateTable("2010年12月26日", "3.75", "4.30"));
        interestRates.add(new InterestRateTable("2010年10月20日", "3.50", "4.05"));
        interestRates.add(new InterestRateTable("2008年12月23日", "3.33", "3.87"));
        interestRates.add(new InterestRateTable("2008年11月27日", "3.51", "4.05"));
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // platform_provFund tells the shared adapter which table this is; the commercial-rate
        // fragment passes platform_commLoan.
        InterestRateTableAdapter adapter=new InterestRateTableAdapter(getActivity(), interestRates, "platform_provFund");
        mRecyclerView.setAdapter(adapter);
    }
}
