/*
 * A ValueBase subtype that holds one Source value, exposed as `inner`.
 */
package app.json.parse;

public final class WrappedValue extends ValueBase {
    public final Source inner;

    public WrappedValue(Source inner) {
        this.inner = inner;
    }
}
