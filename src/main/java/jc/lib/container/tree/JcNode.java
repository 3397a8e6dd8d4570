/*
 * A tree node that keeps its own child list and a link to its parent. Adding children sets their
 * parent to this node. getChildren hands out the result of cloneFull on the list rather than the
 * list itself.
 */
package jc.lib.container.tree;

import jc.lib.collection.list.JcLinkedList;

public class JcNode<T> implements _IJcChildBearer<JcNode<T>> {

	private final JcLinkedList<JcNode<T>>	mChildren	= new JcLinkedList<>();
	private JcNode<T>						mParent;

	public JcNode(final JcNode<T> pParent) {
		mParent = pParent;
	}

	@Override
	public void addChildren(final JcNode<T>... pChildren) {
		// A node added here is not removed from any earlier parent's list. Its parent link then
		// points to the last node it was added to.
		for (final JcNode<T> node : pChildren) {
			mChildren.add(node);
			node.setParent(this);
		}
	}

	@Override
	public JcLinkedList<JcNode<T>> getChildren() {
		return mChildren.cloneFull();
	}

	public boolean isLeaf() {
		if (mChildren.size() <= 0) return true;
		return false;
	}

	public boolean hasChildren() {
		if (mChildren.size() > 0) return true;
		return false;
	}

	public JcNode<T> getParent() {
		return mParent;
	}

	public void setParent(final JcNode<T> pParent) {
		mParent = pParent;
	}

	/**
	 * Only nodes with no parent count as roots. This includes a node built with null or detached
	 * with setParent(null).
	 */
	public boolean isRoot() {
		if (mParent == null) return true;
		return false;
	}

	public boolean hasParent() {
		if (mParent != null) return true;
		return false;
	}

}
