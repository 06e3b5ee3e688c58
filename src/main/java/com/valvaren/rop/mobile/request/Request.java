/*
 * Carries the clubId bound from the request parameter of that name.
 */
package com.valvaren.rop.mobile.request;

import com.appleframework.rop.AbstractRopRequest;

import lombok.Data;

@Data
public class Request extends AbstractRopRequest {

	private Long clubId;
}
