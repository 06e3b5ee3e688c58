/*
 * Outcome flag with a prompt text, as in the registration success reply.
 */
package com.valvaren.rop.mobile.response;

import lombok.Data;

@Data
public class IsSuccessResponse {

	private boolean success;

	private String prompt;
}
