/*
 * Gives a filtered view of another TreeModel by working out again, on every query, which children
 * of a node are visible. Nothing is cached, so a visibility change shows up the next time the tree
 * asks. getChild, getChildCount and getIndexOfChild all count visible siblings in the wrapped
 * model's order, so a child's visible index is its rank among the visible siblings. Root, value
 * edits and listeners go straight to the wrapped model.
 */
package serpro.dirf.pgd.components.viewoptions;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Modelo de árvore que mostra do modelo embrulhado apenas os nós visíveis: um nó cujo NodeInfo
 * está com visible=false some da árvore junto com seus filhos. Depois de mudar a visibilidade,
 * chama-se reload() no modelo embrulhado (getTreeModel()).
 */
public class FilteredTreeModel implements TreeModel {

	private TreeModel treeModel;

	public FilteredTreeModel(TreeModel treeModel) {
		this.treeModel = treeModel;
	}

	public TreeModel getTreeModel() {
		return treeModel;
	}

	/**
	 * A node that is not a DefaultMutableTreeNode, or whose user object is not a NodeInfo, always
	 * counts as visible.
	 */
	private boolean isVisivel(Object node) {
		if (node instanceof DefaultMutableTreeNode) {
			Object userObject = ((DefaultMutableTreeNode) node).getUserObject();
			if (userObject instanceof NodeInfo) {
				return ((NodeInfo) userObject).isVisible();
			}
		}
		return true;
	}

	@Override
	public Object getRoot() {
		return treeModel.getRoot();
	}

	@Override
	public Object getChild(Object parent, int index) {
		// The index is a position among visible children: with A (visible), B (hidden) and C
		// (visible), index 1 returns C. An index past the last visible child returns null.
		int visiveis = 0;
		for (int i = 0; i < treeModel.getChildCount(parent); i++) {
			Object filho = treeModel.getChild(parent, i);
			if (isVisivel(filho)) {
				if (visiveis == index) {
					return filho;
				}
				visiveis++;
			}
		}
		return null;
	}

	@Override
	public int getChildCount(Object parent) {
		int visiveis = 0;
		for (int i = 0; i < treeModel.getChildCount(parent); i++) {
			if (isVisivel(treeModel.getChild(parent, i))) {
				visiveis++;
			}
		}
		return visiveis;
	}

	@Override
	public boolean isLeaf(Object node) {
		// Uses the filtered count, so a node whose children are all hidden is drawn as a leaf even
		// though the wrapped model has children under it.
		return getChildCount(node) == 0;
	}

	@Override
	public void valueForPathChanged(TreePath path, Object newValue) {
		// The path passes through unchanged, because a TreePath holds the node objects themselves
		// and no index translation is needed.
		treeModel.valueForPathChanged(path, newValue);
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		// Compares by identity (==), not equals. Returns -1 both when the child is absent and when
		// it is hidden.
		int visiveis = 0;
		for (int i = 0; i < treeModel.getChildCount(parent); i++) {
			Object filho = treeModel.getChild(parent, i);
			if (isVisivel(filho)) {
				if (filho == child) {
					return visiveis;
				}
				visiveis++;
			}
		}
		return -1;
	}

	@Override
	public void addTreeModelListener(TreeModelListener l) {
		// Listeners are attached to the wrapped model, so they receive its events exactly as it
		// fires them, with no translation to filtered indices.
		treeModel.addTreeModelListener(l);
	}

	@Override
	public void removeTreeModelListener(TreeModelListener l) {
		treeModel.removeTreeModelListener(l);
	}

}
