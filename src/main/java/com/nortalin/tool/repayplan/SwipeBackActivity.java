/*
 * Shared base for the app's screens. A subclass sets the title text and then calls initTitleBar
 * after setContentView, so the lookups find the included title bar. Navigation goes through
 * openActivity and finishPage, and one lazily built progress dialog is reused by showLoading and
 * hideLoading.
 */
package com.nortalin.tool.repayplan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Base of every screen: the title bar (layout_title_bar, included by each layout), page
 * navigation and a progress dialog.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private String titleText = "";
    private ProgressDialog loadingDialog;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Shows the title set by setTitleText and lets the back control close the page.
     */
    public void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.title_bar_text);
        // The null checks let a layout without the title or back view still call this.
        if (title != null) {
            title.setText(titleText);
        }
        View back = findViewById(R.id.title_bar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishPage();
                }
            });
        }
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void finishPage() {
        finish();
    }

    public void showLoading() {
        // The dialog is built on the first call and reused, so later calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Showing is skipped while the activity is finishing, because its window is on the way
        // out.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
