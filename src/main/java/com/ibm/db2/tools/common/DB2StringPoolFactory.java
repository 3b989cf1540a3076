package com.ibm.db2.tools.common;

import java.util.Locale;

/**
 * The locale that strings and formatted values are shown in.
 */
public class DB2StringPoolFactory {
	public static Locale getLocale() {
		return Locale.getDefault();
	}
}
