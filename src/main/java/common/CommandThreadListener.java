/*
 * Receives a CommandThread's result on the event thread, by the outcome of its context.
 */
package common;

public interface CommandThreadListener {
	void commandThreadSuccess(Object retContext);

	void commandThreadFailure(Object retContext);

	void commandThreadWarning(Object retContext);
}
