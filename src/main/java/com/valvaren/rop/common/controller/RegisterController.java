/*
 * Exposes mobile-number registration endpoints, all callable without a session. Each registering
 * method works in the same order: it decrypts the password with the request's encryption type,
 * validates the SMS captcha for the register push type, builds the registration details and
 * registers through the member service. Some variants then also set a nickname or log the new
 * member in. A ServiceException becomes a ServiceExceptionResponse carrying that exception, and
 * any other exception becomes a generic service-unavailable response. A separate check reports
 * whether a mobile number is still free.
 */
package com.valvaren.rop.common.controller;

import com.appleframework.biz.message.service.SmsCaptchaService;
import com.appleframework.exception.ServiceException;
import com.appleframework.rop.annotation.NeedInSessionType;
import com.appleframework.rop.annotation.ServiceMethod;
import com.appleframework.rop.annotation.ServiceMethodBean;
import com.appleframework.security.core.token.AccessToken;
import com.valvaren.biz.user.entity.MemberAccount;
import com.valvaren.biz.user.model.RegloginBo;
import com.valvaren.biz.user.service.MemberAccountService;
import com.valvaren.biz.user.service.MemberLoginService;
import com.valvaren.biz.user.service.MemberRegisteService;
import com.valvaren.rop.common.model.PushType;
import com.valvaren.rop.common.request.MobileCheckRequest;
import com.valvaren.rop.common.request.RegisterRequest;
import com.valvaren.rop.common.request.RegisterRequest2;
import com.valvaren.rop.common.response.LoginResponse;
import com.valvaren.rop.common.response.MobileCheckResponse;
import com.valvaren.rop.mobile.response.IsSuccessResponse;
import com.valvaren.rop.mobile.response.ServiceExceptionResponse;
import com.valvaren.rop.mobile.response.ServiceUnavailableErrorResponse;

import javax.annotation.Resource;

@ServiceMethodBean(version = "1.0", group = "ly.common", groupTitle = "公共模块")
public class RegisterController extends CommonController {
	
	@Resource
	private MemberRegisteService memberRegisteService;
	
	@Resource
	private SmsCaptchaService smsCaptchaService;
	
	@Resource
	private MemberLoginService memberLoginService;
	
	@Resource
	private MemberAccountService memberAccountService;
	
