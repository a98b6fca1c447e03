/*
 * A plain serializable holder for a recap's id and video address.
 */
package com.belravel.common.android.model;

import java.io.Serializable;

/**
 * The video recap of a game.
 */
public class VideoRecap implements Serializable {
    public String id;
    public String video_url;
}
