package com.appleframework.security.core.token;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Stand-in for the security library. */
@Getter
@AllArgsConstructor
public class AccessToken {

	private String value;

	private RefreshToken refreshToken;

	private int expiresIn;

	@Getter
	@AllArgsConstructor
	public static class RefreshToken {

		private String value;
	}
}
