/*
 * Caller IP and login flag, written as reg_ip and reg_login at registration.
 */
package com.valvaren.biz.user.model;

public record RegloginBo(String ip, boolean login) {
}
