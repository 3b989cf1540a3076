package navigator;

/**
 * Pre-filter criteria that a filtered object creates and reads back.
 */
public class NavFilterCriteria {
}
