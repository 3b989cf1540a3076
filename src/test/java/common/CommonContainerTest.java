/*
 * Checks that CommonContainer gives each typed cell the renderer of its class and formats it by
 * the US locale.
 */
package common;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class CommonContainerTest {
	@Test
	public void typedCellsRenderThroughTheirRenderers() {
		// Set first because the expected strings below are built for Locale.US, using the same
		// DateFormat styles the cells are expected to show.
		Locale.setDefault(Locale.US);
		Date date = Date.valueOf("2026-01-15");
		Time time = Time.valueOf("13:02:03");
		// The fraction .0015 s is 1,500,000 ns. It is expected as six digits, 001500, after the
		// medium date and time.
		Timestamp timestamp = Timestamp.valueOf("2026-01-15 13:02:03.0015");
		SampleContentsDataObject row = new SampleContentsDataObject(5);
		row.addDataToObject(new BigDecimal("12345678901234567.50"));
		row.addDataToObject(date);
		row.addDataToObject(time);
		row.addDataToObject(timestamp);
		// A null cell keeps the table's default renderer and shows as empty text.
		row.addDataToObject(null);
		GenericObjectVector rows = new GenericObjectVector("SampleContentsDataObject");
		rows.addElement(row);
		CommonContainer container = new CommonContainer(null, false, false, "");
		container.updateContainer(rows, new ContainerColumn[] { new ContainerColumn("N"),
				new ContainerColumn("D"), new ContainerColumn("T"), new ContainerColumn("TS"),
				new ContainerColumn("X") }, "");

		JTable table = (JTable) CommonSampleContentsDialogTest.find(container, JTable.class);
		// The grouping separator comes every three digits and the scale of 2 is kept:
		// 12345678901234567.50 becomes 12,345,678,901,234,567.50.
		String[] expected = { "12,345,678,901,234,567.50",
				DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(date),
				DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.US).format(time),
				DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US)
						.format(timestamp) + " 001500", "" };
		for (int i = 0; i < expected.length; i++) {
			JLabel label = (JLabel) table.prepareRenderer(table.getCellRenderer(0, i), 0, i);
			assertEquals(expected[i], label.getText());
		}
		// The number cell is expected to be right-aligned.
		assertEquals(JLabel.RIGHT, ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0),
				0, 0)).getHorizontalAlignment());
	}
}
