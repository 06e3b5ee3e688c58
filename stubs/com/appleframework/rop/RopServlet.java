package com.appleframework.rop;

import com.appleframework.rop.annotation.ServiceMethod;
import com.appleframework.rop.annotation.ServiceMethodBean;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** Stand-in for the ROP platform's servlet; it checks no signature or session. */
public class RopServlet extends HttpServlet {

	private final Map<String, Object[]> handlers = new HashMap<>();

	private final ObjectMapper objectMapper = new ObjectMapper();

	@Override
	public void init() {
		for (Object bean : WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
				.getBeansWithAnnotation(ServiceMethodBean.class).values()) {
			for (Method method : bean.getClass().getMethods()) {
				ServiceMethod serviceMethod = method.getAnnotation(ServiceMethod.class);
				if (serviceMethod != null) {
					String version = serviceMethod.version().isEmpty() ? bean.getClass().getAnnotation(ServiceMethodBean.class).version()
							: serviceMethod.version();
					handlers.put(serviceMethod.method() + "#" + version, new Object[] { bean, method });
				}
			}
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String name = req.getParameter("method");
		Object[] handler = handlers.get(name + "#" + req.getParameter("v"));
		Object result;
		try {
			if (handler == null) {
				throw new NoSuchMethodException(name);
			}
			Method method = (Method) handler[1];
			AbstractRopRequest request = (AbstractRopRequest) method.getParameterTypes()[0].getDeclaredConstructor().newInstance();
			new ServletRequestDataBinder(request).bind(req);
			request.setRopRequestContext(new RopRequestContext(name, req.getParameter("appKey"), req.getRemoteAddr()));
			result = method.invoke(handler[0], request);
		} catch (Exception e) {
			log(name, e);
			result = objectMapper.createObjectNode().put("error", handler == null ? "无效的服务方法" : "服务调用出错").put("method", name);
		}
		resp.setContentType("application/json;charset=UTF-8");
		objectMapper.writeValue(resp.getOutputStream(), result);
	}
}
