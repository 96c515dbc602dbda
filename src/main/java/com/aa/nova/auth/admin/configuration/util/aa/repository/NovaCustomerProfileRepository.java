/*
 * Spring Data repository for customer profiles.
 */
package com.aa.nova.auth.admin.configuration.util.aa.repository;

import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaCustomerProfile;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NovaCustomerProfileRepository extends JpaRepository<NovaCustomerProfile, Long> {

	/**
	 * Derived query on mobileNo: gives null when no row matches and throws when several do.
	 */
	NovaCustomerProfile findByMobileNo(String mobileNo);
}
