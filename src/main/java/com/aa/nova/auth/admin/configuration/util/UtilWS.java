/*
 * Wraps a message, a code and a payload into one JsonResponse.
 */
package com.aa.nova.auth.admin.configuration.util;

import com.aa.nova.auth.common.vo.JsonResponse;

public class UtilWS {

	public static JsonResponse getRequestResponse(String message, String code, Object data) {
		return new JsonResponse(message, code, data);
	}
}
