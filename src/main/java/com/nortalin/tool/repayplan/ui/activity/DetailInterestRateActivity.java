/*
 * Shows two pages in a ViewPager: the commercial-loan table first and the provident-fund table
 * second, each a fragment from newInstance. The titles array sets both the page count and the tab
 * labels. Adding a page means growing titles and extending the getItem choice together.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.nortalin.tool.repayplan.ui.fragment.CommLoanInterRateFragment;
import com.nortalin.tool.repayplan.ui.fragment.ProvFundInterRateFragment;

/**
 * 基准利率表Activity: the commercial-loan and the provident-fund tables, one page each.
 */
public class DetailInterestRateActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_interest_rate);
        setTitleText("基准利率表");
        initTitleBar();
        final int[] titles = {R.string.rate_tab_comm_loan, R.string.rate_tab_prov_fund};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the provident-fund page. FragmentPagerAdapter
                // calls this only when it holds no fragment yet for that position.
                return position == 0 ? CommLoanInterRateFragment.newInstance()
                        : ProvFundInterRateFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position is always below getCount, so titles[position] stays in range.
                return getString(titles[position]);
            }
        });
    }
}
