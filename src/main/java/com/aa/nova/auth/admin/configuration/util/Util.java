/*
 * Static helpers that test whether a value is present and turn a date into text.
 */
package com.aa.nova.auth.admin.configuration.util;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public class Util {

	// False for null, a blank string and an empty collection
	public static boolean has(Object value) {
		if (value instanceof String) {
			return !((String) value).trim().isEmpty();
		}
		if (value instanceof Collection) {
			return !((Collection<?>) value).isEmpty();
		}
		// Any other type counts as present whenever it is non-null, including an empty map or
		// array.
		return value != null;
	}

	public static String formatToString(Date date, String pattern) {
		// A null date gives an empty string, and each call builds its own SimpleDateFormat because
		// that class is not thread-safe.
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}
}
