/*
 * Renders java.sql.Timestamp cells right-aligned as the locale's medium date and time, then a
 * space and the six-digit microsecond part; null gives empty text. It also prints the intermediate
 * text and the nanos to standard output.
 */
package common;

import com.ibm.db2.tools.common.DB2StringPoolFactory;

import java.awt.Component;
import java.text.DateFormat;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class TimestampCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col)
	{
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);

		String text = "";

		if (value != null)
		{
			StringBuffer textBuffer = new StringBuffer();
			// The medium time style stops at seconds, so the sub-second part is appended
			// separately below.
			textBuffer.append (DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, DB2StringPoolFactory.getLocale()).format(value));
			System.out.println ("textBuffer.toString =" + textBuffer.toString());
			textBuffer.append(" "); // separate date/time from the microseconds part
			NumberFormat nf = NumberFormat.getInstance(DB2StringPoolFactory.getLocale());
			// With exactly six integer digits, nanos of 1,500,000 give 1500 microseconds, printed
			// as 001500; the largest value, 999999, still fits.
			nf.setMinimumIntegerDigits(6);
			nf.setMaximumIntegerDigits(6);
			nf.setMaximumFractionDigits(0);
			nf.setGroupingUsed(false);  // No commas allowed
			System.out.print("time =" +value);
			System.out.println("  nanos =" +((java.sql.Timestamp)value).getNanos());
			// microseconds, zero-padded to six digits
			textBuffer.append(nf.format( ((java.sql.Timestamp)value).getNanos()/1000));
		 
			text = textBuffer.toString();
			System.out.println ("textBuffer.toString =" + textBuffer.toString());
		}

		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setText(text);
		return label;
	}
}
