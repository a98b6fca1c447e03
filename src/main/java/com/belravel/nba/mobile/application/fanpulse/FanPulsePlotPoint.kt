package com.belravel.nba.mobile.application.fanpulse

/**
 * As a data class, equality and hashCode cover all four floats.
 */
data class FanPulsePlotPoint(var a: Float, var b: Float, var c: Float, var d: Float)
