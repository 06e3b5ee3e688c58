/*
 * Request carrying only a mobile, bound from the parameter of that name.
 */
package com.valvaren.rop.common.request;

import com.appleframework.rop.AbstractRopRequest;

import lombok.Data;

@Data
public class MobileCheckRequest extends AbstractRopRequest {

	private String mobile;
}
