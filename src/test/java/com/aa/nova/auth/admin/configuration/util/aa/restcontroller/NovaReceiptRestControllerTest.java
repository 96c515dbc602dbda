/*
 * Integration tests that start the whole application on a random port and reseed tables with
 * JdbcTemplate before each test. Most tests fetch /downloadReceipt/{mobile}/{order} and check the
 * text on page 1 of the returned PDF. Failure replies come back as JSON, so those tests read the
 * body as a string and check its code field. The seed is one customer with three addresses, order
 * 1001 with delivery details and two lines, and order 1002 with neither. The last two tests call
 * the address repository and NovaAddress directly.
 */
package com.aa.nova.auth.admin.configuration.util.aa.restcontroller;

import static org.assertj.core.api.Assertions.assertThat;

import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaAddress;
import com.aa.nova.auth.admin.configuration.util.aa.repository.NovaAddressRepository;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

// Runs against the database test of the local MariaDB
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/test")
class NovaReceiptRestControllerTest {

	/**
	 * Text printed instead of order details when the order does not belong to the caller or has no
	 * lines.
	 */
	private static final String NOTE = "Currently unavailable for other Order Channels";

	@Autowired
	TestRestTemplate rest;

	@Autowired
	JdbcTemplate jdbc;

	@Autowired
	NovaAddressRepository novaAddressRepository;

	@BeforeEach
	void insertOrder() {
		// Child tables are emptied before the tables they reference, so foreign keys, if present,
		// do not block the deletes.
		for (String table : new String[] { "nova_order_detail", "nova_order", "nova_address", "nova_product",
				"nova_customer_profile", "sap_city", "sap_district" }) {
			jdbc.update("DELETE FROM " + table);
		}
		jdbc.update("INSERT INTO sap_city (id, city) VALUES (?, ?)", 1, "Riyadh");
		jdbc.update("INSERT INTO sap_district (id, district) VALUES (?, ?)", 1, "Olaya");
		jdbc.update("INSERT INTO nova_customer_profile (id, mobileno, firstname, lastname) VALUES (?, ?, ?, ?)", 1,
				"0501234567", "Sara", "Ali");
		// Addresses 3, 5 and 8 all belong to profile 1 and link city 1 and district 1. Order 1001
		// and both of its lines use address 3.
		for (long id : new long[] { 3, 5, 8 }) {
			jdbc.update("INSERT INTO nova_address (id, street, district, sapCityid, sapDistrictid, customerprofileid)"
					+ " VALUES (?, ?, ?, ?, ?, ?)", id, "King Fahd Road " + id, "Olaya", 1, 1, 1);
		}
		jdbc.update("INSERT INTO nova_order (id, orderidmobileapp, deliverypersonname, deliverydispatchdate,"
				+ " deliveryinvoicenumber, addressid) VALUES (?, ?, ?, ?, ?, ?)", 1, "1001", "Omar",
				"2026-12-15 10:00:00", "5567", 3);
		// Order 1002 has no delivery details and no lines.
		jdbc.update("INSERT INTO nova_order (id, orderidmobileapp, addressid) VALUES (?, ?, ?)", 2, "1002", 5);
		jdbc.update("INSERT INTO nova_product (productid, productname) VALUES (?, ?), (?, ?)", 7, "Water 330ml", 9,
				"Water 1.5L");
		jdbc.update("INSERT INTO nova_order_detail (id, orderid, addressid, productid) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
				1, 1, 3, 7, 2, 1, 3, 9);
	}

	/**
	 * Fetches the receipt for the seeded mobile number and the given app order number, then
	 * returns the text of its first page.
	 */
	private String receipt(String orderId) throws IOException {
		byte[] pdf = rest.getForObject("/downloadReceipt/{mobile}/{order}", byte[].class, "0501234567", orderId);
		return new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
	}