	/**
	 * 注册
	 * 
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.user.register", needInSession = NeedInSessionType.NO, title = "用户注册")
	public Object registeRegiste(RegisterRequest request) {
		IsSuccessResponse response = new IsSuccessResponse();
		String mobile = request.getMobile();
		String captcha = request.getCaptcha();
		String password = request.getPassword();
		try {
			// The password is decrypted first, so everything after this line works with the plain
			// value the client encrypted.
			password = passwordDecrypt(password, request.getEncryptType());
			String appKey = getAppKey(request);
			// The captcha is validated before any account is created, so if validation throws,
			// registration never runs.
			smsCaptchaService.validateCaptcha(appKey, PushType.PUSH_SMS_FOR_REGISTER, mobile, captcha);
			// Passes false to getReglogin; only the register-and-login method passes true.
			RegloginBo regloginBo = getReglogin(request,false);
			memberRegisteService.registeByMobile(appKey, mobile, password, null, null, regloginBo, getOperator(request));
			response.setSuccess(true);
			response.setPrompt("注册成功");
		} catch (ServiceException e) {
			return new ServiceExceptionResponse(request.getRopRequestContext(), e);
		} catch (Exception e) {
			return new ServiceUnavailableErrorResponse(request.getRopRequestContext());
		}
		return response;
	}
	
	/**
	 * 注册
	 * 
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.user.register2", needInSession = NeedInSessionType.NO, title = "用户注册")
	public Object registeRegiste2(RegisterRequest2 request) {
		IsSuccessResponse response = new IsSuccessResponse();
		String mobile = request.getMobile();
		String captcha = request.getCaptcha();
		String password = request.getPassword();
		String nickName = request.getNickName();
		try {
			password = passwordDecrypt(password, request.getEncryptType());
			String appKey = getAppKey(request);
			smsCaptchaService.validateCaptcha(appKey, PushType.PUSH_SMS_FOR_REGISTER, mobile, captcha);
			RegloginBo regloginBo = getReglogin(request,false);
			// The returned account is needed here because its id drives the nickname update that
			// follows.
			MemberAccount account = memberRegisteService.registeByMobile(appKey, mobile, password, null, null, regloginBo, getOperator(request));
			// Runs after registration has finished. If this update throws, the account already
			// exists, yet the caller receives an error response.
			memberAccountService.updateByNickName(account.getId(), nickName, getOperator(request));
			response.setSuccess(true);
			response.setPrompt("注册成功");
		} catch (ServiceException e) {
			return new ServiceExceptionResponse(request.getRopRequestContext(), e);
		} catch (Exception e) {
			return new ServiceUnavailableErrorResponse(request.getRopRequestContext());
		}
		return response;
	}
	
	/**
	 * 注册登录
	 * 
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.user.reglogin", needInSession = NeedInSessionType.NO, title = "用户注册登录")
	public Object registeLogin(RegisterRequest request) {
		LoginResponse response = new LoginResponse();
		String mobile = request.getMobile();
		String captcha = request.getCaptcha();
		String password = request.getPassword();
		// Unlike the other methods, appKey is read before the try block. An exception from
		// getAppKey therefore propagates to the framework instead of becoming one of the error
		// responses below.
		String appKey = getAppKey(request);
		try {
			password = passwordDecrypt(password, request.getEncryptType());
			smsCaptchaService.validateCaptcha(appKey, PushType.PUSH_SMS_FOR_REGISTER, mobile, captcha); 
			RegloginBo regloginBo = getReglogin(request,true);
			memberRegisteService.registeByMobile(appKey, mobile, password, null, null, regloginBo, getOperator(request));
			// Logs in with the same decrypted password just registered. The token's value becomes
			// the session id, alongside its refresh token value and its expiry.
			AccessToken token = memberLoginService.loginByPassword(appKey, mobile, password, regloginBo);
			response.setSessionId(token.getValue());
			response.setFreshToken(token.getRefreshToken().getValue());
			response.setExpiresIn(token.getExpiresIn());
		} catch (ServiceException e) {
			return new ServiceExceptionResponse(request.getRopRequestContext(), e);
		} catch (Exception e) {
			return new ServiceUnavailableErrorResponse(request.getRopRequestContext());
		}
		return response;
	}
	
	/**
	 * 校验注册手机号
	 * 
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.user.checkRegist", needInSession = NeedInSessionType.NO, title = "注册校验手机")
	public Object checkRegist(MobileCheckRequest request) {
		MobileCheckResponse response = new MobileCheckResponse();
		try {
			MemberAccount account = memberAccountService.getByMobile(request.getMobile());
			// State 1 means no account holds this mobile, so it is free to register; 0 means one
			// exists. There is no ServiceException branch here, so every exception yields the
			// unavailable response.
			response.setState(account == null ? 1 : 0);
		} catch (Exception e) {
			return new ServiceUnavailableErrorResponse(request.getRopRequestContext());
		}
		return response;
	}
	
	/**
	 * 注册
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.user.register3", needInSession = NeedInSessionType.NO)
	public Object registeRegiste3(RegisterRequest request) {
		IsSuccessResponse response = new IsSuccessResponse();
		final String mobile = request.getMobile();
		final String captcha = request.getCaptcha();
		String password = request.getPassword();
		try {
			// Follows exactly the same steps as the first register method: decrypt, validate the
			// captcha, build details with false, then register.
			password = passwordDecrypt(password, request.getEncryptType());
			String appKey = getAppKey(request);
			smsCaptchaService.validateCaptcha(appKey, PushType.PUSH_SMS_FOR_REGISTER, mobile, captcha);
			RegloginBo regloginBo = getReglogin(request,false);
			memberRegisteService.registeByMobile(appKey, mobile, password, null, null, regloginBo, getOperator(request));
			response.setSuccess(true);
			response.setPrompt("注册成功");
		} catch (ServiceException e) {
			return new ServiceExceptionResponse(request.getRopRequestContext(), e);
		} catch (Exception e) {
			return new ServiceUnavailableErrorResponse(request.getRopRequestContext());
		}
		return response;
	}
	
}
