/*
 * Runs a subclass's command() on this thread, off the event thread. Before it, the event thread
 * disables the parent frame and shows a progress window. Afterwards the event thread re-enables
 * the frame, disposes the window and passes the result to the listener. Both setBusy calls are
 * posted with invokeLater, so every Swing change happens on the event thread while command() runs
 * here. setDisableParent and setProgressMsg only take effect if called before start(), because
 * setBusy(true) reads them from the first queued Runnable.
 */
package common;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Runs command() off the event thread, then tells the listener on the event thread: failure when
 * the returned CommonContext has an error, warning when it has a warning, else success.
 */
public abstract class CommandThread extends Thread {
	private CommandThreadListener listener;
	private JFrame parent;
	/**
	 * Defaults to true, so the parent is disabled during the command unless a caller turns this
	 * off.
	 */
	private boolean disableParent = true;
	private String progressMsg;
	private JWindow progressWindow;

	public CommandThread(CommandThreadListener listener, JFrame parent) {
		this.listener = listener;
		this.parent = parent;
	}

	protected abstract Object command();

	public void setDisableParent(boolean disableParent) {
		this.disableParent = disableParent;
	}

	public void setProgressMsg(String progressMsg) {
		this.progressMsg = progressMsg;
	}

	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setBusy(true);
			}
		});

		// The busy Runnable may still be queued when command() starts here. The result is final so
		// that the second Runnable can capture it.
		final Object retContext = command();

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setBusy(false);
				// Error takes precedence over warning, so a context holding both goes to
				// commandThreadFailure. A result that is not a CommonContext, null included,
				// counts as success.
				if (retContext instanceof CommonContext
						&& ((CommonContext) retContext).hasError()) {
					listener.commandThreadFailure(retContext);
				} else if (retContext instanceof CommonContext
						&& ((CommonContext) retContext).hasWarning()) {
					listener.commandThreadWarning(retContext);
				} else {
					listener.commandThreadSuccess(retContext);
				}
			}
		});
	}

	private void setBusy(boolean busy) {
		// With a null parent nothing is disabled, and setLocationRelativeTo(null) centres the
		// progress window on the screen.
		if (disableParent && parent != null) {
			parent.setEnabled(!busy);
		}
		// A window is created only when busy is true and a message was set. Every other call
		// disposes any window left from an earlier call.
		if (busy && progressMsg != null) {
			JLabel label = new JLabel(progressMsg);
			label.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
			progressWindow = new JWindow(parent);
			progressWindow.getContentPane().add(label);
			progressWindow.pack();
			progressWindow.setLocationRelativeTo(parent);
			progressWindow.setVisible(true);
		} else if (progressWindow != null) {
			progressWindow.dispose();
		}
	}
}
