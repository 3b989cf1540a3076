package common;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * A read-only table of data objects in a scroll pane. Each cell is rendered by the renderer of
 * its value's class.
 */
public class CommonContainer extends JPanel {
	private boolean required;
	private DefaultTableModel model = new DefaultTableModel() {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private JTable table = new JTable(model) {
		public TableCellRenderer getCellRenderer(int row, int column) {
			Object value = getValueAt(row, column);
			return value == null ? super.getCellRenderer(row, column)
					: getDefaultRenderer(value.getClass());
		}
	};

	/**
	 * The flags and the name are the caller's; this container is always read-only.
	 */
	public CommonContainer(JFrame parent, boolean flag1, boolean flag2, String name) {
		super(new BorderLayout());
		table.setDefaultRenderer(BigDecimal.class, new BigDecimalCellRenderer());
		table.setDefaultRenderer(java.sql.Date.class, new DateCellRenderer());
		table.setDefaultRenderer(java.sql.Time.class, new TimeCellRenderer());
		table.setDefaultRenderer(java.sql.Timestamp.class, new TimestampCellRenderer());
		add(BorderLayout.CENTER, new JScrollPane(table));
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * Shows a row for each SampleContentsDataObject in rows (none when rows is null) under a
	 * column for each of columns.
	 */
	public void updateContainer(GenericObjectVector rows, ContainerColumn[] columns, String text) {
		Vector data = new Vector();
		for (int i = 0; rows != null && i < rows.size(); i++) {
			data.addElement(((SampleContentsDataObject) rows.elementAt(i)).getData());
		}
		model.setDataVector(data, new Vector(Arrays.asList(columns)));
	}
}
