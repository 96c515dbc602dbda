/*
 * REST endpoint that builds a PDF receipt for one order with JasperReports and streams it straight
 * into the servlet response. downloadReceipt checks both path values and then calls
 * getJasperReport. That method looks up the customer by mobile number, the order by order id and
 * profile, and the order's detail lines, and fills each line's product name through
 * getProductName. It then loads the first address used by those lines and collects report
 * parameters before compiling the classpath template, filling it with the detail lines and
 * exporting the PDF. Once the PDF is written the response is committed, so downloadReceipt returns
 * null instead of a JSON body.
 */
package com.aa.nova.auth.admin.configuration.util.aa.restcontroller;

import com.aa.nova.auth.admin.configuration.util.Util;
import com.aa.nova.auth.admin.configuration.util.UtilWS;
import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaAddress;
import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaCustomerProfile;
import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaOrder;
import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaOrderDetail;
import com.aa.nova.auth.admin.configuration.util.aa.pojo.NovaProduct;
import com.aa.nova.auth.admin.configuration.util.aa.repository.NovaAddressRepository;
import com.aa.nova.auth.admin.configuration.util.aa.repository.NovaCustomerProfileRepository;
import com.aa.nova.auth.admin.configuration.util.aa.repository.NovaOrderDetailRepository;
import com.aa.nova.auth.admin.configuration.util.aa.repository.NovaOrderRepository;
import com.aa.nova.auth.admin.configuration.util.aa.repository.NovaProductRepository;
import com.aa.nova.auth.common.classes.Constants;
import com.aa.nova.auth.common.vo.JsonResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class NovaReceiptRestController {

	private static final Logger log = LoggerFactory.getLogger(NovaReceiptRestController.class);

	@Autowired
	NovaCustomerProfileRepository loginRepository;

	@Autowired
	NovaProductRepository productRepository;

	@Autowired
	NovaCustomerProfileRepository customerProfileRepository;

	@Autowired
	NovaOrderDetailRepository novaOrderDetailRepository;

	@Autowired
	NovaOrderRepository novaOrderRepository;
	
	@Autowired
	NovaAddressRepository novaAddressRepository;

	@RequestMapping(value = "/downloadReceipt/{mobileNumber}/{orderId}", method = RequestMethod.GET)
	public ResponseEntity<?> downloadReceipt(@PathVariable("mobileNumber") String mobileNumber,
			@PathVariable("orderId") String orderId,HttpServletResponse httpResponse, HttpServletRequest request) {

		// The JSON status reaches the client only when no PDF bytes were streamed.
		JsonResponse jresponse = null;

		try {

			// Both path values must pass Util.has; otherwise the result is an ND status and no
			// PDF.
			if ((Util.has(mobileNumber)) && (Util.has(orderId))) {

				getJasperReport(request,httpResponse,mobileNumber,orderId);

				jresponse = UtilWS.getRequestResponse(Constants.WS_Success, "S", new Object());
			} else {
				jresponse = UtilWS.getRequestResponse(Constants.WS_NODATA_FOUND, "ND", new Object());
			}

		} catch (Exception e) {
			// Any failure, including the JRException or IOException that getJasperReport rethrows,
			// becomes an NL status.
			jresponse = UtilWS.getRequestResponse(Constants.WS_NULL, "NL", new Object());
			e.printStackTrace();
		}

		// A committed response already carries the PDF, or part of it, so returning null stops
		// Spring from writing JSON after it.
		return httpResponse.isCommitted() ? null : ResponseEntity.ok(jresponse);

	}

	@SuppressWarnings("unchecked")
	public void getJasperReport(HttpServletRequest request,HttpServletResponse response,String mobileNumber,String orderId) throws JRException, IOException {
		
		log.info("creating jasper report for mobile number : " + mobileNumber +" and order id : " + orderId);
		
		String imagePath = null;
		String path=null;
		try {
			// The main template is read from the classpath root. The compiled subreport is
			// resolved to a file path under the web app's resources directory and passed to the
			// report as the subReport parameter.
			InputStream inputStream = getClass().getResourceAsStream("/invoiceReceipt_2.jrxml");
			path = request.getSession().getServletContext()
					.getRealPath("resources" + File.separator + "invoiceReceipt_subreport.jasper");
			
			// All products are loaded once so that each detail line's product name can be matched
			// in memory.
			List<NovaProduct> novaProductList = productRepository.findAll();

			String driverName=null;
			String deliveryDate=null;
			String invoiceNumber=null;
			NovaCustomerProfile customerProfile=null;
			
			// The list starts empty, so the bean data source below is never built from null when
			// the profile or order is not found.
			List<NovaOrderDetail> listNovaOrderDetail=new ArrayList<>();
			
			List<NovaAddress> novaAddresslist=new ArrayList<>();
			
			NovaAddress novaAddress=null;
			
			// Address ids from the detail lines are joined into this string, which decides whether
			// any address is loaded.
			String commaSeparatedString="";
			
			Map<String, Object> parameters = new HashMap<String, Object>();
			
			customerProfile=customerProfileRepository.findByMobileNo(mobileNumber);
			if (Util.has(customerProfile)) {
				log.info("customer profile for this number is : " + customerProfile);
				
				// The order must belong to an address of this customer profile. If it does not,
				// the detail list stays empty and the invoice number stays null.
				NovaOrder novaOrder = novaOrderRepository.findByOrderIdMobileAppAndAddressNovaCustomerProfile(orderId, customerProfile);
				
				if (Util.has(novaOrder)) {
					log.info("novaOrder for this order id is : " + novaOrder);

					// Detail lines are fetched by order id alone, but only after the order has
					// been confirmed for this customer.
					listNovaOrderDetail = novaOrderDetailRepository.findByOrderIdList(orderId);
					
					log.info("listNovaOrderDetail for this order id is : " + listNovaOrderDetail.toString());
					
					driverName = novaOrder.getDeliveryPersonName() == null ?"": novaOrder.getDeliveryPersonName();
					// The dispatch date is printed in day-month-year form, for example 05-03-2021.
					deliveryDate = Util.formatToString(novaOrder.getDeliveryDispatchDate(), "dd-MM-yyyy");
					
					log.info("nova InvoiceNumber for this order id is : " + novaOrder.getDeliveryInvoiceNumber());
					
					if(novaOrder != null)
					{
						if(novaOrder.getDeliveryInvoiceNumber() != null)
						{
							// Prefix the invoice number with "INV " unless it already carries it
							if(novaOrder.getDeliveryInvoiceNumber().contains("INV"))
							{
								invoiceNumber = novaOrder.getDeliveryInvoiceNumber();
							}else
							{
								// Example: "12345" becomes "INV 12345", while "INV12345" is kept
								// as is. The contains check is case-sensitive, so "inv9" becomes
								// "INV inv9".
								invoiceNumber = "INV "+novaOrder.getDeliveryInvoiceNumber();
							}
						}else
						{
							invoiceNumber = "";
						}
					}else
					{
						invoiceNumber = "";
					}

				}
				
				if (Util.has(listNovaOrderDetail)) {

					for (NovaOrderDetail novaOrderDetail : listNovaOrderDetail) {
						
						if(novaOrderDetail!=null)
						{
							// The first id is appended with no comma. Detail lines whose address
							// ids are 7, 7 and 9 give "7,7,9", so repeats are kept. Each non-null
							// line must have an address.
							if(commaSeparatedString!=null && !commaSeparatedString.trim().equals(""))
							{
								commaSeparatedString=commaSeparatedString+","+novaOrderDetail.getAddress().getId();
							}else
							{
								commaSeparatedString=commaSeparatedString+novaOrderDetail.getAddress().getId();
							}
							
							// Sets the product name on the detail line in place; the report later
							// reads it from that line.
							getProductName(novaProductList,novaOrderDetail);
						}

					}
					
					log.info("commaSeparatedString is : " + commaSeparatedString);
				}
				
				if(Util.has(commaSeparatedString))
				{
					// The whole comma-joined string is passed as a single argument to the
					// repository query.
					novaAddresslist=novaAddressRepository.getListByAddressIds(commaSeparatedString);
				
					log.info("novaAddresslist for this commaSeparatedString is : " + novaAddresslist.toString());
				}
				
				if(Util.has(novaAddresslist))
				{
					// Only the first address of the order is printed
					for (NovaAddress novaAddress2 : novaAddresslist) {
						try {
							// BeanUtils copies properties through the getter and setter pairs. The
							// district is shown only when both the text district and the SAP
							// district are present; the city comes from the SAP city alone.
							novaAddress=new NovaAddress();
							
							BeanUtils.copyProperties(novaAddress, novaAddress2);
							
							parameters.put("address", "House/Building No"+ (novaAddress.getBuildingNumber() == null ? "" : novaAddress.getBuildingNumber())
							 + (novaAddress.getAppartmentNumber() == null ? "" : novaAddress.getAppartmentNumber())
							 +"StreetNo "+ novaAddress.getStreet()+
							 "District " + (novaAddress.getDistrict() == null || novaAddress.getSapDistrict() == null ? "N/A" : novaAddress.getSapDistrict().getDistrict())+
							 "City "+(novaAddress.getSapCity() == null ? "N/A" : novaAddress.getSapCity().getCity()));
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
						// Leaves after the first address even if copying it threw.
						break;
					}
					
				}
				
				// The mobileNumber parameter is set only when a profile was found.
				parameters.put("mobileNumber", mobileNumber);
				
			}

			if (customerProfile != null) {
				
				if(imagePath!=null)
				{
					parameters.put("imageUrl", imagePath);
				}else
				{
					parameters.put("imageUrl", null);
				}
								
				// Stays null when no matching order was found.
				parameters.put("InvoiceNumber", invoiceNumber);
				
				// The English name is used when it is non-blank. Otherwise first and last names
				// are joined: "Ali" with no last name gives "Ali ", and a missing first name gives
				// "" even when a last name exists.
				parameters.put("customerName",
						(customerProfile.getCustomerName_Eng() == null || customerProfile.getCustomerName_Eng().trim().equals("")) ?
								(customerProfile.getFirstName() == null ? ""
										: customerProfile.getFirstName() + " " + (customerProfile.getLastName() == null ? ""
												: customerProfile.getLastName())) : customerProfile.getCustomerName_Eng());

				parameters.put("date", Util.formatToString(new Date(), "dd-MM-yyyy"));
				
				parameters.put("deliveryDate", deliveryDate);
				parameters.put("deliveryPerson",Util.has(driverName) ? driverName : "");
				parameters.put("subReport",  path);
				
				parameters.put("listNovaOrderDetail",listNovaOrderDetail);
				
				// The message is shown only when the order has no detail lines.
				if(!Util.has(listNovaOrderDetail))
				{
					parameters.put("webapp", "Currently unavailable for other Order Channels");
				}else
				{
					parameters.put("webapp", null);
				}
				
			}
			
			// The template is loaded and compiled again on every request.
			JasperDesign jasperDesign = JRXmlLoader.load(inputStream);
			JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
			// With false, report fields are read from the bean properties by field name rather
			// than by field description.
			JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(listNovaOrderDetail, false);
			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, dataSource);
			
			response.setContentType("application/pdf");
			// An inline disposition lets the client display the PDF in place instead of saving it
			// as an attachment.
			response.setHeader("Content-Disposition", "inline");

			OutputStream output = response.getOutputStream();

			// Writing the PDF into the response output stream is what commits the response that
			// downloadReceipt checks.
			JasperExportManager.exportReportToPdfStream(jasperPrint, output);

			if (inputStream != null) {

				inputStream.close();
				output.close();

			} else if (inputStream == null) {
				inputStream.close();
				output.close();

			}
		} catch (Exception e) {
			// Rethrown to downloadReceipt, which turns it into the NL status.
			throw e;
		}
	}

	/**
	 * Scans the product list for the line's product id and copies the first matching name onto the
	 * line. Products with an id of zero or less are skipped. A line with no product, or with no
	 * match, keeps its current name.
	 */
	public void getProductName(List<NovaProduct> novaProductList, NovaOrderDetail novaOrderDetail) {
		
		if (Util.has(novaProductList)) {
			for (NovaProduct novaProduct : novaProductList) {
				if (Util.has(novaProduct) && novaProduct.getProductID() > 0
						&& novaOrderDetail.getNovaProduct() != null) {
					if (novaProduct.getProductID() == novaOrderDetail.getNovaProduct().getProductID()) {
						novaOrderDetail.setProductName(novaProduct.getProductName());
						break;
					}
				}

			}
		}

	}
}
