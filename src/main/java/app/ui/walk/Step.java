/*
 * A tree-walk step: current gives its node, and advance yields nodes, then null.
 */
package app.ui.walk;

import app.json.parse.t_2;

public interface Step {

    t_2 current();

    t_2 advance();
}
