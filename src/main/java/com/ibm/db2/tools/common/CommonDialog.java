package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A dialog with a client area above a row of buttons, one for each button bit given.
 */
public class CommonDialog extends JDialog implements ActionListener {
	private static final long[] BUTTON_BITS = { 16L, 8L };
	// The action commands stay literals: subclasses compare them with ==.
	private static final String[] BUTTON_COMMANDS = { "Close", "Help" };

	private JFrame parentFrame;
	private JButton[] buttons = new JButton[BUTTON_BITS.length];
	private String helpSubsystem;
	private String helpId;

	public CommonDialog(JFrame parent, String title, boolean modal, long buttonBits) {
		super(parent, title, modal);
		this.parentFrame = parent;

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		for (int i = 0; i < BUTTON_BITS.length; i++) {
			if ((buttonBits & BUTTON_BITS[i]) != 0) {
				buttons[i] = new JButton(BUTTON_COMMANDS[i]);
				buttons[i].setActionCommand(BUTTON_COMMANDS[i]);
				buttonPanel.add(buttons[i]);
			}
		}
		getContentPane().add(BorderLayout.SOUTH, buttonPanel);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				CommonDialog.this.windowClosing(e);
			}
		});
	}

	public JFrame getParentFrame() {
		return parentFrame;
	}

	public JPanel getPanel() {
		return new JPanel();
	}

	public void setClient(JPanel client) {
		getContentPane().add(BorderLayout.CENTER, client);
	}

	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}

	public JButton getButton(long buttonBit) {
		for (int i = 0; i < BUTTON_BITS.length; i++) {
			if (BUTTON_BITS[i] == buttonBit) {
				return buttons[i];
			}
		}
		return null;
	}

	public void addButtonsActionListener(ActionListener listener) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].addActionListener(listener);
			}
		}
	}

	public void setHelp(String helpSubsystem, String helpId) {
		this.helpSubsystem = helpSubsystem;
		this.helpId = helpId;
	}

	/**
	 * Stands in for a help system: a message box naming the help topic.
	 */
	public void showHelp() {
		JOptionPane.showMessageDialog(this, "Help topic " + helpId + " of "
				+ helpSubsystem, getTitle(), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Subclasses handle their buttons; no other action reaches this dialog.
	 */
	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * Subclasses release what they hold here; the dialog itself is hidden on closing.
	 */
	public void windowClosing(WindowEvent e) {
	}
}
