/*
 * Registration request that also carries the nickname to store.
 */
package com.valvaren.rop.common.request;

import lombok.Data;

@Data
public class RegisterRequest2 extends RegisterRequest {

	private String nickName;
}
