/*
 * Spring Data repository for orders.
 */
package com.aa.nova.auth.admin.configuration.util.aa.repository;

import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaCustomerProfile;
import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaOrder;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NovaOrderRepository extends JpaRepository<NovaOrder, Long> {

	/**
	 * Matches orderIdMobileApp and the profile reached through order.address. If the address
	 * belongs to another customer, the result is null.
	 */
	NovaOrder findByOrderIdMobileAppAndAddressNovaCustomerProfile(String orderIdMobileApp, NovaCustomerProfile novaCustomerProfile);
}
