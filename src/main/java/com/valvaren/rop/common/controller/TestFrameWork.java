/*
 * Provides a session-free test endpoint that ignores its request. It always returns a TestResponse
 * with maxFloor set to 100, so a reply shows the framework dispatched the call to this method.
 */
package com.valvaren.rop.common.controller;

import com.appleframework.rop.AbstractRopRequest;
import com.appleframework.rop.annotation.NeedInSessionType;
import com.appleframework.rop.annotation.ServiceMethod;
import com.appleframework.rop.annotation.ServiceMethodBean;
import com.valvaren.rop.common.response.TestResponse;
import com.valvaren.rop.mobile.controller.BaseController;

@ServiceMethodBean(version = "1.0")
public class TestFrameWork extends BaseController {
	
	@ServiceMethod(method = "ly.common.jetty.test", needInSession = NeedInSessionType.NO)
	public Object testJetty(AbstractRopRequest request) {
		TestResponse response = new TestResponse();
		response.setMaxFloor(100L);
		return response;
	}

}
