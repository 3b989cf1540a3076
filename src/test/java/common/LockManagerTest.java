/*
 * Takes one object through shared reads, a refused write, a write allowed after all reads end, and
 * release by key.
 */
package common;

import static org.junit.Assert.*;

import org.junit.Test;

public class LockManagerTest {
	@Test
	public void readLocksAreSharedAndWriteLockExcludesAll() {
		LockObjectInterface obj = new LockObjectInterface() {
		};
		Object a = new Object();
		Object b = new Object();
		assertNull(LockManager.lockForRead(obj, a));
		assertNull(LockManager.lockForRead(obj, b));
		LockManager.unlockFromRead(obj, a);
		// Refused because read key b is still held.
		assertNotNull(LockManager.lockForWrite(obj, a));
		LockManager.unlockFromRead(obj, b);
		assertNull(LockManager.lockForWrite(obj, a));
		// A second writer is refused even with another key, and unlocking with b then does
		// nothing, since a holds the lock.
		assertNotNull(LockManager.lockForWrite(obj, b));
		LockManager.unlockFromWrite(obj, b);
		// Still refused, which shows that the unlock with b left a's write lock in place.
		assertNotNull(LockManager.lockForRead(obj, b));
		LockManager.unlockFromWrite(obj, a);
		assertNull(LockManager.lockForRead(obj, b));
	}
}
