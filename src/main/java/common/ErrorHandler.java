/*
 * Shows a CommonContext's error or warning messages in a modal message box, with each message as
 * one entry of the box.
 */
package common;

import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Shows a context's errors or warnings in a modal MessageDialog.
 */
public class ErrorHandler {
	public static void handleError(JFrame parent, CommonContext context) {
		show(parent, context.getErrorMsg(), JOptionPane.ERROR_MESSAGE);
	}

	public static void handleWarning(JFrame parent, CommonContext context) {
		show(parent, context.getWarningMsg(), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * copyInto needs an array at least as long as the vector, hence the size. An empty vector
	 * gives an empty box. The call returns only after the modal box closes.
	 */
	private static void show(JFrame parent, Vector messages, int type) {
		String[] displayStrings = new String[messages.size()];
		messages.copyInto(displayStrings);
		new MessageDialog(parent, displayStrings, type, null, true);
	}
}
