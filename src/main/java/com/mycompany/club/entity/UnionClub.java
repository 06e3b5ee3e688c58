/*
 * Row of union_club, filled by matching columns such as index_image_url to indexImageUrl.
 */
package com.mycompany.club.entity;

import lombok.Data;

@Data
public class UnionClub {

	private Long id;

	private String name;

	private String indexImageUrl;

	private String body;

	private String qrCodeUrl;
}
