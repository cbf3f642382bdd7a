/*
 * Depth-first, parent-first iterator over a node tree, driven by a stack of Step objects. The top
 * step is asked for its next node, and an exhausted step is popped. A returned node with children,
 * below the depth limit, gets its own ChildrenStep pushed. Example: root A has children B and D, B
 * has child C, and C and D are leaves. The iterator yields A, B, C, D, and onSkip fires for B and
 * then A as each runs out of children.
 */
package app.ui.walk;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.premium.RewardIdentifier;

import y9.l_2;

import z9.t_2;

public final class TreeIterator implements Iterator, ja.a_2 {

    public final z9.h stack;
    public Object nextValue;
    public t_2 state;
    public final TraversalConfig config;

    public TreeIterator(final TraversalConfig config, final n9.t_2 root) {
        this.config = config;
        this.state = t_2.NotReady;
        this.stack = new z9.h();
        // A childless root becomes a SingleStep, so the config's filter and onSkip apply only to
        // nodes that have children.
        this.stack.addLast(RewardIdentifier.hasChildren(root) ? new ChildrenStep(root, config.filter, config.onSkip) : new SingleStep(root));
    }

    public final boolean computeHasNext() {
        final t_2 state = this.state;
        if (state == t_2.Failed) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        boolean b;
        switch (state) {
            default: {
                // State is set to Failed before computing, so if computeNext throws, every later
                // hasNext or next throws IllegalArgumentException.
                this.state = t_2.Failed;
                final n9.t_2 nextDiv = this.computeNext();
                if (nextDiv != null) {
                    this.nextValue = nextDiv;
                    this.state = t_2.Ready;
                } else {
                    this.state = t_2.Done;
                }
                if (this.state == t_2.Ready) {
                    b = true;
                } else {
                    b = false;
                }
                break;
            }
            case Done: {
                b = false;
                break;
            }
            case Ready: {
                b = true;
                break;
            }
        }
        return b;
    }

    public final Object nextInternal() {
        if (this.computeHasNext()) {
            // Resetting to NotReady makes the next hasNext compute a new node. Repeated hasNext
            // calls without next keep returning the cached one.
            this.state = t_2.NotReady;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        this.throwReadOnly();
        throw null;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.computeHasNext();
    }

    @Override
    public final Object next() {
        return this.nextInternal();
    }

    public final n9.t_2 computeNext() {
        final z9.h stack = this.stack;
        Object o;
        if (stack.isEmpty()) {
            o = null;
        } else {
            final Object[] elements = stack.c;
            final int head = stack.b;
            final int lastIndex = l_2.C(stack);
            o = elements[stack.h(lastIndex + head)];
        }
        final Step step = (Step) o;
        if (step == null) {
            return null;
        }
        final n9.t_2 div = step.advance();
        if (div == null) {
            this.stack.removeLast();
            return this.computeNext();
        }
        // A node gets a new step pushed only when l_2.b with step.current() is false, it has
        // children, and stack.d is below config.maxDepth. Otherwise it is returned as is and its
        // subtree is not walked.
        if (!l_2.b(div, step.current()) && !!RewardIdentifier.hasChildren(div) && this.stack.d < this.config.maxDepth) {
            this.stack.addLast(RewardIdentifier.hasChildren(div) ? new ChildrenStep(div, this.config.filter, this.config.onSkip) : new SingleStep(div));
            return this.computeNext();
        }
        return div;
    }
}
