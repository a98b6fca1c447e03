/*
 * Lets an adapter attach its share handler to a row's share button.
 */
package com.belravel.common.android.ui.recycler;

import android.view.View;

/**
 * A row with a share button whose taps go to the given listener.
 */
public interface ShareButtonClick {
    void addOnShareClickListener(View.OnClickListener onClickListener);
}
