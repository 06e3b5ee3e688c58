package com.appleframework.rop.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the ROP platform. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceMethod {

	String method();

	String version() default "";

	String title() default "";

	NeedInSessionType needInSession() default NeedInSessionType.YES;
}
