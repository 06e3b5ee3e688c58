/*
 * One maxFloor value, which the jetty test expects to be 100.
 */
package com.valvaren.rop.common.response;

import lombok.Data;

@Data
public class TestResponse {

	private Long maxFloor;
}
