/*
 * Wraps a hidden parentless root node. Nodes added here get that root as their parent, so isRoot
 * returns false for them.
 */
package jc.lib.container.tree;

import jc.lib.collection.list.JcLinkedList;

public class JcTree<T> {

	private final JcNode<T> mRootNode = new JcNode<>(null);

	public void addChildren(final JcNode<T>... pChildren) {
		mRootNode.addChildren(pChildren);
	}

	public JcLinkedList<JcNode<T>> getChildren() {
		return mRootNode.getChildren();
	}
}
