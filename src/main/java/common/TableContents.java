/*
 * Holds a table's content source, either a JDBC result set or a vector of String-array rows,
 * together with its column descriptors. It turns that source into a GenericObjectVector of
 * SampleContentsDataObject rows. The vector can be prebuilt through setTableContentVector, which
 * marks it as generated, or built on demand with getVectorOfDataObjects.
 */
package common;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class TableContents
{
	private ResultSet rs;
	private ContainerColumn [] columnNames;
	private Vector rowsVector;
	private GenericObjectVector tableContentsVector;
	private boolean tableContentsVectorGenerated = false;

	public TableContents(ResultSet rs, ContainerColumn [] columnNames) 
	{
		this.rs = rs;
		this.columnNames = columnNames;
	}

	public TableContents(Vector rowsVector, ContainerColumn [] columnNames)	
	{
		this.rowsVector = rowsVector;
		this.columnNames = columnNames;
	}

	public TableContents() 
	{
		rs = null;
		columnNames = null;
		rowsVector = null;
	}
	
	public ContainerColumn [] getColumnNames() 
	{
		return columnNames;
	}
	
	public void setColumnNames(ContainerColumn [] columnNames) 
	{
		this.columnNames = columnNames;
	}
	
	public ResultSet getResultSet() 
	{
		return rs;
	}
	
	public void setResultSet(ResultSet rs) 
	{
		this.rs = rs;
	}
	
	public Vector getRowsVector() 
	{
		return rowsVector;
	}
	
	public void setRowsVector(Vector rowsVector) 
	{
		this.rowsVector = rowsVector;
	}

	public void setTableContentVector(Context ct)
	{
		// The flag is set before the build, so it stays true even when the build fails and the
		// vector is left unset.
		tableContentsVectorGenerated = true;

		try 
		{
			tableContentsVector = getVectorOfDataObjects();
		} 
		catch (SQLException e) 
		{
			// With a null context the SQLException is dropped.
			if (ct != null)
			{			
				ct.setException(e);
			}			
		}
	}

	public boolean isTableContentVectorGenerated() 
	{
		return tableContentsVectorGenerated;
	}

	public GenericObjectVector getTableContentsVector() 
	{
		return tableContentsVector;
	}
	
	public GenericObjectVector getVectorOfDataObjects() throws SQLException 
	{
		GenericObjectVector contentsVector = new GenericObjectVector("SampleContentsDataObject");

		try
		{
			// The result set takes precedence and rows are read only when there is none; with
			// neither source the vector is returned empty.
			if (rs != null)
			{
				// Reading consumes the cursor, so a second call on the same result set finds no
				// more rows.
				while(rs.next())
				{
					SampleContentsDataObject contentsObject = new SampleContentsDataObject(columnNames.length);
					
					for (int i = 0; i < columnNames.length; i++)
					{
						// JDBC columns are 1-based, so descriptor i reads result-set column i+1.
						contentsObject.addDataToObject( getRSString( rs, (i + 1)) );
					}
	
					contentsVector.addElement(contentsObject);
				}
			}			
			else if (rowsVector != null)
			{
				Enumeration tableContentsObjects = rowsVector.elements();
	
				while(tableContentsObjects.hasMoreElements())
				{
					SampleContentsDataObject contentsObject = new SampleContentsDataObject(columnNames.length);
					String [] contentObjects = (String[])tableContentsObjects.nextElement();
	
					// Each row array is copied by its own length, not by the column count.
					for (int i = 0; i < contentObjects.length; i++)
					{
						contentsObject.addDataToObject( contentObjects[i] );
					}
	
					contentsVector.addElement(contentsObject);
				}
			}
		}
		catch (SQLException e) 
		{
			// Rethrown with the message only; the SQLState and vendor code are not carried over.
			throw new SQLException(e.getMessage());
		}		
		
		return contentsVector;
	}

	protected String getRSString(ResultSet rs, int iColumnIndex){

		String sRet;

		try
		{
			sRet = rs.getString(iColumnIndex);
		}
		catch(SQLException se)
		{
			sRet = "";
		}

		// A read error and SQL NULL both become empty text; other values are trimmed, so "ab  "
		// becomes "ab".
		if(sRet == null)
			sRet = "";
		else sRet = sRet.trim();

		return(sRet);
	}	
}
