/*
 * JPA entity for sap_city rows, giving the city name that the receipt prints after "City", or
 * "N/A" when no city is linked.
 */
package com.aa.nova.auth.integration.sap.database.city.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "sap_city")
public class SapCity {

	@Id
	@Column(name = "id")
	private long id;

	@Column(name = "city")
	private String city;

	public String getCity() {
		return city;
	}
}
