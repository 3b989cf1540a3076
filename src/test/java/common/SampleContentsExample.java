/*
 * Fills a TableContents from SELECT * on one table over JDBC and names each column by its label.
 * SQL failures are reported on the returned context instead of being thrown. main opens a frame
 * and a sample contents dialog for a url and table given on the command line.
 */
package common;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The caller's part: a window and one table of a JDBC database whose sample contents are shown.
 * Arguments: the JDBC url and the table.
 */
public class SampleContentsExample implements CommonSampleContentsInterface,
		LockObjectInterface {
	private String url;
	private String table;

	public SampleContentsExample(String url, String table) {
		this.url = url;
		this.table = table;
	}

	public String getName() {
		return table;
	}

	public String getFullName() {
		return "Table " + table + " of " + url;
	}

	public CommonContext getTableContents(TableContents tableContents) {
		CommonContext context = new CommonContext();
		try {
			// The result set is handed on unread, so the connection and statement are not closed
			// here.
			ResultSet rs = DriverManager.getConnection(url).createStatement()
					.executeQuery("SELECT * FROM " + table);
			ResultSetMetaData metaData = rs.getMetaData();
			ContainerColumn[] columns = new ContainerColumn[metaData.getColumnCount()];
			for (int i = 0; i < columns.length; i++) {
				// Metadata columns are 1-based, so slot i takes column i + 1.
				columns[i] = new ContainerColumn(metaData.getColumnLabel(i + 1));
			}
			tableContents.setResultSet(rs);
			tableContents.setColumnNames(columns);
		} catch (SQLException e) {
			// All metadata is read before either setter runs, so a failure while connecting or
			// reading labels leaves tableContents untouched.
			context.setException(e);
		}
		return context;
	}

	public static void main(final String[] args) {
		// The frame is built on the event thread. args[0] is the JDBC url and args[1] the table,
		// so fewer than two arguments throw there.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Sample contents example");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.setSize(400, 300);
				frame.setVisible(true);
				new CommonSampleContentsDialog(new SampleContentsExample(args[0],
						args[1]), "example", "sample_contents", frame);
			}
		});
	}
}
