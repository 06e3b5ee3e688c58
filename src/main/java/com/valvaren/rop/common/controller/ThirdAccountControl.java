/*
 * Reports which third-party account switches are on for qq, weibo and weixin. It reads three
 * boolean properties from configuration on every call and copies them into a switch response. No
 * session is needed.
 */
package com.valvaren.rop.common.controller;

import com.appleframework.config.core.PropertyConfigurer;
import com.appleframework.rop.AbstractRopRequest;
import com.appleframework.rop.annotation.NeedInSessionType;
import com.appleframework.rop.annotation.ServiceMethod;
import com.appleframework.rop.annotation.ServiceMethodBean;
import com.valvaren.rop.common.response.ThirdAccountSwitchResponse;
import com.valvaren.rop.mobile.controller.BaseController;
import com.valvaren.rop.mobile.response.ServiceUnavailableErrorResponse;

import org.apache.log4j.Logger;

@ServiceMethodBean(version = "1.0", group = "ly.common", groupTitle = "公共模块")
public class ThirdAccountControl extends BaseController {

	private static Logger logger = Logger.getLogger(ThirdAccountControl.class);

	/**
	 * 获取第三方账户的开关设置
	 * 
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.third.account.switch", needInSession = NeedInSessionType.NO)
	public Object thirdAccountSwitch(AbstractRopRequest request) {
		ThirdAccountSwitchResponse response = new ThirdAccountSwitchResponse();
		try {
			// Each property defaults to false when it is not configured, so an unset channel is
			// reported as off.
			boolean switchQQ = PropertyConfigurer.getBoolean("qq.account.switch", Boolean.FALSE);
			boolean switchWeiBo = PropertyConfigurer.getBoolean("weibo.account.switch", Boolean.FALSE);
			boolean switchWeiXin = PropertyConfigurer.getBoolean("weixin.account.switch", Boolean.FALSE);
			response.setSwitchQQ(switchQQ);
			response.setSwitchWeiBo(switchWeiBo);
			response.setSwitchWeiXin(switchWeiXin);
			return response;
		} catch (Exception e) {
			// Any exception while reading or copying the switches is logged. The caller then gets
			// a service-unavailable response that also carries the exception.
			logger.error("ly.common.third.account.switch exception message:{}", e);
			return new ServiceUnavailableErrorResponse(request.getRopRequestContext(), e);
		}
	}

}
