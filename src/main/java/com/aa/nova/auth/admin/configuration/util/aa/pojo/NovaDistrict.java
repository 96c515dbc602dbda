/*
 * JPA entity mapped to the nova_district table, exposing nothing beyond its primary key.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "nova_district")
public class NovaDistrict {

	@Id
	@Column(name = "id")
	private long id;
}
