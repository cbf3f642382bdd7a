/*
 * Traversal step for a node that may have children. The first advance returns the node itself if
 * it passes the filter, and later calls return its children one at a time. After the last child,
 * each further call invokes onSkip with the node and returns null. The child list is chosen by the
 * node's type and built once, on the first call after the node itself.
 */
package app.ui.walk;

import ha.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.json.parse.fd;
import app.json.parse.j_2;
import app.json.parse.k_2;
import app.json.parse.m_2;
import app.json.parse.o_2;
import app.json.parse.p;
import app.json.parse.q_2;
import app.json.parse.r_2;
import app.json.parse.s_2;
import app.json.parse.sd;
import app.json.parse.t_2;

import z9.n_2;

public final class ChildrenStep implements Step {

    public final t_2 node;
    public final l_2 filter;
    public final l_2 onSkip;
    /**
     * started turns true once the node itself has been handed out; index points at the next child
     * to return.
     */
    public boolean started;
    public List children;
    public int index;

    public ChildrenStep(t_2 node, l_2 filter, l_2 onSkip) {
        this.node = node;
        this.filter = filter;
        this.onSkip = onSkip;
    }

    @Override
    public final t_2 current() {
        return this.node;
    }

    @Override
    public final t_2 advance() {
        boolean started = this.started;

        if (!started) {
            l_2 filter = this.filter;
            // A null filter accepts every node. A rejected node gives null without setting
            // started, so its children are never listed.
            boolean passesFilter = filter == null || ((Boolean) filter.invoke(this.node)).booleanValue();
            if (!passesFilter) return null;
            this.started = true;
            return this.node; // Enter self first
        }

        // Lazy init children list
        List orderedChildren = children;
        if (orderedChildren == null) {
            // Node types in this first group take their list from n_2.b; the others read a child
            // list specific to their type.
            if (!(this.node instanceof r_2 || this.node instanceof n9.i_2 || this.node instanceof n9.g_2 || this.node instanceof n9.n_2 || this.node instanceof j_2 || this.node instanceof o_2 || this.node instanceof k_2 || this.node instanceof n9.e || this.node instanceof m_2 || this.node instanceof s_2)) {
                if (this.node instanceof n9.d_2) {
                    n9.d_2 div = (n9.d_2) this.node;
                    orderedChildren = div.b.s;
                } else if (this.node instanceof n9.h) {
                    n9.h div = (n9.h) this.node;
                    orderedChildren = div.b.s;
                } else if (this.node instanceof n9.f_2) {
                    n9.f_2 div = (n9.f_2) this.node;
                    orderedChildren = div.b.q;
                } else if (this.node instanceof n9.l_2) {
                    n9.l_2 div = (n9.l_2) this.node;
                    orderedChildren = div.b.n;
                } else if (this.node instanceof q_2) {
                    q_2 containerDiv = (q_2) this.node;
                    Iterable containerItems = (Iterable) containerDiv.b.n;
                    // Each container item contributes its a field, keeping the items' order.
                    ArrayList list = new ArrayList(pa.h.x1(containerItems, 10));
                    orderedChildren = list;

                    for (Iterator iterator = containerItems.iterator(); iterator.hasNext(); ) {
                        list.add(((sd) iterator.next()).a);
                    }

                } else if (this.node instanceof p) {
                    p itemsDiv = (p) this.node;
                    Iterable items = (Iterable) itemsDiv.b.r;
                    ArrayList list = new ArrayList();
                    orderedChildren = list;

                    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                        fd item = (fd) iterator.next();
                        t_2 divTree = item.c;
                        // Entries whose c is null are skipped, so this list can be shorter than
                        // the items.
                        if (divTree != null) list.add(divTree);
                    }
                } else {
                    // Any node type not covered above throws.
                    throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
                }
            } else {
                orderedChildren = n_2.b;
            }
            children = orderedChildren;
        }

        // Get next valid child
        if (index < orderedChildren.size()) {
            return (t_2) orderedChildren.get(index++);
        } else if (onSkip != null) {
            onSkip.invoke(this.node);
        }

        return null;
    }
}
