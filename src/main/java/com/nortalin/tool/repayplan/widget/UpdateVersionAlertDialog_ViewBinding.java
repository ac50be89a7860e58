/*
 * Connects an UpdateVersionAlertDialog to its layout. The constructor looks up each required view
 * by id in source, assigns it to the dialog's fields, and wires the skip and confirm buttons to
 * the dialog's OnClick. unbind reverses this by clearing the fields and listeners so the views no
 * longer reach the dialog, and it may run only once. Every id must exist in the layout with the
 * listed type, or binding throws.
 */
package com.nortalin.tool.repayplan.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.widget.downloadProgress.AnimDownloadProgressButton;

/**
 * Binds the update dialog's views and sends clicks on the skip and confirm buttons to
 * target.OnClick. The source is the dialog window's decor view, passed by ButterKnife.bind.
 */
public class UpdateVersionAlertDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private UpdateVersionAlertDialog target;

  /**
   * The buttons are kept so unbind can detach their listeners.
   */
  private View viewBtnSkip;

  private View viewBtnConfirm;

  @UiThread
  public UpdateVersionAlertDialog_ViewBinding(final UpdateVersionAlertDialog target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error thrown when the id is missing or the view has
    // another type.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_wifi_hint, "field 'mTvWifiHint'", TextView.class);
    target.mLlUpdateBtn = Utils.findRequiredViewAsType(source, R.id.ll_update_btn, "field 'mLlUpdateBtn'", LinearLayout.class);
    target.mTvLowerVer = Utils.findRequiredViewAsType(source, R.id.tv_lower_version, "field 'mTvLowerVer'", TextView.class);
    target.mTvHighVer = Utils.findRequiredViewAsType(source, R.id.tv_high_version, "field 'mTvHighVer'", TextView.class);
    target.updateProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progressbar, "field 'updateProgressBar'", AnimDownloadProgressButton.class);
    target.mLlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.ll_update_version, "field 'mLlUpdateVersion'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Both buttons call the same OnClick, which tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'OnClick'");
    viewBtnSkip = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionAlertDialog target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvWifiHint = null;
    target.mLlUpdateBtn = null;
    target.mTvLowerVer = null;
    target.mTvHighVer = null;
    target.updateProgressBar = null;
    target.mLlUpdateVersion = null;
    target.mScrollView = null;

    // Removing the listeners stops the button views from holding this binding, and through it the
    // dialog.
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
