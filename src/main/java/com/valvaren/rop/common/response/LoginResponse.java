/*
 * Login reply, serialised as sessionId, freshToken, expiresIn, the order the reglogin test
 * matches.
 */
package com.valvaren.rop.common.response;

import lombok.Data;

@Data
public class LoginResponse {

	private String sessionId;

	private String freshToken;

	private int expiresIn;
}
