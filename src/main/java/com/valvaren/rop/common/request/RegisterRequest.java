/*
 * Adds captcha, password and the encryptType flag read by passwordDecrypt to the inherited mobile.
 */
package com.valvaren.rop.common.request;

import lombok.Data;

@Data
public class RegisterRequest extends MobileCheckRequest {

	private String captcha;

	private String password;

	private Integer encryptType;
}
