/*
 * One member_account row; the password is compared verbatim at login.
 */
package com.valvaren.biz.user.entity;

import lombok.Data;

@Data
public class MemberAccount {

	private Long id;

	private String password;

	private String nickName;
}
