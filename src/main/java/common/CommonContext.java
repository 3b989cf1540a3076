/*
 * Turns the Context's two message vectors into error and warning flags.
 */
package common;

public class CommonContext extends Context {
	public boolean hasError() {
		return !getErrorMsg().isEmpty();
	}

	public boolean hasWarning() {
		return !getWarningMsg().isEmpty();
	}
}
