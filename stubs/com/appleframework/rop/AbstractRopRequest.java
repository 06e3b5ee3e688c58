package com.appleframework.rop;

import lombok.Data;

/** Stand-in for the ROP platform. */
@Data
public class AbstractRopRequest {

	private RopRequestContext ropRequestContext;
}
