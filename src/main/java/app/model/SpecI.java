/*
 * BaseSpec subclass whose constructor ignores all three of its arguments.
 */
package app.model;

import app.spec.BaseSpec;

public final class SpecI extends BaseSpec {
    public SpecI(boolean value, int entryName, int length) {
    }
}
