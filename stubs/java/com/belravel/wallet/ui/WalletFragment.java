/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available:
 * see WalletSDKManager.
 */
package com.belravel.wallet.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.wallet.analytics.WalletPage;

/**
 * The wallet's page: whether the user's wallet can be shown (signed in) or sign-in is needed, in the app's
 * colours. Each showing is reported to the analytics callback.
 */
public class WalletFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WalletSDKManager sdk = WalletSDKManager.getInstance();
        TextView view = new TextView(inflater.getContext());
        view.setPadding(32, 32, 32, 32);
        view.setBackgroundColor(sdk.primaryColor);
        view.setTextColor(sdk.primaryTextColor);
        view.setText(sdk.authTicket != null ? "Your wallet" : "Sign in to see your wallet");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        WalletSDKManager sdk = WalletSDKManager.getInstance();
        if (sdk.analyticsCallback != null) {
            sdk.analyticsCallback.trackPageView(new WalletPage(WalletPage.PageType.WALLET, "HOME"),
                    System.currentTimeMillis());
        }
    }
}
