/*
 * JPA entity for one line of an order. It links a nova_order row, an address and a product.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "nova_order_detail")
public class NovaOrderDetail {

	@Id
	@Column(name = "id")
	private long id;

	/**
	 * The detail repository filters on this order's orderIdMobileApp.
	 */
	@ManyToOne
	@JoinColumn(name = "orderid")
	private NovaOrder novaOrder;

	/**
	 * Each line has its own address; the receipt test expects a null here to make the receipt fail
	 * with code NL.
	 */
	@ManyToOne
	@JoinColumn(name = "addressid")
	private NovaAddress address;

	@ManyToOne
	@JoinColumn(name = "productid")
	private NovaProduct novaProduct;

	/**
	 * Not persisted; it is filled by calling code and is separate from the product's own name
	 * column.
	 */
	@Transient
	private String productName;

	public NovaAddress getAddress() {
		return address;
	}

	public NovaProduct getNovaProduct() {
		return novaProduct;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
