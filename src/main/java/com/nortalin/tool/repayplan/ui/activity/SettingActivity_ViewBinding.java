/*
 * Binds the settings screen's views for the Butter Knife runtime. The constructor stores one image
 * view in the activity's field and finds seven clickable rows. Each row is kept in a field of its
 * own and gets a debouncing listener that passes the tapped view to the activity's OnClick. unbind
 * undoes all of this, so it must run after the constructor and only once; a second call throws.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.tool.repayplan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewDetailInterestRate;

  private View viewCallPhone;

  private View viewFeedback;

  private View viewAboutUs;

  private View viewScore;

  private View viewUmShare;

  private View viewCheckUpdate;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an ImageView. The quoted text only names the
    // field in that error message.
    target.mIvNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'mIvNewVersion'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_detail_interest_rate, "method 'OnClick'");
    viewDetailInterestRate = view;
    // After one click, DebouncingOnClickListener ignores further clicks until a re-enable posted
    // to the main thread has run. A rapid double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'OnClick'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'OnClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'OnClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score, "method 'OnClick'");
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_um_share, "method 'OnClick'");
    viewUmShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'OnClick'");
    viewCheckUpdate = view;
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
    SettingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNewVersion = null;

    // Each listener is detached before its row reference is dropped, so the row no longer holds an
    // anonymous listener that captures the activity.
    viewDetailInterestRate.setOnClickListener(null);
    viewDetailInterestRate = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
    viewUmShare.setOnClickListener(null);
    viewUmShare = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
  }
}
