/*
 * Reads a club's row and its order statistics through JdbcTemplate, each result filled by
 * BeanPropertyRowMapper, which matches snake_case columns such as user_count onto bean properties
 * such as userCount.
 */
package com.mycompany.club.service;

import com.mycompany.club.dto.UnionClubStatisticsDto;
import com.mycompany.club.entity.UnionClub;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class UnionClubService {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public UnionClub findUnionClubAndDetail(Long clubId) {
		// queryForObject demands exactly one row, so an id with no club throws
		// EmptyResultDataAccessException instead of returning null.
		return jdbcTemplate.queryForObject("select * from union_club where id = ?", new BeanPropertyRowMapper<>(UnionClub.class), clubId);
	}

	public UnionClubStatisticsDto findClubStatistics(Long clubId) {
		// An aggregate without group by always yields one row; a club with no orders gives
		// userCount 0, and coalesce turns the null sum into income 0.
		return jdbcTemplate.queryForObject("select count(distinct member_id) user_count, coalesce(sum(amount), 0) income"
				+ " from union_club_order where club_id = ?", new BeanPropertyRowMapper<>(UnionClubStatisticsDto.class), clubId);
	}
}
