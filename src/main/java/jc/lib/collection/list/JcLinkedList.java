package jc.lib.collection.list;

import java.util.LinkedList;

/**
 * List in insertion order.
 */
public class JcLinkedList<T> extends LinkedList<T> {
	private static final long serialVersionUID = -2093417625483361024L;

	/** @return a new list holding the same elements */
	public JcLinkedList<T> cloneFull() {
		// The copy is shallow: both lists hold the same element objects.
		final JcLinkedList<T> ret = new JcLinkedList<>();
		ret.addAll(this);
		return ret;
	}
}
