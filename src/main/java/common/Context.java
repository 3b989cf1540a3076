/*
 * Collects one command's error and warning messages in two Vectors, which callers read and append
 * to directly.
 */
package common;

import java.util.Vector;

/**
 * Error and warning messages (Strings) of one command.
 */
public class Context {
	private Vector errorMsg = new Vector();
	private Vector warningMsg = new Vector();

	public Vector getErrorMsg() {
		return errorMsg;
	}

	public Vector getWarningMsg() {
		return warningMsg;
	}

	public boolean hasAnyMessage() {
		return !errorMsg.isEmpty() || !warningMsg.isEmpty();
	}

	/**
	 * Only the exception's message is kept, and it always counts as an error.
	 */
	public void setException(Exception e) {
		errorMsg.addElement(e.getMessage());
	}
}
