/*
 * A non-modal dialog that takes a read lock on the given object, then loads that object's sample
 * table contents and shows them in a container. The constructor locks first; if the lock is
 * refused it shows the first error message, closes and never builds the UI. Otherwise init builds
 * the panels, sizes the dialog and starts a command thread. doCommand fetches the contents into
 * tableContents and tableContentsVector, using _filterCriteria (set by obtainFilterCriteria) when
 * the object supports filtering. The success callback hands those fields to the container and only
 * then shows the dialog. The failure path and windowClosing release the read lock, and shutDown
 * closes through windowClosing.
 */
package common;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import navigator.NavFilterCriteria;
import navigator.NavStringPool;

public class CommonSampleContentsDialog extends CommonDialog implements
		CommandThreadListener {
	private CommonContainer dataContainer;
	private final String profileKeyString = "";
	private CommonSampleContentsInterface sampleContentsObject;
	private NavFilterCriteria _filterCriteria;
	private GenericObjectVector tableContentsVector;
	/**
	 * Identity token for this dialog's read lock; the same instance must be passed to
	 * unlockFromRead to release it.
	 */
	private Object readKey = new Object();
	private LockObjectInterface objToLock;
	/**
	 * True only once the lock was granted, so a refused lock is never released; the failure path
	 * clears it after unlocking.
	 */
	private boolean locked = false;
	private TableContents tableContents;

	public CommonSampleContentsDialog(
			CommonSampleContentsInterface sampleContentsObject,
			String helpSubsystem, String helpId, JFrame parent) {
		super(parent, NavStringPool.get(452) + " - "
				+ sampleContentsObject.getName(),
				false, 24L);

		CommonTrace t1 = CommonTrace.create(this, "SampleContentsDialog()");

		super.setHelp(helpSubsystem, helpId);
		this.sampleContentsObject = sampleContentsObject;
		// The sample contents object must also implement LockObjectInterface, or this cast throws
		// ClassCastException.
		this.objToLock = (LockObjectInterface) sampleContentsObject;

		Context context = LockManager.lockForRead(objToLock, readKey);

		// A non-null context means the read lock was refused.
		if (context != null) {
			this.locked = false;
			if (context.hasAnyMessage() == true) {
				String[] displayString = new String[1];
				// Only the first error message is shown.
				displayString[0] = (String) context.getErrorMsg()
						.elementAt(0);
				new MessageDialog(getParentFrame(), displayString,
						JOptionPane.ERROR_MESSAGE, null, true);
			}
			// locked is still false here, so the windowClosing that shutDown triggers skips the
			// unlock.
			shutDown();
			CommonTrace.exit(t1, "lock failed");
			return;
		}

		this.locked = true;

		// init starts the load asynchronously; the dialog is made visible only in
		// commandThreadSuccess.
		init();

		CommonTrace.exit(t1);
	}

	void obtainFilterCriteria() {
		// Reset first so that an object without filtering support ends up with null criteria.
		_filterCriteria = null;

		if (sampleContentsObject instanceof CommonFilteredSampleContentsInterface) {
			_filterCriteria = ((CommonFilteredSampleContentsInterface) sampleContentsObject)
					.getSampleContentsPreFilterCriteria(true);
		}
	}

	CommonContext doCommand() {
		CommonTrace t1 = CommonTrace.create(this, "command() inner class");

		CommonContext retContext = null;
		// A fresh TableContents on each run, which the source object fills.
		tableContents = new TableContents();

		if (sampleContentsObject instanceof CommonFilteredSampleContentsInterface) {
			retContext = ((CommonFilteredSampleContentsInterface) sampleContentsObject)
					.getTableContents(tableContents, _filterCriteria);
		} else {
			retContext = sampleContentsObject
					.getTableContents(tableContents);
		}

		// If the source did not prebuild the vector, it is built here from the result set or rows
		// the source supplied. Otherwise the prebuilt vector is taken only when a context came
		// back without an error.
		if (tableContents.isTableContentVectorGenerated() == false) {
			try {
				tableContentsVector = tableContents
						.getVectorOfDataObjects();
			} catch (SQLException e) {
				CommonTrace.write(t1,
						"Exception thrown by TableContents.getVectorOfDataObjects(), e = "
								+ e);
				// On SQLException the error goes on retContext, made here when the source returned
				// none, so the load fails.
				if (retContext == null) {
					retContext = new CommonContext();
				}
				retContext.setException(e);
			}
		} else if (retContext != null && !retContext.hasError()) {
			tableContentsVector = tableContents.getTableContentsVector();
		}

		CommonTrace.exit(t1);

		return retContext;
	}

	public void commandThreadSuccess(Object retContext) {
		CommonTrace t1 = CommonTrace.create(this, "commandThreadSuccess");

		// Uses the vector and column names that doCommand left in the fields.
		dataContainer.updateContainer(tableContentsVector, tableContents
				.getColumnNames(), "");

		setVisible(true);

		// 16L names the same button that init made the default.
		getButton(16L).requestFocus();
		addButtonsActionListener(this);

		CommonTrace.exit(t1);
	}

	public void commandThreadFailure(Object retContext) {
		CommonTrace t1 = CommonTrace.create(this, "commandThreadFailure");

		// Only a CommonContext that carries an error is reported; any other failure closes the
		// dialog without a message.
		if (retContext instanceof CommonContext
				&& ((CommonContext) retContext).hasError()) {
			ErrorHandler
					.handleError(getParentFrame(), (CommonContext) retContext);
		}

		// Failure never shows the dialog, so the read lock is released and the dialog disposed here.
		if (locked) {
			LockManager.unlockFromRead(objToLock, readKey);
			locked = false;
		}
		dispose();

		CommonTrace.exit(t1);
	}

	public void commandThreadWarning(Object retContext) {
		CommonTrace t1 = CommonTrace.create(this, "commandThreadWarning");

		if (retContext instanceof CommonContext
				&& ((CommonContext) retContext).hasWarning()) {
			ErrorHandler.handleWarning(getParentFrame(),
					(CommonContext) retContext);
		}

		// The warning is shown first, and then the load continues exactly as a success.
		commandThreadSuccess(retContext);

		CommonTrace.exit(t1);
	}

	private void init() {
		CommonTrace t1 = CommonTrace.create(this, "init()");

		JPanel parentJPanel = getPanel();
		parentJPanel = makeMainPanel(parentJPanel);
		setClient(parentJPanel);

		setDefaultButton(getButton(16L));

		this.pack();

		// A preferred size under 450 wide and under 400 high gets 50 extra pixels of width, so
		// 300x200 becomes 350x200. Any other size, such as 500x300, gets a fixed 500x400.
		if ((super.getPreferredSize().width < 450)
				&& (super.getPreferredSize().height < 400)) {
			setSize(super.getPreferredSize().width + 50,
					super.getPreferredSize().height);
		} else
			setSize(500, 400);

		loadDataContainer();

		CommonTrace.exit(t1);
	}

	//--------------------------User Interface Create Methods--------------------
	private JPanel makeMainPanel(JPanel mainJPanel) {
		mainJPanel.setLayout(new BorderLayout(5, 5));
		mainJPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));

		mainJPanel.add(BorderLayout.NORTH, new JLabel(sampleContentsObject
				.getFullName()));
		mainJPanel.add(BorderLayout.CENTER, makeCenterPanel(getPanel()));

		return mainJPanel;
	}

	private JPanel makeCenterPanel(JPanel parentPanel) {
		parentPanel.setLayout(new BorderLayout(5, 5));

		dataContainer = new CommonContainer(getParentFrame(), false,
				false, "");
		dataContainer.setRequired(false);

		parentPanel.add(BorderLayout.CENTER, dataContainer);
		parentPanel.add(BorderLayout.SOUTH, new JLabel());

		return parentPanel;
	}

	//-------------------------Helper Methods -----------------------------------
	public void loadDataContainer() {
		CommonTrace t1 = CommonTrace.create(this, "loadDataContainer");
		CommandThread command = new LoadSampleContentsCommandThread(this,
				getParentFrame());

		command.setDisableParent(false);
		// The progress message reuses the dialog title.
		command.setProgressMsg(this.getTitle());
		command.start();

		CommonTrace.exit(t1);
	}
	//--------------------Action Listener Methods--------------------------
	public void actionPerformed(ActionEvent e) {
		CommonTrace t1 = CommonTrace.create(this, "actionPerformed");

		String buttonString = e.getActionCommand();

		// Action commands are compared with ==, so these branches match only the identical String
		// instance, such as a shared literal; every other command goes to CommonDialog.
		if (buttonString == "Close") {
			shutDown();
		} else if (buttonString == "Help") {
			showHelp();
		} else {
			super.actionPerformed(e);
		}

		CommonTrace.exit(t1, e.getSource().toString());
	}

	public void windowClosing(WindowEvent e) {
		CommonTrace t1 = CommonTrace.create(this, "windowClosing");

		super.windowClosing(e);

		// Releases the read lock from the constructor with the same readKey.
		if (locked) {
			LockManager.unlockFromRead(objToLock, readKey);
		}

		setVisible(false);
		dispose();

		CommonTrace.exit(t1);
	}

	public boolean shutDown() {
		CommonTrace t1 = CommonTrace.create(this, "shutDown()");

		// Closing goes through a synthetic WINDOW_CLOSING event, so windowClosing does the unlock
		// and dispose in one place; the result is always true.
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));

		CommonTrace.exit(t1, true);

		return true;
	}
}
