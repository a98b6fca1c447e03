/*
 * Holds a start point and an end point as float coordinates.
 */
package com.belravel.nba.mobile.application.fanpulse

data class FanPulsePlotPoint(var startX: Float, var startY: Float, var endX: Float, var endY: Float)
