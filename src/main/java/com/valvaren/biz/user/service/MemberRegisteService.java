/*
 * Registers a member by mobile: refuses a mobile already on file, inserts the new row with the
 * caller's IP and login flag, then reads the row back.
 */
package com.valvaren.biz.user.service;

import com.appleframework.exception.ServiceException;
import com.valvaren.biz.user.entity.MemberAccount;
import com.valvaren.biz.user.model.RegloginBo;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class MemberRegisteService {

	@Resource
	private JdbcTemplate jdbcTemplate;

	@Resource
	private MemberAccountService memberAccountService;

	public MemberAccount registeByMobile(String appKey, String mobile, String password, String email, String nickName,
			RegloginBo regloginBo, String operator) throws ServiceException {
		// A registered mobile raises isv.mobile-registered before anything is written.
		if (memberAccountService.getByMobile(mobile) != null) {
			throw new ServiceException("isv.mobile-registered", "手机号已注册");
		}
		// id is not in the column list; create_by records the operator.
		jdbcTemplate.update("insert into member_account (app_key, mobile, password, email, nick_name, reg_ip, reg_login, create_by)"
				+ " values (?,?,?,?,?,?,?,?)", appKey, mobile, password, email, nickName, regloginBo.ip(),
				regloginBo.login(), operator);
		// Reading back by mobile returns the stored row, including the id the insert did not
		// supply.
		return memberAccountService.getByMobile(mobile);
	}
}
