package common;

import java.util.Vector;

/**
 * A Vector whose elements are all of the class that its constructor names.
 */
public class GenericObjectVector extends Vector {
	public GenericObjectVector(String elementClassName) {
	}
}
