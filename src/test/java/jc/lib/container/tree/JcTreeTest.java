/*
 * Builds a small tree of nodes and checks the parent links and the root, leaf and child queries.
 * It also checks that the child list handed out is separate from the node's own list.
 */
package jc.lib.container.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class JcTreeTest {

	@Test
	@SuppressWarnings("unchecked")
	void childrenHangBelowTheirParents() {
		final JcTree<String> tree = new JcTree<>();
		final JcNode<String> a = new JcNode<>(null);
		final JcNode<String> b = new JcNode<>(null);
		final JcNode<String> c = new JcNode<>(null);
		assertTrue(c.isRoot());
		// Adding a node as a child sets its parent, so c stops being a root once it hangs below a.
		tree.addChildren(a, b);
		a.addChildren(c);

		assertEquals(List.of(a, b), tree.getChildren());
		assertSame(a, c.getParent());
		assertTrue(a.hasChildren() && !a.isLeaf());
		assertTrue(c.isLeaf() && !c.hasChildren());
		assertFalse(c.isRoot());
		assertTrue(a.getParent().isRoot() && !a.getParent().hasParent());

		// Clearing the returned list must leave a's children as they were, as the next assertion
		// requires.
		a.getChildren().clear();
		assertEquals(List.of(c), a.getChildren());
	}
}
