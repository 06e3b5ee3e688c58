/*
 * Shared helpers for ROP handlers: they undo optional AES encryption of a password and turn the
 * request context into the app key, the operator name and the registration IP record.
 */
package com.valvaren.rop.common.controller;

import com.appleframework.config.core.PropertyConfigurer;
import com.appleframework.rop.AbstractRopRequest;
import com.valvaren.biz.user.model.RegloginBo;
import com.valvaren.rop.mobile.controller.BaseController;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class CommonController extends BaseController {

	/** encryptType=1：AES 密文的 Base64 */
	protected String passwordDecrypt(String password, Integer encryptType) throws Exception {
		// A null encryptType, or any value other than 1, means the password arrived plain and is
		// returned unchanged.
		if (encryptType == null || encryptType != 1) {
			return password;
		}
		// The bare transformation "AES" takes the provider's default mode and padding, which for
		// the standard JDK provider is ECB with PKCS5 padding, so encrypting clients must match
		// it.
		Cipher cipher = Cipher.getInstance("AES");
		// Key bytes use the platform default charset; init throws InvalidKeyException unless they
		// come to 16, 24 or 32 bytes.
		byte[] key = PropertyConfigurer.getString("password.aes.key").getBytes();
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		// Malformed Base64 or ciphertext throws here and propagates to the caller, since the
		// method declares Exception.
		return new String(cipher.doFinal(Base64.getDecoder().decode(password)), StandardCharsets.UTF_8);
	}

	protected String getAppKey(AbstractRopRequest request) {
		return request.getRopRequestContext().appKey();
	}

	/** 操作者：调用的服务方法 */
	protected String getOperator(AbstractRopRequest request) {
		return request.getRopRequestContext().method();
	}

	protected RegloginBo getReglogin(AbstractRopRequest request, boolean login) {
		// The IP comes from the request context and is paired with the login flag the caller
		// passes.
		return new RegloginBo(request.getRopRequestContext().ip(), login);
	}
}
