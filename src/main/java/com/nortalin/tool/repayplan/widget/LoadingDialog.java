/*
 * A share panel pinned full-width to the bottom of the screen. Each of the three share buttons
 * calls the matching method on the SettingActivity that owns the panel. Every click, cancel
 * included, then dismisses the dialog.
 */
package com.nortalin.tool.repayplan.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.ui.activity.SettingActivity;

/**
 * The share panel at the bottom of the More screen: each button shares through the activity,
 * then the panel closes.
 */
public class LoadingDialog extends Dialog implements View.OnClickListener {
    /**
     * The owning screen, which performs the actual share; the panel only routes clicks to it.
     */
    private final SettingActivity activity;

    public LoadingDialog(SettingActivity activity) {
        // The quick_option_dialog style supplies the look; position and size are set in onCreate.
        super(activity, R.style.quick_option_dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share);
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the window a
        // full-width sheet at the foot of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        findViewById(R.id.tv_share_weixin_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_sina).setOnClickListener(this);
        // Cancel matches no case in onClick; it is wired so it reaches the dismiss.
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_weixin:
                activity.shareToWeixin();
                break;
            case R.id.tv_share_weixin_circle:
                activity.shareToWeixinCircle();
                break;
            case R.id.tv_share_sina:
                activity.shareToSina();
                break;
        }
        // This runs for every id, so each share action closes the panel after it is started.
        dismiss();
    }
}
