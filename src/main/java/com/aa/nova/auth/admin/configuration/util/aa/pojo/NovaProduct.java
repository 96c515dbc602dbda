/*
 * JPA entity for nova_product, keyed by the productid column rather than id, and giving each
 * product's name.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "nova_product")
public class NovaProduct {

	@Id
	@Column(name = "productid")
	private long productID;

	@Column(name = "productname")
	private String productName;

	public long getProductID() {
		return productID;
	}

	public String getProductName() {
		return productName;
	}
}
