/*
 * Fixed isp.service-unavailable error body; both constructors ignore the context and the
 * exception, so every instance carries the same code and message.
 */
package com.valvaren.rop.mobile.response;

import com.appleframework.rop.RopRequestContext;

public record ServiceUnavailableErrorResponse(String code, String message) {

	public ServiceUnavailableErrorResponse(RopRequestContext context) {
		this("isp.service-unavailable", "服务不可用");
	}

	public ServiceUnavailableErrorResponse(RopRequestContext context, Exception e) {
		this(context);
	}
}
