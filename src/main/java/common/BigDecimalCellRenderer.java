/*
 * Renders BigDecimal cells as right-aligned text in the tool locale's number format, keeping
 * exactly the value's own scale as fraction digits; a null value shows as empty text.
 */
package common;

import com.ibm.db2.tools.common.DB2StringPoolFactory;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Right-aligned, locale-formatted cell renderer for BigDecimal values.
 */
class BigDecimalCellRenderer extends DefaultTableCellRenderer
{
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row, int column)
  {
	  Component compo = super.getTableCellRendererComponent(table, value,
			 isSelected, hasFocus, row, column);
	  
	  String textVal = "";
	  if(value != null)
	  {
		  NumberFormat nf = NumberFormat.getNumberInstance(DB2StringPoolFactory.getLocale());
		  // Setting both the maximum and minimum fraction digits to the scale keeps trailing
		  // zeros, so 1.50 with scale 2 shows as 1.50 in an English locale, not 1.5.
		  nf.setMaximumFractionDigits(((BigDecimal)value).scale());
		  nf.setMinimumFractionDigits(((BigDecimal)value).scale());
		  textVal = nf.format(value);
	  }	  
	  
	  ((JLabel)compo).setText(textVal);	  
	  ((JLabel)compo).setHorizontalAlignment(JLabel.RIGHT);
	  
	  return compo;
  }
}
