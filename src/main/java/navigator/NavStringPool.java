package navigator;

import com.ibm.db2.tools.common.DB2StringPoolFactory;

import java.util.ResourceBundle;

/**
 * Numbered strings of the navigator, read from NavStringPool.properties beside this class.
 */
public class NavStringPool {
	public static String get(int id) {
		return ResourceBundle.getBundle("navigator.NavStringPool",
				DB2StringPoolFactory.getLocale(),
				ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES))
				.getString(String.valueOf(id));
	}
}
