/*
 * One state flag; the tests expect 1 for an unregistered mobile, 0 afterwards.
 */
package com.valvaren.rop.common.response;

import lombok.Data;

@Data
public class MobileCheckResponse {

	private int state;
}
