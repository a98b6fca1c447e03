/*
 * Takes a choice id, range and text inputs, and an integer offset.
 */
package com.belravel.nba.mobile.application.fanpulse

class FanPulseRequest(choiceId: String,
                      rangeInput: String,
                      textInput: String,
                      offset: Int)
