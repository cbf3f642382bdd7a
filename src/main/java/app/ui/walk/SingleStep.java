/*
 * Traversal step for a node without children: the first advance returns the node, and every later
 * call returns null.
 */
package app.ui.walk;

import app.json.parse.t_2;

public final class SingleStep implements Step {

    public final t_2 node;
    public boolean consumed;

    public SingleStep(t_2 node) {
        this.node = node;
    }

    @Override
    public final t_2 current() {
        return this.node;
    }

    @Override
    public final t_2 advance() {
        if (consumed) return null;
        consumed = true;
        return node;
    }
}
