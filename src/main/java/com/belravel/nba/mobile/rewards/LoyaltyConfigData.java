/*
 * Serializable holder of one public text field, description, which callers set and read directly
 * with no checks.
 */
package com.belravel.nba.mobile.rewards;

import java.io.Serializable;

/**
 * Settings of the loyalty programme's screens; description is the text shown when a PIN is requested.
 */
public class LoyaltyConfigData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String description;
}
