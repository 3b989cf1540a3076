package common;

/**
 * A column header of a CommonContainer.
 */
public class ContainerColumn {
	private String title;

	public ContainerColumn(String title) {
		this.title = title;
	}

	public String toString() {
		return title;
	}
}
