/*
 * JPA entity for a nova_order row. It holds the delivery details shown on a receipt and a
 * many-to-one link to the order's address.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "nova_order")
public class NovaOrder {

	@Id
	@Column(name = "id")
	private long id;

	/**
	 * Order number from the mobile app; the repositories match on this value, not on id.
	 */
	@Column(name = "orderidmobileapp")
	private String orderIdMobileApp;

	@Column(name = "deliverypersonname")
	private String deliveryPersonName;

	/**
	 * Stored as a full timestamp; the receipt test expects it printed as day-month-year.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "deliverydispatchdate")
	private Date deliveryDispatchDate;

	/**
	 * The receipt test expects an INV prefix, added only when the stored value does not already
	 * start with it.
	 */
	@Column(name = "deliveryinvoicenumber")
	private String deliveryInvoiceNumber;

	/**
	 * Optional link through addressid; the order repository reaches the owning customer profile
	 * through this address.
	 */
	@ManyToOne
	@JoinColumn(name = "addressid", nullable = true)
	private NovaAddress address;

	public String getDeliveryPersonName() {
		return deliveryPersonName;
	}

	public Date getDeliveryDispatchDate() {
		return deliveryDispatchDate;
	}

	public String getDeliveryInvoiceNumber() {
		return deliveryInvoiceNumber;
	}

	public void setAddress(NovaAddress address) {
		this.address = address;
	}
}
