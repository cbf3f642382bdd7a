/*
 * BaseSpec subclass whose constructor ignores all three of its arguments.
 */
package app.model;

import app.spec.BaseSpec;

public final class SpecG extends BaseSpec {
    public SpecG(boolean value, int entryName, int length) {
    }
}
