/*
 * JPA entity for a nova_customer_profile row, found by mobile number and read for the customer's
 * names.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "nova_customer_profile")
public class NovaCustomerProfile {

	@Id
	@Column(name = "id")
	private long id;

	/**
	 * The customer profile repository's findByMobileNo filters on this field.
	 */
	@Column(name = "mobileno")
	private String mobileNo;

	@Column(name = "firstname")
	private String firstName;

	@Column(name = "lastname")
	private String lastName;

	/**
	 * English form of the name; the receipt test expects it to be printed in place of first and
	 * last name when it is set.
	 */
	@Column(name = "customername_eng")
	private String customerName_Eng;

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getCustomerName_Eng() {
		return customerName_Eng;
	}
}
