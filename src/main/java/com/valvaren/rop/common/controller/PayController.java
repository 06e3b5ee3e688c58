/*
 * Reports whether payment is enabled for a requested channel. It reads an on/off value from
 * configuration on every call and returns it as the response's success flag.
 */
package com.valvaren.rop.common.controller;

import com.appleframework.config.core.PropertyConfigurer;
import com.appleframework.rop.annotation.NeedInSessionType;
import com.appleframework.rop.annotation.ServiceMethod;
import com.appleframework.rop.annotation.ServiceMethodBean;
import com.valvaren.rop.common.request.PayRequest;
import com.valvaren.rop.common.response.PayResponse;
import com.valvaren.rop.mobile.controller.BaseController;

@ServiceMethodBean(version = "1.0", group = "ly.common", groupTitle = "公共模块")
public class PayController extends BaseController {

	/**
	 * type=1 微信 type=2 淘宝
	 * 
	 * @param request
	 * @return
	 */
	@ServiceMethod(method = "ly.common.pay.switch", needInSession = NeedInSessionType.NO, title = "支付开关")
	public Object paySwitch(PayRequest request) {
		Integer type = request.getType();
		int payStatus = 0;
		// Type 1 parses the "weixin.pay.switch" property and type 2 parses "taobao.pay.switch".
		// Any other type leaves payStatus at 0.
		switch (type) {
		case 1:
			payStatus = Integer.parseInt(PropertyConfigurer.getString("weixin.pay.switch"));
			break;
		case 2:
			payStatus = Integer.parseInt(PropertyConfigurer.getString("taobao.pay.switch"));
			break;
		default:
			break;
		}

		PayResponse response = new PayResponse();
		// Only an exact value of 1 counts as on. A configured 0 or 2, or an unknown type, gives
		// false.
		response.setSuccess(payStatus == 1);
		return response;
	}

}
