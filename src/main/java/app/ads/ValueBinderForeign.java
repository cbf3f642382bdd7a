/*
 * Binds parsed layout values to Android views. Each ValueBinder carries a kind number and four
 * untyped slots: owner, binding, source and extra, whose meaning changes per kind. invoke
 * dispatches on kind. Most kinds ignore the incoming value and call apply, which re-evaluates the
 * stored Expressions against a stored Property and pushes the results into a view. Kind 7 instead
 * reacts to edited text through an optional mask, and kind 8 selects a list entry by index. Slots
 * are cast per kind without checks, so a binder built with slots in the wrong order fails with
 * ClassCastException on first use.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import binders.Action;
import binders.ListBinder;
import binders.SpanApplier;
import binders.Typography;
import android.app.Activity;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import app.json.parse.Edge;
import app.json.parse.Font;
import app.json.parse.FontFamily;
import app.json.parse.FontWeight;
import app.json.parse.HorizontalAlignment;
import app.json.parse.LayoutSpec;
import app.json.parse.LengthUnit;
import app.json.parse.ListConfig;
import app.json.parse.ListItem;
import app.json.parse.SpanParams;
import app.json.parse.Style;
import app.json.parse.TitleParams;
import app.json.parse.VerticalAlignment;
import app.json.parse.ViewSpec;
import app.json.parse.Weight;
import app.ui4.TypefaceResolver;
import c0.j0_2;
import titles.TitleBinder;
import views.BindableEditText;
import views.BindableTextView;
import views.GravityView;
import views.ListTarget;
import views.SpanTarget;
import helpers.RatingDialog;
import widgets.Border;
import widgets.PaddableView;
import widgets.TitleLayout;
import functions.StringConverter;
import lambdas.BaseParser;
import lambdas.TextState;
import expressions.Expression;
import expressions.Property;
import input.Extra;
import text.Strings;
import mask.MaskedValue;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The library members of the shrinker-merged ValueBinder (DivKit-like binders: the kind-7 constructor, apply() and kinds 2-12 and default of invoke).
 * Out of the build (README): kept here unchanged so that ValueBinder holds only the app's members.
 */
final class ValueBinderForeign {
    // moved out of ValueBinder (lines 79-91)
    /**
     * The slot order differs from the general constructor: onValueChanged goes to `extra` and
     * onTextChanged to `source`. Case 7 of invoke depends on this order.
     */
    public ValueBinder(TextState textState, Extra onValueChanged, BindableEditText editText, StringConverter onTextChanged) {
        super(1);
        // Kind 7 is handled only by invoke. apply has no case for it and would drop into the
        // padding default with these slot types.
        this.kind = 7;
        this.owner = textState;
        this.extra = onValueChanged;
        this.binding = editText;
        this.source = onTextChanged;
    }

