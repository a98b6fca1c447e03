/*
 * Sets the fragment's RecyclerView field from its view by id when ButterKnife.bind runs in
 * onCreateView, and sets it back to null on unbind.
 */
package com.belravel.nba.mobile.application.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class CowboysNewsFragment_ViewBinding implements Unbinder {
  private CowboysNewsFragment target;

  public CowboysNewsFragment_ViewBinding(CowboysNewsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_media_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CowboysNewsFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
