/*
 * Pairs an offset with a ratio, both held as strings.
 */
package com.belravel.nba.mobile.application.fanpulse

class FanPulseGraphPoint(var offset: String, var ratio: String)
