/*
 * Checks how TableContents builds rows from a result set, from a Vector of String arrays and from
 * nothing, and how it reports a closed result set.
 */
package common;

import static org.junit.Assert.*;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.Test;

public class TableContentsTest {
	private static final ContainerColumn[] COLUMNS = { new ContainerColumn("A"),
			new ContainerColumn("B") };

	/**
	 * Each call opens a new connection to the unnamed in-memory database, whose INIT creates T for
	 * that connection. ORDER BY B fixes the row order.
	 */
	private static ResultSet query() throws Exception {
		return DriverManager.getConnection(CommonSampleContentsDialogTest.URL)
				.createStatement().executeQuery("SELECT * FROM T ORDER BY B");
	}

	private static String rows(GenericObjectVector vector) {
		String text = "";
		for (int i = 0; i < vector.size(); i++) {
			text += ((SampleContentsDataObject) vector.elementAt(i)).getData();
		}
		return text;
	}

	@Test
	public void buildsRowsFromResultSetVectorOrNothing() throws Exception {
		// The padded CHAR value is expected as x and the null A as an empty string, while B prints
		// as 1 and 2.
		assertEquals("[x, 1][, 2]",
				rows(new TableContents(query(), COLUMNS).getVectorOfDataObjects()));

		Vector strings = new Vector();
		strings.addElement(new String[] { " a", "b", "c" });
		// Strings from a Vector keep their leading space, unlike result set values.
		assertEquals("[ a, b, c]",
				rows(new TableContents(strings, COLUMNS).getVectorOfDataObjects()));

		// With no source the vector is expected to be empty, not null.
		assertTrue(new TableContents().getVectorOfDataObjects().isEmpty());
	}

	@Test
	public void setTableContentVectorKeepsSQLExceptionOnContext() throws Exception {
		ResultSet rs = query();
		rs.close();
		TableContents tableContents = new TableContents(rs, COLUMNS);
		CommonContext context = new CommonContext();
		// A closed result set puts the SQL error on the context, still marks the vector as
		// generated, and leaves it null.
		tableContents.setTableContentVector(context);
		assertTrue(context.hasError());
		assertTrue(tableContents.isTableContentVectorGenerated());
		assertNull(tableContents.getTableContentsVector());
	}
}
