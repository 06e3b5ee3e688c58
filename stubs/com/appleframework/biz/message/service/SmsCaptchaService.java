package com.appleframework.biz.message.service;

import com.appleframework.config.core.PropertyConfigurer;
import com.appleframework.exception.ServiceException;

/** Stand-in for the SMS captcha server: accepts only the setting sms.captcha. */
public class SmsCaptchaService {

	public void validateCaptcha(String appKey, int type, String mobile, String captcha) throws ServiceException {
		if (!PropertyConfigurer.getString("sms.captcha").equals(captcha)) {
			throw new ServiceException("isv.captcha-error", "验证码错误");
		}
	}
}
