/*
 * JPA entity for sap_district rows, giving the district name that the receipt prints after
 * "District", or "N/A" when no district is linked.
 */
package com.aa.nova.auth.integration.sap.database.district.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "sap_district")
public class SapDistrict {

	@Id
	@Column(name = "id")
	private long id;

	@Column(name = "district")
	private String district;

	public String getDistrict() {
		return district;
	}
}
