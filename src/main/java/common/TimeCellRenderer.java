/*
 * Renders java.sql.Time cells as right-aligned text in the tool locale's medium time style, with
 * empty text for null.
 */
package common;

import com.ibm.db2.tools.common.DB2StringPoolFactory;

import java.awt.Component;
import java.text.DateFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class TimeCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col)
	{
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);

		String text = "";

		if (value != null)
		{
			// Any non-null value must be a java.sql.Time or the cast throws ClassCastException; a
			// new formatter is built on every render.
			text = DateFormat.getTimeInstance(DateFormat.MEDIUM, DB2StringPoolFactory.getLocale()).format(
					(java.sql.Time)value);
		}

		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setText(text);
		return label;
	}
}
