/*
 * Error body copying a ServiceException's code and message; the request context is ignored.
 */
package com.valvaren.rop.mobile.response;

import com.appleframework.exception.ServiceException;
import com.appleframework.rop.RopRequestContext;

public record ServiceExceptionResponse(String code, String message) {

	public ServiceExceptionResponse(RopRequestContext context, ServiceException e) {
		this(e.getCode(), e.getMessage());
	}
}
