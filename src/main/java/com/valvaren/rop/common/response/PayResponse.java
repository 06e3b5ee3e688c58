/*
 * One success flag; the pay switch test expects true only for type 1.
 */
package com.valvaren.rop.common.response;

import lombok.Data;

@Data
public class PayResponse {

	private boolean success;
}
