/*
 * BaseSpec subclass whose constructor ignores all three of its arguments.
 */
package app.model;

import app.spec.BaseSpec;

public final class SpecM extends BaseSpec {
    public SpecM(boolean value, int entryName, int length) {
    }
}
