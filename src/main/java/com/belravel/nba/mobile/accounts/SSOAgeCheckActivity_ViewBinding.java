/*
 * Finds the age gate's layout, date picker, submit view and description inside a root view and
 * stores them on the activity. It also wires the submit view to submitClick through a debounced
 * listener. unbind nulls those fields, detaches the listener, and throws if it is called twice.
 */
package com.belravel.nba.mobile.accounts;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class SSOAgeCheckActivity_ViewBinding implements Unbinder {
  private SSOAgeCheckActivity target;

  /**
   * Kept only so that unbind can remove the submit view's listener.
   */
  private View view7f0b02b0;

  public SSOAgeCheckActivity_ViewBinding(SSOAgeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SSOAgeCheckActivity_ViewBinding(final SSOAgeCheckActivity target, View source) {
    this.target = target;

    View view;
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.sso_age_gate_enter_birthdate_layout, "field 'birthdayLayout'", LinearLayout.class);
    target.datepicker = Utils.findRequiredViewAsType(source, R.id.sso_age_gate_date_picker, "field 'datepicker'", DatePicker.class);
    // All lookups are required, so a missing id or a view that is not a TextView throws here.
    view = Utils.findRequiredView(source, R.id.button_text, "field 'submit' and method 'submitClick'");
    target.submit = Utils.castView(view, R.id.button_text, "field 'submit'", TextView.class);
    view7f0b02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submitClick takes no parameter, so the clicked view is neither cast nor passed.
        target.submitClick();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.sso_age_gate_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    SSOAgeCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayLayout = null;
    target.datepicker = null;
    target.submit = null;
    target.description = null;

    view7f0b02b0.setOnClickListener(null);
    view7f0b02b0 = null;
  }
}
