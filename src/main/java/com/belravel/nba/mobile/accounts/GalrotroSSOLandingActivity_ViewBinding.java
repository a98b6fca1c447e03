/*
 * Looks up the registration form views inside a root view, stores them in the activity's fields,
 * and attaches debounced click listeners that forward to four activity handlers. Each clicked view
 * is also kept in a field so that unbind can later detach its listener. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content view must
 * already be set, or the required lookups throw. unbind clears everything and can run only once.
 */
package com.belravel.nba.mobile.accounts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

/**
 * Binds the registration form views of GalrotroSSOLandingActivity and four click handlers. All
 * lookups are required, so a missing id or a wrong view type throws when the binding is built.
 */
public class GalrotroSSOLandingActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the binding as cleared, so a second unbind
   * throws.
   */
  private GalrotroSSOLandingActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the next three fields do the same
   * for the country input, the create-account view and the privacy checkbox.
   */
  private View view7f0b0fb5;

  private View view7f0b0fa9;

  private View view7f0b0faa;

  private View view7f0b0fb1;

  /**
   * Binds against the whole window, so every id below must be in the activity's current layout.
   */
  public GalrotroSSOLandingActivity_ViewBinding(GalrotroSSOLandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalrotroSSOLandingActivity_ViewBinding(final GalrotroSSOLandingActivity target,
      View source) {
    this.target = target;

    View view;
    target.ycLoginButton = Utils.findRequiredViewAsType(source, R.id.galrotro_landing_yc_login, "field 'ycLoginButton'", TextView.class);
    target.fbButton = Utils.findRequiredViewAsType(source, R.id.galrotro_landing_facebook, "field 'fbButton'", TextView.class);
    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.register_sso_first_name_input, "field 'firstNameInput'", EditText.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.register_sso_last_name_input, "field 'lastNameInput'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.register_sso_email_input, "field 'emailInput'", EditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.register_sso_pwd_input, "field 'pwdInput'", EditText.class);
    target.confPwdInput = Utils.findRequiredViewAsType(source, R.id.register_sso_conf_pwd_input, "field 'confPwdInput'", EditText.class);
    target.stateInput = Utils.findRequiredViewAsType(source, R.id.register_sso_state_input, "field 'stateInput'", EditText.class);
    // One lookup serves both the field and the click handler: the view is fetched as a plain View,
    // castView then checks its type, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.register_sso_state_textview, "field 'stateTextView' and method 'stateTextViewClick'");
    target.stateTextView = Utils.castView(view, R.id.register_sso_state_textview, "field 'stateTextView'", TextView.class);
    view7f0b0fb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before the handler gets it; the
        // debouncing listener drops rapid repeat clicks.
        target.stateTextViewClick(Utils.castParam(p0, "doClick", 0, "stateTextViewClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sso_country_input, "field 'countryInput' and method 'countryClick'");
    target.countryInput = Utils.castView(view, R.id.register_sso_country_input, "field 'countryInput'", TextView.class);
    view7f0b0fa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryClick(Utils.castParam(p0, "doClick", 0, "countryClick", 0, TextView.class));
      }
    });
    target.optinsLinearLayout = Utils.findRequiredViewAsType(source, R.id.register_sso_optional_opt_in_container, "field 'optinsLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_sso_privacy_opt_in, "field 'privacyCheckbox' and method 'privacyOptinClick'");
    target.privacyCheckbox = Utils.castView(view, R.id.register_sso_privacy_opt_in, "field 'privacyCheckbox'", CheckBox.class);
    view7f0b0fb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyOptinClick(Utils.castParam(p0, "doClick", 0, "privacyOptinClick", 0, CheckBox.class));
      }
    });
    target.privacyTextview = Utils.findRequiredViewAsType(source, R.id.register_sso_privacy_opt_in_textview, "field 'privacyTextview'", TextView.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
    // The create-account view gets a listener but no field. Its handler still receives it cast to
    // TextView, so a view of another type fails at click time, not at bind time.
    view = Utils.findRequiredView(source, R.id.register_sso_create_acc, "method 'registerUserAcc'");
    view7f0b0faa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUserAcc(Utils.castParam(p0, "doClick", 0, "registerUserAcc", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    GalrotroSSOLandingActivity target = this.target;
    // Guards against unbinding twice, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ycLoginButton = null;
    target.fbButton = null;
    target.firstNameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.pwdInput = null;
    target.confPwdInput = null;
    target.stateInput = null;
    target.stateTextView = null;
    target.countryInput = null;
    target.optinsLinearLayout = null;
    target.privacyCheckbox = null;
    target.privacyTextview = null;
    target.privacyLayout = null;

    // Removing each listener before dropping the reference stops the views from keeping the
    // anonymous listeners, which hold the activity.
    view7f0b0fb5.setOnClickListener(null);
    view7f0b0fb5 = null;
    view7f0b0fa9.setOnClickListener(null);
    view7f0b0fa9 = null;
    view7f0b0fb1.setOnClickListener(null);
    view7f0b0fb1 = null;
    view7f0b0faa.setOnClickListener(null);
    view7f0b0faa = null;
  }
}
