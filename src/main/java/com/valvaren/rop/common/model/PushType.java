/*
 * Integer push-type constants, implicitly public static final as interface fields.
 */
package com.valvaren.rop.common.model;

public interface PushType {

	int PUSH_SMS_FOR_REGISTER = 1;
}
