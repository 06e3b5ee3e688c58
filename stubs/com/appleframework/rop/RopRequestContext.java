package com.appleframework.rop;

/** Stand-in for the ROP platform: what the project reads of a call. */
public record RopRequestContext(String method, String appKey, String ip) {
}
