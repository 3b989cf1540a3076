package common;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Shows messages at once in a message box; type is a JOptionPane message type.
 */
public class MessageDialog {
	public MessageDialog(JFrame parent, String[] messages, int type,
			Object details, boolean modal) {
		JDialog dialog = new JOptionPane(messages, type).createDialog(parent,
				parent == null ? null : parent.getTitle());
		dialog.setModal(modal);
		dialog.setVisible(true);
	}
}
