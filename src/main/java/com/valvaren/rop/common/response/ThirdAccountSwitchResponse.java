/*
 * Three boolean flags, serialised under their field names as the switch test expects.
 */
package com.valvaren.rop.common.response;

import lombok.Data;

@Data
public class ThirdAccountSwitchResponse {

	private boolean switchQQ;

	private boolean switchWeiBo;

	private boolean switchWeiXin;
}
