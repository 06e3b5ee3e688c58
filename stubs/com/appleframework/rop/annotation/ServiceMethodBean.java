package com.appleframework.rop.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.stereotype.Component;

/** Stand-in for the ROP platform. */
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface ServiceMethodBean {

	String version() default "";

	String group() default "";

	String groupTitle() default "";
}
