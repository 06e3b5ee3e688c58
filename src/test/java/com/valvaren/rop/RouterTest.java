/*
 * Drives the application end to end: it builds the Spring context from applicationContext.xml on a
 * mock servlet context, starts the ROP servlet on that context, then sends parameter sets and
 * compares the JSON replies. All tests share one context and its data, so each registers a
 * different mobile; checkRegist needs mobile 1 to be unregistered when it starts.
 */
package com.valvaren.rop;

import static org.junit.Assert.*;

import com.appleframework.exception.ServiceException;
import com.appleframework.rop.RopServlet;
import com.valvaren.biz.user.entity.MemberAccount;
import com.valvaren.biz.user.model.RegloginBo;
import com.valvaren.biz.user.service.MemberAccountService;
import com.valvaren.biz.user.service.MemberLoginService;

import lombok.SneakyThrows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;

public class RouterTest {

	/**
	 * Static, so one servlet and its handler map serve every test.
	 */
	private static final RopServlet SERVLET = new RopServlet();

	private static final String USER = "ly.common.user.";

	private static final String REGISTERED = "{'success':true,'prompt':'注册成功'}";

	private static ApplicationContext context;

	@BeforeClass
	public static void start() throws Exception {
		MockServletContext servletContext = new MockServletContext();
		servletContext.addInitParameter("contextConfigLocation", "classpath:applicationContext.xml");
		context = new ContextLoaderListener().initWebApplicationContext(servletContext);
		// Must follow the context setup, because the servlet finds its service beans through the
		// web application context stored on the servlet context.
		SERVLET.init(new MockServletConfig(servletContext));
	}

	@SneakyThrows
	private static String call(String method, String... params) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// Defaults are set before the caller's params, and setParameter replaces, so a repeated
		// name wins: captcha 1 replaces 123456. params must come in name-value pairs, or i + 1
		// runs past the array.
		for (String[] pairs : new String[][] { { "method", method, "v", "1.0", "captcha", "123456", "password", "pw" }, params }) {
			for (int i = 0; i < pairs.length; i += 2) {
				request.setParameter(pairs[i], pairs[i + 1]);
			}
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		SERVLET.service(request, response);
		// Decoded with the UTF-8 charset from the reply's content type, so the Chinese messages
		// compare intact.
		return response.getContentAsString();
	}

	private static void assertJson(String expected, String actual) {
		// Expected texts use single quotes for readability; after swapping them for double quotes
		// the reply must match exactly, including key order and the absence of spaces.
		assertEquals(expected.replace('\'', '"'), actual);
	}

	private static MemberAccount account(String mobile) {
		// Reads through the service bean, bypassing the servlet; null when the mobile has no row.
		return context.getBean(MemberAccountService.class).getByMobile(mobile);
	}

	@Test
	public void jettyTest() {
		assertJson("{'maxFloor':100}", call("ly.common.jetty.test"));
	}

	@Test
	public void paySwitchByType() {
		assertJson("{'success':true}", call("ly.common.pay.switch", "type", "1"));
		assertJson("{'success':false}", call("ly.common.pay.switch", "type", "2"));
		assertJson("{'success':false}", call("ly.common.pay.switch", "type", "3"));
	}

	@Test
	public void thirdAccountSwitch() {
		assertJson("{'switchQQ':true,'switchWeiBo':false,'switchWeiXin':true}", call("ly.common.third.account.switch"));
	}

	@Test
	public void checkRegist() {
		assertJson("{'state':1}", call(USER + "checkRegist", "mobile", "1"));
		call(USER + "register", "mobile", "1");
		// state goes from 1 to 0 once mobile 1 is registered; the register reply itself is not
		// checked.
		assertJson("{'state':0}", call(USER + "checkRegist", "mobile", "1"));
	}

	@Test
	public void registerRefusesRegisteredMobileAndWrongCaptcha() {
		assertJson(REGISTERED, call(USER + "register", "mobile", "2"));
		// A second registration of mobile 2 hits the isv.mobile-registered check, shown as code
		// and message.
		assertJson("{'code':'isv.mobile-registered','message':'手机号已注册'}", call(USER + "register", "mobile", "2"));
		assertTrue(call(USER + "register", "mobile", "3", "captcha", "1").contains("isv.captcha-error"));
		// The refused captcha must have stopped the call before any row for mobile 3 was inserted.
		assertNull(account("3"));
	}

	@Test
	public void register3() {
		assertJson(REGISTERED, call(USER + "register3", "mobile", "4"));
	}

	@Test
	public void register2KeepsNickName() {
		call(USER + "register2", "mobile", "5", "nickName", "小明");
		assertEquals("小明", account("5").getNickName());
	}

	@Test
	public void reglogin() {
		String token = "\"([-0-9a-f]{36})\"";
		// Both tokens must be 36 characters of lowercase hex and dashes, the lookahead requires
		// freshToken to differ from sessionId, and expiresIn must be 7200.
		assertTrue(call(USER + "reglogin", "mobile", "6").matches("\\{\"sessionId\":" + token + ",\"freshToken\":(?!\"\\1)" + token + ",\"expiresIn\":7200}"));
	}

	@Test(expected = ServiceException.class)
	public void encryptType1IsDecryptedAndLoginRefusesOtherPassword() throws Exception {
		String encrypted = "+BwepikbE+mAHuZo0qy1yA==";
		// This encrypted password is expected to make the call answer isp.service-unavailable.
		assertTrue(call(USER + "register", "mobile", "8", "password", "bm90IGFlcw==", "encryptType", "1").contains("isp.service-unavailable"));
		call(USER + "register", "mobile", "7", "password", encrypted, "encryptType", "1");
		// The stored password must be the decrypted text, not the value that was sent.
		assertEquals("plain", account("7").getPassword());
		// Logging in with the still-encrypted value cannot equal the stored plain, so
		// isv.login-error is raised, which the test expects.
		context.getBean(MemberLoginService.class).loginByPassword("a", "7", encrypted, new RegloginBo("::1", false));
	}

	@Test
	public void shopIndex() {
		// Expects the statistics for club 1 (two members, 125.50 income) merged with the club's
		// own fields in this exact key order.
		assertJson("{'success':true,'data':{'income':125.50,'userCount':2,'indexImageUrl':'/club/1.jpg','qrCodeUrl':'/club/1-qr.png',"
				+ "'name':'跑团','id':1,'body':'周末跑'}}", call("ly.shop.index", "clubId", "1"));
	}

	@Test
	public void unknownMethodAndClubAnswerErrors() {
		// An unknown method and a failing call inside a known method give different error texts;
		// club 99 is expected to make the call throw.
		assertJson("{'error':'无效的服务方法','method':'ly.no'}", call("ly.no"));
		assertJson("{'error':'服务调用出错','method':'ly.shop.index'}", call("ly.shop.index", "clubId", "99"));
	}
}
