/*
 * A field-less class, so an instance carries no data beyond its type.
 */
package com.belravel.common.android.bus.events;

public class LoginSignUpCompleteEvent {
}
