/*
 * Starts the Spring Boot application, which picks up components from this package and its
 * subpackages.
 */
package com.aa.nova.auth;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class NovaAuthApplication {

	public static void main(String[] args) {
		SpringApplication.run(NovaAuthApplication.class, args);
	}
}
