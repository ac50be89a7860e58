/*
 * Shows the three repayment choices, highlights the one passed in by the caller and returns the
 * choice the user taps. onCreate inflates the layout, binds the three rows, then restyles the
 * incoming choice. A tap on a row puts the matching label into the result Intent under
 * REPAY_TYPE_EXTRA with RESULT_OK and closes the page.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 还款方式Activity
 */
public class RepayTypeActivity extends SwipeBackActivity {
    /**
     * Key of the result extra. The incoming choice is read under a different key, "repayType", so
     * callers must use each key on its own side.
     */
    public static final String REPAY_TYPE_EXTRA = "repay_type";
    @BindView(R.id.ll_repay_all) LinearLayout mLayRepayAll;
    @BindView(R.id.ll_reduce_average_repay) LinearLayout mLayReduceAverRepay;
    @BindView(R.id.ll_reduce_repay_time) LinearLayout mLayReduceRepayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_type);
        // Binding must follow setContentView because the row ids are looked up in the inflated
        // layout. applySelectedRepayType then depends on the bound fields.
        ButterKnife.bind(this);
        setTitleText("还款方式");
        initTitleBar();
        applySelectedRepayType();
    }

    private void applySelectedRepayType() {
        Intent data = getIntent();
        // A missing extra gives null. Each comparison calls equals on the literal, so null matches
        // no branch and no row is highlighted.
        String repayType = data.getStringExtra("repayType");
        if("一次性还清".equals(repayType)) {
            mLayRepayAll.setBackgroundResource(R.drawable.repay_type_selected_selector);
            applyLayoutParams(mLayRepayAll, 0, 0, 0, 8);
        }else if("还部分，月供变少，时间不变".equals(repayType)) {
            mLayReduceAverRepay.setBackgroundResource(R.drawable.repay_type_selected_selector);
            applyLayoutParams(mLayReduceAverRepay, 0, 20, 0, 8);
        }else if("还部分，月供不变，时间缩短".equals(repayType)) {
            mLayReduceRepayTime.setBackgroundResource(R.drawable.repay_type_selected_selector);
            applyLayoutParams(mLayReduceRepayTime, 0, 23, 0, 0);
        }
    }

    private void applyLayoutParams(LinearLayout layParams, int left, int top, int right, int bottom){
        // The fixed 678 by 206 size is scaled to the screen by AutoUtils. It is set first so that
        // getLayoutParams below returns these sized params for copying.
        LinearLayout.LayoutParams refLayParams = new LinearLayout.LayoutParams(
                AutoUtils.getPercentWidthSize(678), AutoUtils.getPercentHeightSize(206));
        layParams.setLayoutParams(refLayParams);

        // Copying keeps the scaled width and height while adding centering and margins. Without
        // the earlier call, the copy would start from the layout's own params.
        LinearLayout.LayoutParams fatherViewParams = new LinearLayout.LayoutParams(layParams.getLayoutParams());
        fatherViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Only top and bottom are scaled, both by the width ratio; left and right pass through as
        // raw pixels, and every caller passes 0 for them. For the middle row, top 20 and bottom 8
        // become their width-scaled sizes.
        fatherViewParams.setMargins(left, AutoUtils.getPercentWidthSize(top),
                right, AutoUtils.getPercentWidthSize(bottom));
        layParams.setLayoutParams(fatherViewParams);
        layParams.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @OnClick({R.id.ll_repay_all, R.id.ll_reduce_average_repay, R.id.ll_reduce_repay_time})
    public void OnClick(View v){
        // Ids other than the three rows reach no case and do nothing.
        switch (v.getId()) {
            case R.id.ll_repay_all:
                finishWithRepayType("一次性还清");
                break;
            case R.id.ll_reduce_average_repay:
                finishWithRepayType("还部分，月供变少，时间不变");
                break;
            case R.id.ll_reduce_repay_time:
                finishWithRepayType("还部分，月供不变，时间缩短");
                break;
        }
    }
    private void finishWithRepayType(String repayType) {
        Intent data = new Intent();
        data.putExtra(REPAY_TYPE_EXTRA, repayType);
        // The result goes to whoever started this activity for a result; finishPage then closes
        // it.
        setResult(RESULT_OK, data);
        finishPage();
    }
}
