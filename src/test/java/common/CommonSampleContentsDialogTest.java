/*
 * Drives CommonSampleContentsDialog end to end against an in-memory H2 table. Each dialog is built
 * on the event thread while the test thread polls until it shows or until a message box appears.
 * Lock state is checked through LockManager. The tests cover each loading outcome: rows shown with
 * a read lock held, help and close, filter criteria passing, a locked object, load errors, and a
 * warning shown before the rows.
 */
package common;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import navigator.NavFilterCriteria;

import org.junit.Test;

public class CommonSampleContentsDialogTest {
	/**
	 * An unnamed in-memory database whose INIT script creates T with two rows, ' x ' and 1, then
	 * NULL and 2. The escaped semicolon separates the two statements inside the URL.
	 */
	static final String URL = "jdbc:h2:mem:;INIT=CREATE TABLE T(A CHAR(4), B INT)\\;"
			+ "INSERT INTO T VALUES (' x ', 1), (NULL, 2)";

	/**
	 * Volatile because the event thread writes it and the test thread polls it.
	 */
	private volatile CommonSampleContentsDialog dialog;

	/** Opens a dialog on sample; waits for it to show when shows is true. */
	private void open(final SampleContentsExample sample, boolean shows) throws Exception {
		// Cleared first so that the poll cannot see the previous test's dialog.
		dialog = null;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dialog = new CommonSampleContentsDialog(sample, "subsystem", "help_id", null);
			}
		});
		// Waits at most 100 × 100 ms = 10 s for the dialog to show. Tests that expect a message
		// box pass false and rely on closeMessage to do the waiting, so only the fixed 300 ms
		// pause follows.
		for (int i = 0; shows && i < 100 && (dialog == null || !dialog.isVisible()); i++) {
			Thread.sleep(100);
		}
		Thread.sleep(300);
	}

	/**
	 * Depth-first search that returns the first component of type, or null.
	 */
	static Component find(Container container, Class type) {
		for (Component c : container.getComponents()) {
			Component found = type.isInstance(c) ? c
					: c instanceof Container ? find((Container) c, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Closes the showing message box and returns its messages. */
	private static String closeMessage() throws Exception {
		// Polls up to 100 times, 100 ms apart, for a showing JDialog that holds a JOptionPane, and
		// returns null if none appears within about 10 s.
		for (int i = 0; i < 100; i++) {
			for (final Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog
						&& find(w, JOptionPane.class) != null) {
					Object message = ((JOptionPane) find(w, JOptionPane.class)).getMessage();
					// Disposes the box on the event thread, then pauses so that the code waiting
					// on the modal box can go on before the test asserts.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							w.dispose();
						}
					});
					Thread.sleep(500);
					// An array message becomes text such as [no access].
					return message instanceof Object[] ? Arrays.toString((Object[]) message)
							: message.toString();
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * Probes with a fresh key: the write lock is refused while any read or write lock is held. The
	 * unlock only removes a lock this probe took, because unlockFromWrite compares keys.
	 */
	private static boolean isLocked(LockObjectInterface obj) {
		Object key = new Object();
		boolean locked = LockManager.lockForWrite(obj, key) != null;
		LockManager.unlockFromWrite(obj, key);
		return locked;
	}

	@Test
	public void opensWithRowsAndHoldsReadLock() throws Exception {
		SampleContentsExample sample = new SampleContentsExample(URL, "T");
		open(sample, true);
		assertTrue(dialog.isVisible());
		assertEquals("Sample Contents - T", dialog.getTitle());
		assertEquals(sample.getFullName(), ((JLabel) find(dialog, JLabel.class)).getText());
		JTable table = (JTable) find(dialog, JTable.class);
		assertEquals(2, table.getRowCount());
		assertEquals("A", table.getColumnName(0));
		// Focus is expected on the Close button, bit 16.
		assertSame(dialog.getButton(16L),
				KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
		// The open dialog holds a read lock, so the probe's write lock is refused.
		assertTrue(isLocked(sample));
		dialog.dispose();
	}

	@Test
	public void closeReleasesLockAndHelpShowsTopic() throws Exception {
		SampleContentsExample sample = new SampleContentsExample(URL, "T");
		open(sample, true);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Bit 8 is Help. The click uses invokeLater because the modal topic box blocks the
				// click, and closeMessage then reads and closes that box.
				dialog.getButton(8L).doClick();
			}
		});
		String help = closeMessage();
		assertTrue(help, help.contains("help_id") && help.contains("subsystem"));
		// invokeAndWait works here because Close opens no modal box, so the assertions run after
		// the dialog is disposed.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog.getButton(16L).doClick();
			}
		});
		assertFalse(dialog.isDisplayable());
		assertFalse(isLocked(sample));
	}

	static class FilteredSample extends SampleContentsExample implements
			CommonFilteredSampleContentsInterface {
		/**
		 * The criteria the dialog should fetch, while received records what reached
		 * getTableContents.
		 */
		NavFilterCriteria criteria = new NavFilterCriteria();
		NavFilterCriteria received;

		FilteredSample() {
			super(URL, "T");
		}

		public NavFilterCriteria getSampleContentsPreFilterCriteria(boolean sampleContents) {
			return criteria;
		}

		public CommonContext getTableContents(TableContents tableContents,
				NavFilterCriteria filterCriteria) {
			received = filterCriteria;
			// Delegates to the unfiltered query so that the rows still load.
			return getTableContents(tableContents);
		}
	}

	@Test
	public void filteredObjectGetsItsCriteria() throws Exception {
		FilteredSample sample = new FilteredSample();
		open(sample, true);
		assertSame(sample.criteria, sample.received);
		assertEquals(2, ((JTable) find(dialog, JTable.class)).getRowCount());
		dialog.dispose();
	}

	@Test
	public void lockedObjectShowsLockErrorOnly() throws Exception {
		SampleContentsExample sample = new SampleContentsExample(URL, "T");
		Object key = new Object();
		// The test takes a write lock first, so the dialog's read lock is refused.
		assertNull(LockManager.lockForWrite(sample, key));
		// The dialog is not expected to show, only the lock error box.
		open(sample, false);
		assertTrue(closeMessage().contains("locked"));
		Thread.sleep(500);
		assertFalse(dialog.isDisplayable());
		// Only the holder's key releases the write lock.
		LockManager.unlockFromWrite(sample, key);
		assertFalse(isLocked(sample));
	}

	@Test
	public void loadErrorsAreShownAndReleaseLock() throws Exception {
		SampleContentsExample failing = new SampleContentsExample(URL, "T") {
			public CommonContext getTableContents(TableContents tableContents) {
				CommonContext context = new CommonContext();
				context.getErrorMsg().addElement("no access");
				return context;
			}
		};
		open(failing, false);
		// The single error message from getTableContents is what the box shows, and the read lock
		// is released afterwards.
		assertEquals("[no access]", closeMessage());
		assertFalse(dialog.isVisible());
		assertFalse(isLocked(failing));

		SampleContentsExample closing = new SampleContentsExample(URL, "T") {
			public CommonContext getTableContents(TableContents tableContents) {
				CommonContext context = super.getTableContents(tableContents);
				try {
					// Closing the result set before the dialog reads it makes reading fail, and
					// the box is expected to mention closed.
					tableContents.getResultSet().close();
				} catch (java.sql.SQLException e) {
					fail(e.toString());
				}
				return context;
			}
		};
		open(closing, false);
		assertTrue(closeMessage().contains("closed"));
		assertFalse(dialog.isVisible());
		assertFalse(isLocked(closing));
	}

	@Test
	public void warningIsShownThenRows() throws Exception {
		SampleContentsExample warning = new SampleContentsExample(URL, "T") {
			public CommonContext getTableContents(TableContents tableContents) {
				CommonContext context = super.getTableContents(tableContents);
				// A warning with rows: the warning box comes first, and the dialog then stays open
				// with both rows.
				context.getWarningMsg().addElement("only a sample");
				return context;
			}
		};
		open(warning, false);
		assertEquals("[only a sample]", closeMessage());
		assertTrue(dialog.isVisible());
		assertEquals(2, ((JTable) find(dialog, JTable.class)).getRowCount());
		dialog.dispose();
	}
}
