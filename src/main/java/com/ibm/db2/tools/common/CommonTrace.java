package com.ibm.db2.tools.common;

/**
 * Method entry and exit trace, written to System.err only when the system property trace is true.
 */
public class CommonTrace {
	private final String method;

	private CommonTrace(String method) {
		this.method = method;
	}

	public static CommonTrace create(Object obj, String method) {
		CommonTrace trace = new CommonTrace(obj.getClass().getName() + "." + method);
		write(trace, "entry");
		return trace;
	}

	public static void exit(CommonTrace trace) {
		write(trace, "exit");
	}

	public static void exit(CommonTrace trace, String value) {
		write(trace, "exit, " + value);
	}

	public static void exit(CommonTrace trace, boolean value) {
		write(trace, "exit, " + value);
	}

	public static void write(CommonTrace trace, String text) {
		if (Boolean.getBoolean("trace")) {
			System.err.println(trace.method + ": " + text);
		}
	}
}
