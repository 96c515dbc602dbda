/*
 * Immutable reply body. Its getters make a JSON serializer write it as message, code and data.
 */
package com.aa.nova.auth.common.vo;

public class JsonResponse {

	private final String message;

	private final String code;

	private final Object data;

	public JsonResponse(String message, String code, Object data) {
		this.message = message;
		this.code = code;
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public String getCode() {
		return code;
	}

	public Object getData() {
		return data;
	}
}
