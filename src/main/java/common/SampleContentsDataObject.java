package common;

import java.util.Vector;

/**
 * One row of sample contents, a cell for each column.
 */
public class SampleContentsDataObject {
	private Vector data;

	public SampleContentsDataObject(int columns) {
		data = new Vector(columns);
	}

	public void addDataToObject(Object cell) {
		data.addElement(cell);
	}

	public Vector getData() {
		return data;
	}
}
