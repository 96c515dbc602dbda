/*
 * Spring Data repository for order lines.
 */
package com.aa.nova.auth.admin.configuration.util.aa.repository;

import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaOrderDetail;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface NovaOrderDetailRepository extends JpaRepository<NovaOrderDetail, Long> {

	/**
	 * Joins to the parent order and matches its mobile-app number, so "1001" finds the lines of
	 * order row 1 in the test data. An order with no lines gives an empty list.
	 */
	@Query("SELECT d FROM NovaOrderDetail d WHERE d.novaOrder.orderIdMobileApp = :orderId")
	List<NovaOrderDetail> findByOrderIdList(@Param("orderId") String orderId);
}