    // moved out of ValueBinder (lines 101-265)
    /**
     * Serves kinds 2-6 and 9-12, and the default padding case. The incoming value is only checked
     * and otherwise ignored. Each case re-evaluates its expressions against the current Property.
     */
    public final void apply(Object value) {
        // Kinds 7 and 8 have no case here, so calling apply on them runs the padding default. Only
        // invoke may serve those kinds.
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                View view = (View) this.owner;
                // Slots for kind 2: owner is the view, binding the horizontal expression, extra
                // the vertical one, and source the Property both are evaluated against.
                Expression horizontal = (Expression) this.binding;
                // A null horizontal expression passes a null edge on. A null vertical expression
                // does the same below.
                Edge edge = horizontal == null ? null : (Edge) horizontal.evaluate((Property) this.source);
                Expression vertical = (Expression) this.extra;
                RatingDialog.applyAlignment(view, edge, vertical != null ? (Weight) vertical.evaluate((Property) this.source) : null);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                ViewSpec spec = (ViewSpec) this.owner;
                // An explicit left expression overrides the layout's horizontal alignment. The
                // layout is consulted only when left is null, and the edge stays null if the
                // layout reports the value as missing.
                Expression horizontalExpression = spec.getLeft();
                // Example: with left null and the layout's horizontal value CENTER, edge becomes
                // Edge.CENTER. With left set, its own value wins and the layout is not read at
                // all.
                Edge edge;
                if (horizontalExpression != null) {
                    edge = (Edge) horizontalExpression.evaluate((Property) this.binding);
                } else {
                    LayoutSpec layout = (LayoutSpec) this.source;
                    Property property = (Property) this.binding;
                    if (RatingDialog.isMissing(layout, property)) {
                        edge = null;
                    } else {
                        HorizontalAlignment horizontal = (HorizontalAlignment) layout.horizontal.evaluate(property);
                        Intrinsics.checkNotNullParameter(horizontal, "<this>");
                        // This is a one-to-one mapping. Any constant not listed falls back to
                        // LEFT.
                        switch (horizontal) {
                            case LEFT:
                                edge = Edge.LEFT;
                                break;
                            case CENTER:
                                edge = Edge.CENTER;
                                break;
                            case RIGHT:
                                edge = Edge.RIGHT;
                                break;
                            default:
                                edge = Edge.LEFT;
                                break;
                        }
                    }
                }
                // Same rule as above for the vertical axis. When the layout value is missing,
                // weight stays null. BASELINE keeps its own weight and is not folded into TOP.
                Expression verticalExpression = spec.getTop();
                // Starting at null lets the missing-value case skip an else branch.
                Weight weight = null;
                if (verticalExpression != null) {
                    weight = (Weight) verticalExpression.evaluate((Property) this.binding);
                } else {
                    LayoutSpec layout = (LayoutSpec) this.source;
                    Property property = (Property) this.binding;
                    if (!RatingDialog.isMissing(layout, property)) {
                        VerticalAlignment vertical = (VerticalAlignment) layout.vertical.evaluate(property);
                        Intrinsics.checkNotNullParameter(vertical, "<this>");
                        switch (vertical) {
                            case TOP:
                                weight = Weight.TOP;
                                break;
                            case CENTER:
                                weight = Weight.CENTER;
                                break;
                            case BOTTOM:
                                weight = Weight.BOTTOM;
                                break;
                            case BASELINE:
                                weight = Weight.BASELINE;
                                break;
                            default:
                                weight = Weight.TOP;
                                break;
                        }
                    }
                }
                // In this kind the target view sits in `extra`, not `owner`.
                RatingDialog.applyAlignment((View) this.extra, edge, weight);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                // The view, Property and ViewSpec are passed on unchanged; all evaluation happens
                // inside Action.bindClicks.
                Action.bindClicks((View) this.binding, (Property) this.source, (ViewSpec) this.extra);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                // Slots for kind 5: owner is the gravity target, binding the horizontal
                // expression, extra the vertical one, and source the Property.
                GravityView gravityView = (GravityView) this.owner;
                Expression horizontal = (Expression) this.binding;
                Property property = (Property) this.source;
                // Both expressions are evaluated without null checks, so kind 5 needs both of them
                // to be set.
                gravityView.setGravity(RatingDialog.gravityOf((Edge) horizontal.evaluate(property), (Weight) ((Expression) this.extra).evaluate(property)));
                return;
            }
            case 6:
                // The SpanApplier in owner does the work; this kind only supplies the target,
                // Property and span parameters from its slots.
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                ((SpanApplier) this.owner).applySpan((SpanTarget) this.binding, (Property) this.source, (SpanParams) this.extra);
                return;
            case 9: {
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                Expression lineHeight = (Expression) this.owner;
                Property property = (Property) this.binding;
                // The evaluated value is truncated to a long, so 1.9 becomes 1.
                long number = ((Number) lineHeight.evaluate(property)).longValue();
                // The unit is read from the Style in source against the same Property as the
                // number, so both always come from one evaluation pass.
                LengthUnit unit = (LengthUnit) ((Style) this.source).lineHeightUnit.evaluate(property);
                BindableTextView textView = (BindableTextView) this.extra;
                Long boxedNumber = number;
                DisplayMetrics displayMetrics = textView.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
                // The pixel line height is set first. The raw number and unit are then passed on
                // separately.
                textView.setLineHeight(RatingDialog.toLineHeight(boxedNumber, displayMetrics, unit));
                RatingDialog.applyLineHeight(textView, number, unit);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                TextView view = (BindableTextView) this.owner;
                // Family and weight are both re-read from the Style on every call, so a change to
                // either one yields a freshly resolved typeface.
                TypefaceResolver typefaceResolver = ((Typography) this.binding).typefaceResolver;
                Style style = (Style) this.source;
                Expression fontFamily = style.fontFamily;
                Property property = (Property) this.extra;
                view.setTypeface(typefaceResolver.resolve((FontFamily) fontFamily.evaluate(property), (FontWeight) style.fontWeight.evaluate(property)));
                return;
            }
            case 11:
                Intrinsics.checkNotNullParameter(value, "$noName_0");
                ((ListBinder) this.owner).bind((ListTarget) this.binding, (Property) this.source, (ListConfig) this.extra);
                return;
            case 12: {
                // Unlike the other kinds, this check names its argument it. The title is bound on
                // the TitleLayout returned by the Border, not on the Border itself.
                Intrinsics.checkNotNullParameter(value, "it");
                TitleLayout titleLayout = ((Border) this.binding).getTitleLayout();
                TitleBinder.bindTitle(titleLayout, (Property) this.source, (TitleParams) this.extra);
                return;
            }
            // Padding is mapped with left to start and right to end. Each side is converted to
            // pixels separately with the metrics held in `extra`.
            default: {
                // Slots for padding: owner is the view, binding a Font holding one expression per
                // side, source the Property, and extra the DisplayMetrics. Example: left 8, top 4,
                // right 0, bottom 4 give start toPixels(8), top toPixels(4), end toPixels(0),
                // bottom toPixels(4).
                PaddableView view = (PaddableView) this.owner;
                Font padding = (Font) this.binding;
                Expression left = padding.left;
                Property property = (Property) this.source;
                Long leftValue = (Long) left.evaluate(property);
                DisplayMetrics metrics = (DisplayMetrics) this.extra;
                Intrinsics.checkNotNullExpressionValue(metrics, "metrics");
                int start = RatingDialog.toPixels(leftValue, metrics);
                int top = RatingDialog.toPixels((Long) padding.top.evaluate(property), metrics);
                int end = RatingDialog.toPixels((Long) padding.right.evaluate(property), metrics);
                int bottom = RatingDialog.toPixels((Long) padding.bottom.evaluate(property), metrics);
                Field reflectedField = j0_2.a;
                c0.t_2.k(view, start, top, end, bottom);
                return;
            }
        }
    }

    // moved out of ValueBinder (lines 307-397)
            case 2: {
                // Every kind except 7 and 8 delegates to apply with the same argument and returns
                // y9.u_2.a.
                apply(p1);
                return y9.u_2.a;
            }
            case 3: {
                apply(p1);
                return y9.u_2.a;
            }
            case 4: {
                apply(p1);
                return y9.u_2.a;
            }
            case 5: {
                apply(p1);
                return y9.u_2.a;
            }
            case 6: {
                apply(p1);
                return y9.u_2.a;
            }
            case 7: {
                // A null Editable, or one whose text is null, is treated as an empty string.
                Editable it = (Editable) p1;
                // Starting from an empty string means applyInput still gets a string when the
                // editor's text is null.
                String value = "";
                String str;
                // Example: a null Editable, or an Editable whose toString is null, leaves str as
                // "".
                if (it == null || (str = it.toString()) == null) {
                    str = "";
                }
                TextState textState = (TextState) this.owner;
                // textState.value is read again further down, so the reported result reflects the
                // mask after any input applied here.
                MaskedValue maskedValue = (MaskedValue) textState.value;
                if (maskedValue != null) {
                    BindableEditText editText = (BindableEditText) this.binding;
                    StringConverter callback = (StringConverter) this.source;
                    // The field is rewritten only when the mask's text differs from what was
                    // typed. The setText below triggers this path again, but the strings then
                    // match, so the rewrite does not loop.
                    if (!Intrinsics.areEqual(maskedValue.text(), str)) {
                        Editable text = editText.getText();
                        if (text != null) {
                            String string = text.toString();
                            if (string != null) {
                                value = string;
                            }
                        }
                        // The mask receives the editor's current text and cursor. The text is
                        // empty if getText returns null.
                        maskedValue.applyInput(value, editText.getSelectionStart());
                        editText.setText(maskedValue.text());
                        editText.setSelection(maskedValue.cursor);
                        // source receives the full masked text. extra, below, receives the
                        // character range with commas replaced, so the two callbacks can get
                        // different strings.
                        callback.invoke(maskedValue.text());
                    }
                }
                MaskedValue maskedValue2 = (MaskedValue) textState.value;
                // With a mask, the masked characters are reported with commas turned into dots, so
                // "1,5" becomes "1.5". Without a mask, the typed text is passed on unchanged.
                String result = maskedValue2 != null ? Strings.replaceChar(maskedValue2.range(0, maskedValue2.chars().size() - 1), ',', '.') : str;
                ((StringConverter) this.extra).invoke(result);
                return y9.u_2.a;
            }
            case 8: {
                // The same index is used for the display list and for the style's items, so both
                // must hold at least index + 1 entries.
                int index = ((Number) p1).intValue();
                BindableTextView target = (BindableTextView) this.owner;
                // The text is set before the updater check, so the display changes even when no
                // value updater is attached.
                target.setText((CharSequence) ((List) this.binding).get(index));
                StringConverter valueUpdater = target.getValueUpdater();
                if (valueUpdater != null) {
                    // The item's value expression is evaluated against the Property in extra at
                    // selection time, not when the list was built.
                    valueUpdater.invoke(((ListItem) ((Style) this.source).items.get(index)).value.evaluate((Property) this.extra));
                }
                return y9.u_2.a;
            }
            case 9: {
                apply(p1);
                return y9.u_2.a;
            }
            case 10: {
                apply(p1);
                return y9.u_2.a;
            }
            case 11: {
                apply(p1);
                return y9.u_2.a;
            }
            case 12: {
                apply(p1);
                return y9.u_2.a;
            }
            default: {
                apply(p1);
                return y9.u_2.a;
            }
}
