/*
 * Gives a logger named after whichever class calls get().
 */
package com.valvaren.rop.mobile.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {

	public static Logger get() {
		// Frame 0 of the stack trace is get itself, so frame 1 is its caller.
		return LoggerFactory.getLogger(new Throwable().getStackTrace()[1].getClassName());
	}
}
