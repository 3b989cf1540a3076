package common;

/**
 * An object that LockManager can lock.
 */
public interface LockObjectInterface {
}
