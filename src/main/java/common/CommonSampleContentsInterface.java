package common;

/**
 * An object whose sample rows can be shown; it must also be a LockObjectInterface.
 */
public interface CommonSampleContentsInterface {
	String getName();

	String getFullName();

	/**
	 * Fills tableContents with a result set or rows and their columns.
	 */
	CommonContext getTableContents(TableContents tableContents);
}
