package com.appleframework.rop.annotation;

/** Stand-in for the ROP platform. */
public enum NeedInSessionType {
	YES, NO
}
