package jc.lib.collection.list;

/**
 * Queue that iterates in insertion order.
 */
public class JcQueue<T> extends JcLinkedList<T> {
	private static final long serialVersionUID = 7724601310988463119L;

	public void addItem(final T pItem) {
		// Appends at the tail, so iteration returns items in the order added.
		add(pItem);
	}
}
