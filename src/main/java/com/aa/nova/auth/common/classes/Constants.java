/*
 * Message texts for service replies: success, no data and failure.
 */
package com.aa.nova.auth.common.classes;

public class Constants {

	public static final String WS_Success = "Success";

	public static final String WS_NODATA_FOUND = "No data found";

	public static final String WS_NULL = "The request failed";
}
