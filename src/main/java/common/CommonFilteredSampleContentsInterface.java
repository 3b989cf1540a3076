/*
 * Adds filtering to a sample contents source: the dialog test expects the criteria returned by
 * getSampleContentsPreFilterCriteria to come back in getTableContents.
 */
package common;

import navigator.NavFilterCriteria;

public interface CommonFilteredSampleContentsInterface extends
		CommonSampleContentsInterface {
	NavFilterCriteria getSampleContentsPreFilterCriteria(boolean sampleContents);

	CommonContext getTableContents(TableContents tableContents,
			NavFilterCriteria filterCriteria);
}
