/*
 * Shows the about screen with the shared title bar and the app's version name, prefixed with "v".
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.nortalin.tool.repayplan.util.AppUtils;

/**
 * 关于我们Activity
 */
public class AboutUsActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initTitleBar, because that method looks up the title
        // views in the inflated layout.
        setContentView(R.layout.activity_about_us);
        setTitleText("关于我们");
        initTitleBar();
        ((TextView) findViewById(R.id.tv_version)).setText("v" + AppUtils.getVersionName());
    }
}
