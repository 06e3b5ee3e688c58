package com.appleframework.exception;

import lombok.Getter;

/** Stand-in for the framework's service exception. */
@Getter
public class ServiceException extends Exception {

	private final String code;

	public ServiceException(String code, String message) {
		super(message);
		this.code = code;
	}
}
