/*
 * Spring Data repository for products keyed by productid, with only the inherited methods.
 */
package com.aa.nova.auth.admin.configuration.util.aa.repository;

import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaProduct;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NovaProductRepository extends JpaRepository<NovaProduct, Long> {
}
