/*
 * Generic envelope pairing a success flag with a data payload; success(data) sets the flag true.
 */
package com.valvaren.rop.mobile.response;

public record Response<T>(boolean success, T data) {

	public static <T> Response<T> success(T data) {
		return new Response<>(true, data);
	}
}
