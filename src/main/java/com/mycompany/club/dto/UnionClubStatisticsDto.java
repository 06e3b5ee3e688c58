/*
 * Carries a club's distinct-member count and order income from one aggregate row.
 */
package com.mycompany.club.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class UnionClubStatisticsDto {

	private Long userCount;

	private BigDecimal income;
}
