/*
 * Spring Data repository for NovaAddress, adding one native MariaDB/MySQL query.
 */
package com.aa.nova.auth.admin.configuration.util.aa.repository;

import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaAddress;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface NovaAddressRepository extends JpaRepository<NovaAddress, Long> {

	/**
	 * FIND_IN_SET matches id against a comma-separated list, so ids are passed as "3,5" with no
	 * spaces. Listed ids that have no row are simply absent from the result.
	 */
	@Query(value = "SELECT * FROM nova_address WHERE FIND_IN_SET(id, :ids)", nativeQuery = true)
	List<NovaAddress> getListByAddressIds(@Param("ids") String ids);
}
