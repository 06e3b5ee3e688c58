/*
 * Checks a mobile and password against the stored account and, on a match, issues a new access
 * token.
 */
package com.valvaren.biz.user.service;

import com.appleframework.exception.ServiceException;
import com.appleframework.security.core.token.AccessToken;
import com.valvaren.biz.user.model.RegloginBo;

import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MemberLoginService {

	@Resource
	private MemberAccountService memberAccountService;

	public AccessToken loginByPassword(String appKey, String mobile, String password, RegloginBo regloginBo) throws ServiceException {
		var account = memberAccountService.getByMobile(mobile);
		// An unknown mobile and a wrong password raise the same isv.login-error; the check is
		// plain string equality against the stored value.
		if (account == null || !account.getPassword().equals(password)) {
			throw new ServiceException("isv.login-error", "手机号或密码错误");
		}
		// Each call draws two separate random UUIDs, so the refresh token value differs from the
		// access token; the lifetime is always 7200.
		return new AccessToken(UUID.randomUUID().toString(), new AccessToken.RefreshToken(UUID.randomUUID().toString()), 7200);
	}
}
