/*
 * JPA entity for one row of the nova_address table. It holds free-text address parts, approval and
 * audit columns, and optional links to both the own and the SAP city and district tables. It also
 * links to the owning customer profile and, through lazily loaded inverse lists, to the orders and
 * order details that use the address. compareTo does not rank addresses: it only reports whether
 * building number, apartment number and street differ where both sides have a value. The mobile
 * value is held only in memory and never stored.
 */
package com.aa.nova.auth.admin.configuration.util.aa.pojo;

import com.aa.nova.auth.integration.sap.database.city.model.SapCity;
import com.aa.nova.auth.integration.sap.database.district.model.SapDistrict;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * The named query NovaAddress.findAll loads every row. The Jackson ignore list keeps the customer
 * profile and both order lists out of JSON output, so serialization never calls those getters.
 */
@Entity
@Table(name = "nova_address")
@NamedQuery(name = "NovaAddress.findAll", query = "SELECT n FROM NovaAddress n")
@JsonIgnoreProperties(value = { "novaCustomerProfile", "novaOrders","novaOrderDetails" })
public class NovaAddress implements Serializable, Comparable<NovaAddress> {

	private static final long serialVersionUID = 1L;

	// Hibernate's increment strategy makes each new id one more than the highest id it reads from
	// the table. Because the field is a primitive long, an address that has not been saved has id
	// 0.
	@GenericGenerator(name = "generator", strategy = "increment")
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "id")
	private long id;

	@Column(name = "addressid")
	private String addressId;

	@Column(name = "status")
	private String status;

	@Column(name = "addresstitleen")
	private String addressTitle;

	@Column(name = "appartmentno")
	private String appartmentNumber;

	@Column(name = "buildingno")
	private String buildingNumber;

	@Column(name = "addresstype")
	private String addressType;

	@Column(name = "city")
	private String city;

	@Column(name = "companyname")
	private String companyName;

	@Column(name = "createdby")
	private BigDecimal createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "creationmoment")
	private Date createdOn;

	// The underscore in the field name carries into the accessors (getDefault_address), so
	// BeanUtils and Jackson see the property as default_address.
	@Column(name = "default_address")
	private BigDecimal default_address;

	@Column(name = "district")
	private String district;

	@Column(name = "isapproved")
	private BigDecimal isApproved;

	@Column(name = "rejectedreason")
	private String rejectionReason;

	@Column(name = "routeno")
	private String routeNo;

	@Column(name = "street")
	private String street;

	// Latitude and longitude are stored as text; any parsing into numbers is up to the caller.
	@Column(name = "latitude")
	private String latitude;

	@Column(name = "longitude")
	private String longitude;

	@Column(name = "updatedby")
	private BigDecimal updatedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "updatedmoment")
	private Date updatedMoment;

	// The city link is optional and cityid may be null. An address can point at this table, at the
	// SAP city table below, or at both.
	@ManyToOne(optional = true)
	@JoinColumn(name = "cityid", nullable = true)
	private NovaCity novaCity;

	// This side owns the foreign key to the customer profile. The receipt controller finds an
	// order by order id and this profile, going through the address.
	@ManyToOne
	@JoinColumn(name = "customerprofileid")
	private NovaCustomerProfile novaCustomerProfile;

	@ManyToOne(optional = true)
	@JoinColumn(name = "districtid", nullable = true)
	private NovaDistrict novaDistrict;

	// This is the inverse side: NovaOrder's address field owns the column, so changing only this
	// list writes nothing. addNovaOrder and removeNovaOrder also update the order's side.
	@OneToMany(mappedBy = "address", fetch = FetchType.LAZY)
	private List<NovaOrder> novaOrders;
	
	// Inverse side for order details, also keyed by their address field. No add or remove helpers
	// exist for this list.
	@OneToMany(mappedBy="address", fetch = FetchType.LAZY)
	private List<NovaOrderDetail> novaOrderDetails;

	@Column(name = "SapAddressId")
	private String sapAddressId;

	@Column(name = "SapObjectId")
	private String sapObjectId;

	// The receipt controller prints the city and district names from the SAP links and writes N/A
	// when a link is null.
	@ManyToOne
	@JoinColumn(name = "sapCityid", nullable = true)
	private SapCity sapCity;

	@ManyToOne
	@JoinColumn(name = "sapDistrictid", nullable = true)
	private SapDistrict sapDistrict;

	// Marked transient, so JPA neither reads nor writes this field.
	@Transient
	private String mobile;

	public String getAddressId() {
		return this.addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressTitle() {
		return this.addressTitle;
	}

	public void setAddressTitle(String addressTitle) {
		this.addressTitle = addressTitle;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public BigDecimal getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(BigDecimal createdBy) {
		this.createdBy = createdBy;
	}

	public BigDecimal getDefault_address() {
		return this.default_address;
	}

	public void setDefault_address(BigDecimal default_address) {
		this.default_address = default_address;
	}

	public String getDistrict() {
		return this.district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public BigDecimal getIsApproved() {
		return this.isApproved;
	}

	public void setIsApproved(BigDecimal isApproved) {
		this.isApproved = isApproved;
	}

	public String getRouteNo() {
		return this.routeNo;
	}

	public void setRouteNo(String routeNo) {
		this.routeNo = routeNo;
	}

	public String getStreet() {
		return this.street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public BigDecimal getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(BigDecimal updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedMoment() {
		return this.updatedMoment;
	}

	public void setUpdatedMoment(Date updatedMoment) {
		this.updatedMoment = updatedMoment;
	}

	public NovaCustomerProfile getNovaCustomerProfile() {
		return this.novaCustomerProfile;
	}

	public void setNovaCustomerProfile(NovaCustomerProfile novaCustomerProfile) {
		this.novaCustomerProfile = novaCustomerProfile;
	}

	public NovaDistrict getNovaDistrict() {
		return this.novaDistrict;
	}

	public void setNovaDistrict(NovaDistrict novaDistrict) {
		this.novaDistrict = novaDistrict;
	}

	public List<NovaOrder> getNovaOrders() {
		return this.novaOrders;
	}

	public void setNovaOrders(List<NovaOrder> novaOrders) {
		this.novaOrders = novaOrders;
	}

	// getNovaOrders returns the field itself, so the list must be non-null (loaded by JPA or set)
	// before calling. The back-reference is set so that the order's address column is written on
	// flush.
	public NovaOrder addNovaOrder(NovaOrder novaOrder) {
		getNovaOrders().add(novaOrder);
		novaOrder.setAddress(this);

		return novaOrder;
	}

	// Setting the order's address to null is what clears its foreign key on flush; removing it
	// from this list alone would not.
	public NovaOrder removeNovaOrder(NovaOrder novaOrder) {
		getNovaOrders().remove(novaOrder);
		novaOrder.setAddress(null);

		return novaOrder;
	}

	public NovaCity getNovaCity() {
		return novaCity;
	}

	public void setNovaCity(NovaCity novaCity) {
		this.novaCity = novaCity;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAppartmentNumber() {
		return appartmentNumber;
	}

	public void setAppartmentNumber(String appartmentNumber) {
		this.appartmentNumber = appartmentNumber;
	}

	public String getBuildingNumber() {
		return buildingNumber;
	}

	public void setBuildingNumber(String buildingNumber) {
		this.buildingNumber = buildingNumber;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@Transient
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	// Returns 0 when the compared fields match (or are missing), otherwise 1
	@Override
	public int compareTo(NovaAddress o) {

		// The three fields are checked independently, and a field is skipped when either side is
		// null. The result is therefore only ever 0 or 1, never negative.
		int result = 0;
		// Example: buildings "12" and "12", apartments null and "3", streets "A" and "B" gives 1
		// because of the street. If the other street were null instead, the result would be 0.
		if (buildingNumber != null && o.buildingNumber != null) {
			
			if(!buildingNumber.equals(o.buildingNumber))
				result = 1;
		}
		

		if (appartmentNumber != null && o.appartmentNumber != null) {
			if(!appartmentNumber.equals(o.appartmentNumber))
				result = 1;
			
		}
		
		if (street != null && o.street != null) {
			if(!street.equals(o.street))
				result = 1;
		}
		
		return result;
	}


	public List<NovaOrderDetail> getNovaOrderDetails() {
		return novaOrderDetails;
	}

	public void setNovaOrderDetails(List<NovaOrderDetail> novaOrderDetails) {
		this.novaOrderDetails = novaOrderDetails;
	}

	public String getSapAddressId() {
		return sapAddressId;
	}

	public void setSapAddressId(String sapAddressId) {
		this.sapAddressId = sapAddressId;
	}

	public String getSapObjectId() {
		return sapObjectId;
	}

	public void setSapObjectId(String sapObjectId) {
		this.sapObjectId = sapObjectId;
	}

	public SapCity getSapCity() {
		return sapCity;
	}

	public void setSapCity(SapCity sapCity) {
		this.sapCity = sapCity;
	}

	public SapDistrict getSapDistrict() {
		return sapDistrict;
	}

	public void setSapDistrict(SapDistrict sapDistrict) {
		this.sapDistrict = sapDistrict;
	}

	@Override
	public String toString() {
		// Prints every field, including the related entities and the lazy order lists. Calling it
		// therefore reads those collections and calls their toString, as the controller's log
		// lines do for address lists.
		return "NovaAddress{" +
				"id=" + id +
				", addressId='" + addressId + '\'' +
				", status='" + status + '\'' +
				", addressTitle='" + addressTitle + '\'' +
				", appartmentNumber='" + appartmentNumber + '\'' +
				", buildingNumber='" + buildingNumber + '\'' +
				", addressType='" + addressType + '\'' +
				", city='" + city + '\'' +
				", companyName='" + companyName + '\'' +
				", createdBy=" + createdBy +
				", createdOn=" + createdOn +
				", default_address=" + default_address +
				", district='" + district + '\'' +
				", isApproved=" + isApproved +
				", rejectionReason='" + rejectionReason + '\'' +
				", routeNo='" + routeNo + '\'' +
				", street='" + street + '\'' +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				", updatedBy=" + updatedBy +
				", updatedMoment=" + updatedMoment +
				", novaCity=" + novaCity +
				", novaCustomerProfile=" + novaCustomerProfile +
				", novaDistrict=" + novaDistrict +
				", novaOrders=" + novaOrders +
				", novaOrderDetails=" + novaOrderDetails +
				", sapAddressId='" + sapAddressId + '\'' +
				", sapObjectId='" + sapObjectId + '\'' +
				", sapCity=" + sapCity +
				", sapDistrict=" + sapDistrict +
				", mobile='" + mobile + '\'' +
				'}';
	}
}