	@Test
	void receiptShowsCustomerOrderAddressAndProducts() throws IOException {
		// The stored invoice 5567 must show with the INV prefix, and the dispatch date as
		// 15-12-2026.
		assertThat(receipt("1001")).contains("Sara Ali", "INV 5567", "15-12-2026", "Omar", "King Fahd Road 3",
				"District Olaya", "City Riyadh", "Water 330ml", "Water 1.5L").doesNotContain(NOTE);
	}

	@Test
	void invoiceKeepsItsPrefixAndTheEnglishNameIsPrinted() throws IOException {
		// An invoice that already starts with INV must not get a second prefix, and the English
		// name replaces first plus last name.
		jdbc.update("UPDATE nova_order SET deliveryinvoicenumber = ? WHERE id = ?", "INV 5567", 1);
		jdbc.update("UPDATE nova_customer_profile SET customername_eng = ? WHERE id = ?", "Sara Al-Harbi", 1);
		assertThat(receipt("1001")).contains("INV 5567", "Sara Al-Harbi").doesNotContain("INV INV", "Sara Ali");
	}

	@Test
	void addressWithoutSapCityAndDistrictPrintsNotAvailable() throws IOException {
		// With no SAP city or district linked, the receipt still prints and shows N/A for both.
		jdbc.update("UPDATE nova_address SET sapCityid = NULL, sapDistrictid = NULL WHERE id = ?", 3);
		assertThat(receipt("1001")).contains("King Fahd Road 3", "District N/A", "City N/A", "Water 330ml");
	}

	@Test
	void orderOfAnotherCustomerIsNotPrinted() throws IOException {
		jdbc.update("INSERT INTO nova_customer_profile (id, mobileno) VALUES (?, ?)", 2, "0559876543");
		// Moving address 3 to another profile stops order 1001 from matching the caller, so only
		// the caller's name and the note appear.
		jdbc.update("UPDATE nova_address SET customerprofileid = ? WHERE id = ?", 2, 3);
		assertThat(receipt("1001")).contains("Sara Ali", NOTE).doesNotContain("INV 5567", "Omar", "Water");
	}

	@Test
	void receiptThatCannotBeMadeAnswersTheFailureCode() {
		// Removing one line's address must turn the reply into JSON with code NL.
		jdbc.update("UPDATE nova_order_detail SET addressid = NULL WHERE id = ?", 1);
		assertThat(rest.getForObject("/downloadReceipt/0501234567/1001", String.class)).contains("\"code\":\"NL\"");
	}

	@Test
	void orderWithoutLinesPrintsTheNote() throws IOException {
		assertThat(receipt("1002")).contains("Sara Ali", NOTE).doesNotContain("Water");
	}

	@Test
	void blankMobileNumberAnswersNoData() {
		// A mobile number of a single space must be answered with code ND.
		assertThat(rest.getForObject("/downloadReceipt/{mobile}/1001", String.class, " ")).contains("\"code\":\"ND\"");
	}

	@Test
	void addressesAreFoundByTheirListedIds() {
		// Address 8 exists but is not listed, so only 3 and 5 come back.
		assertThat(novaAddressRepository.getListByAddressIds("3,5")).extracting(NovaAddress::getId)
				.containsExactlyInAnyOrder(3L, 5L);
	}

	@Test
	void addressesCompareByBuildingApartmentAndStreet() {
		// The assertions expect 0 when every field set on both sides is equal, with fields unset
		// on either side ignored. They expect 1 once building, apartment or street differs, even
		// for building 12 against 14.
		NovaAddress a = new NovaAddress();
		NovaAddress b = new NovaAddress();
		a.setBuildingNumber("12");
		a.setStreet("King Fahd Road");
		b.setStreet("King Fahd Road");
		b.setAppartmentNumber("4");
		assertThat(a.compareTo(b)).isZero();
		b.setBuildingNumber("14");
		assertThat(a.compareTo(b)).isEqualTo(1);
		b.setBuildingNumber("12");
		a.setAppartmentNumber("5");
		assertThat(a.compareTo(b)).isEqualTo(1);
		a.setAppartmentNumber("4");
		b.setStreet("Olaya Street");
		assertThat(a.compareTo(b)).isEqualTo(1);
	}
}
