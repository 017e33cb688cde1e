/*
 * Wires a RegisteredActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields and attaches click listeners, and unbind undoes
 * both. The verification code image, the register text and the back area all forward their clicks
 * to the one onViewClicked(View) method, so that method has to tell them apart by view id. Views
 * that carry a listener are also kept in this object's own fields, so unbind can detach their
 * listeners after it has cleared the activity's fields.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.auxiliarypolice.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public RegisteredActivity target;

  public View viewVerificationCodeImage;

  public View viewRegistered;

  public View viewBack;

  /**
   * Uses the window's decor view as the root for the lookups, so every bound id must be somewhere
   * in the activity's content.
   */
  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. A layout
    // change that drops or retypes one of these views therefore fails here at bind time, not at a
    // later use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.favoriteSports = Utils.findRequiredViewAsType(source, R.id.favorite_sports, "field 'favoriteSports'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_image, "field 'verificationCodeImage' and method 'onViewClicked'");
    target.verificationCodeImage = Utils.castView(view, R.id.verification_code_image, "field 'verificationCodeImage'", ImageView.class);
    viewVerificationCodeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area gets only a click listener. The activity has no field for it, which is why the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a repeated unbind throws IllegalStateException instead of
    // working on fields that are already cleared.
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.account = null;
    target.password = null;
    target.repeatPassword = null;
    target.favoriteSports = null;
    target.verificationCode = null;
    target.verificationCodeImage = null;
    target.tvRegistered = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold, even on views that may outlive it.
    viewVerificationCodeImage.setOnClickListener(null);
    viewVerificationCodeImage = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
