package common;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Read and write locks on objects, each held under a key. Read locks are shared; a write lock
 * excludes every other lock.
 */
public class LockManager {
	private static final Hashtable readKeys = new Hashtable();
	private static final Hashtable writeKeys = new Hashtable();

	/**
	 * Returns null when the lock is taken, else a Context that says why not.
	 */
	public static synchronized Context lockForRead(LockObjectInterface obj, Object key) {
		if (writeKeys.containsKey(obj)) {
			return lockedContext();
		}
		Vector keys = (Vector) readKeys.get(obj);
		if (keys == null) {
			keys = new Vector();
			readKeys.put(obj, keys);
		}
		keys.addElement(key);
		return null;
	}

	public static synchronized void unlockFromRead(LockObjectInterface obj, Object key) {
		Vector keys = (Vector) readKeys.get(obj);
		if (keys != null) {
			keys.removeElement(key);
			if (keys.isEmpty()) {
				readKeys.remove(obj);
			}
		}
	}

	/**
	 * Returns null when the lock is taken, else a Context that says why not.
	 */
	public static synchronized Context lockForWrite(LockObjectInterface obj, Object key) {
		if (writeKeys.containsKey(obj) || readKeys.containsKey(obj)) {
			return lockedContext();
		}
		writeKeys.put(obj, key);
		return null;
	}

	public static synchronized void unlockFromWrite(LockObjectInterface obj, Object key) {
		if (writeKeys.get(obj) == key) {
			writeKeys.remove(obj);
		}
	}

	private static Context lockedContext() {
		Context context = new Context();
		context.getErrorMsg().addElement(
				"The object is locked by another window. Close that window and try again.");
		return context;
	}
}
