/*
 * ButterKnife binding for CountrySelectionActivity: the constructor looks up the required recycler
 * view and assigns it to the activity's field, and unbind clears that field. The one-argument
 * constructor searches the window's decor view. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.belravel.nba.mobile.accounts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class CountrySelectionActivity_ViewBinding implements Unbinder {
  private CountrySelectionActivity target;

  public CountrySelectionActivity_ViewBinding(CountrySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountrySelectionActivity_ViewBinding(CountrySelectionActivity target, View source) {
    this.target = target;

    target.countryListRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_state_recycler_view, "field 'countryListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountrySelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryListRecyclerView = null;
  }
}
