package common;

import javax.swing.JFrame;

/**
 * Loads a CommonSampleContentsDialog's rows: its filter criteria first, then its command.
 */
class LoadSampleContentsCommandThread extends CommandThread {
	private CommonSampleContentsDialog dialog;

	LoadSampleContentsCommandThread(CommonSampleContentsDialog dialog, JFrame parent) {
		super(dialog, parent);
		this.dialog = dialog;
	}

	protected Object command() {
		dialog.obtainFilterCriteria();
		return dialog.doCommand();
	}
}
