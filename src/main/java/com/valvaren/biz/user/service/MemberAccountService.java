/*
 * Finds member_account rows by mobile number and updates nicknames by id through JdbcTemplate.
 */
package com.valvaren.biz.user.service;

import com.valvaren.biz.user.entity.MemberAccount;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class MemberAccountService {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public MemberAccount getByMobile(String mobile) {
		// query plus findFirst, not queryForObject, so an unknown mobile gives null rather than an
		// exception, and with several matching rows the first returned wins.
		return jdbcTemplate.query("select * from member_account where mobile = ?", new BeanPropertyRowMapper<>(MemberAccount.class), mobile)
				.stream().findFirst().orElse(null);
	}

	public void updateByNickName(Long id, String nickName, String operator) {
		// The operator goes into update_by; an id matching no row changes nothing and raises no
		// error.
		jdbcTemplate.update("update member_account set nick_name = ?, update_by = ? where id = ?", nickName, operator, id);
	}
}
