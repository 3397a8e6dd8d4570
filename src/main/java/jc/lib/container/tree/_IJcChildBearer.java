/*
 * A package-private contract for adding children as varargs and listing them. JcNode implements it
 * for its own type.
 */
package jc.lib.container.tree;

import jc.lib.collection.list.JcLinkedList;

interface _IJcChildBearer<T> {

	@SuppressWarnings("unchecked")
	void addChildren(T... pChildren);

	JcLinkedList<T> getChildren();
}
