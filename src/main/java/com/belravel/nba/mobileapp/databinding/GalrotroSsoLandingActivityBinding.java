package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Binding for galrotro_sso_landing_activity. Its root is a ScrollView, so getRoot returns that
 * type and not a LinearLayout.
 */
public final class GalrotroSsoLandingActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView galrotroLandingFacebook;

  @NonNull
  public final TextView galrotroLandingYcLogin;

  private GalrotroSsoLandingActivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView galrotroLandingFacebook, @NonNull TextView galrotroLandingYcLogin) {
    this.rootView = rootView;
    this.galrotroLandingFacebook = galrotroLandingFacebook;
    this.galrotroLandingYcLogin = galrotroLandingYcLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrotroSsoLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrotroSsoLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.galrotro_sso_landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both text views are required. The Facebook one is checked first, so if both are missing only
   * galrotro_landing_facebook is named in the exception.
   */
  @NonNull
  public static GalrotroSsoLandingActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.galrotro_landing_facebook;
      TextView galrotroLandingFacebook = ViewBindings.findChildViewById(rootView, id);
      if (galrotroLandingFacebook == null) {
        break missingId;
      }

      id = R.id.galrotro_landing_yc_login;
      TextView galrotroLandingYcLogin = ViewBindings.findChildViewById(rootView, id);
      if (galrotroLandingYcLogin == null) {
        break missingId;
      }

      return new GalrotroSsoLandingActivityBinding((ScrollView) rootView, galrotroLandingFacebook,
          galrotroLandingYcLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
