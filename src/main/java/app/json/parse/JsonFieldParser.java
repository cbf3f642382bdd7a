/*
 * Turns one named field of a JSON object into a typed value, with the field's kind chosen by the
 * integer `kind` each instance is built with. `apply` is the three-argument entry point. It casts
 * its arguments to key, JSON object and parsing environment, then either reads the field inline or
 * hands off to a helper grouped by result type (string, list, expression, action or font). Each
 * helper switches on the same `kind` again to pick its reader, validator and fallback. A helper
 * called on an instance whose kind it has no case for uses its default branch.
 */
package app.json.parse;

import java.util.List;

import org.json.JSONObject;

import base.BaseParser;
import expressions.Expression;
import functions.StringConverter;
import functions.TriFunction;
import intrinsics.Intrinsics;
import parsing.ParseLogger;
import parsing.ParsingEnv;
import reading.JsonReaders;
import reading.Validators;

// Each instance reads one kind of field (key, json, env), chosen by kind.
public final class JsonFieldParser extends BaseParser implements TriFunction {
    /**
     * Shared instances, one per kind from 0 to 29 except 12. Kind 12 is handled by `apply` and
     * `parseString`, but it is reached only through the public constructor.
     */
    public static final JsonFieldParser TYPE_0 = new JsonFieldParser(0);
    public static final JsonFieldParser TYPE_1 = new JsonFieldParser(1);
    public static final JsonFieldParser TYPE_2 = new JsonFieldParser(2);
    public static final JsonFieldParser TYPE_3 = new JsonFieldParser(3);
    public static final JsonFieldParser TYPE_4 = new JsonFieldParser(4);
    public static final JsonFieldParser TYPE_5 = new JsonFieldParser(5);
    public static final JsonFieldParser TYPE_6 = new JsonFieldParser(6);
    public static final JsonFieldParser TYPE_7 = new JsonFieldParser(7);
    public static final JsonFieldParser TYPE_8 = new JsonFieldParser(8);
    public static final JsonFieldParser TYPE_9 = new JsonFieldParser(9);
    public static final JsonFieldParser TYPE_10 = new JsonFieldParser(10);
    public static final JsonFieldParser TYPE_11 = new JsonFieldParser(11);
    public static final JsonFieldParser TYPE_13 = new JsonFieldParser(13);
    public static final JsonFieldParser TYPE_14 = new JsonFieldParser(14);
    public static final JsonFieldParser TYPE_15 = new JsonFieldParser(15);
    public static final JsonFieldParser TYPE_16 = new JsonFieldParser(16);
    public static final JsonFieldParser TYPE_17 = new JsonFieldParser(17);
    public static final JsonFieldParser TYPE_18 = new JsonFieldParser(18);
    public static final JsonFieldParser TYPE_19 = new JsonFieldParser(19);
    public static final JsonFieldParser TYPE_20 = new JsonFieldParser(20);
    public static final JsonFieldParser TYPE_21 = new JsonFieldParser(21);
    public static final JsonFieldParser TYPE_22 = new JsonFieldParser(22);
    public static final JsonFieldParser TYPE_23 = new JsonFieldParser(23);
    public static final JsonFieldParser TYPE_24 = new JsonFieldParser(24);
    public static final JsonFieldParser TYPE_25 = new JsonFieldParser(25);
    public static final JsonFieldParser TYPE_26 = new JsonFieldParser(26);
    public static final JsonFieldParser TYPE_27 = new JsonFieldParser(27);
    public static final JsonFieldParser TYPE_28 = new JsonFieldParser(28);
    public static final JsonFieldParser TYPE_29 = new JsonFieldParser(29);

    /**
     * Selects the branch taken in `apply` and again in every helper. It is set once at
     * construction and never changes, so each instance always reads the same field type.
     */
    public final int kind;

    /**
     * The 3 passed to the superclass matches the three arguments `apply` takes. Any int is
     * accepted; values with no matching case use each switch's default branch.
     */
    public JsonFieldParser(int index) {
        super(3);
        kind = index;
    }

    /**
     * Each branch casts `first`, `second` and `third` to String, JSONObject and ParsingEnv, so
     * arguments of other types throw ClassCastException. Kinds that map to the same helper differ
     * only inside that helper, where `kind` is checked again. For example, kinds 0 and 2 both call
     * `parseNamed` but fall back to different fonts.
     */
    @Override
    public final Object apply(Object first, Object second, Object third) {
        switch (kind) {
            case 0:  return parseNamed((String) first, (JSONObject) second, (ParsingEnv) third);
            case 1:  return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 2:  return parseNamed((String) first, (JSONObject) second, (ParsingEnv) third);
            case 3:  return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 4:  return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 5:  return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 6:  return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            // Several inline cases share one shape: an optional object read through the type's
            // creator, with the environment's logger passed for reporting. Some then substitute a
            // fixed default when the result is null and some do not.
            case 7: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                Background result = (Background) JsonReaders.readOptionalObject(json, key, Background.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
                // When the read returns null, e.g. TYPE_7.apply("background", json, env) on a
                // field that yields nothing, the caller gets DEFAULT_BACKGROUND instead of null.
                return result == null ? DefaultValues.DEFAULT_BACKGROUND : result;
            }
            case 8: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                // No fallback is applied here, so kind 8 can return null to its caller. Kinds 15
                // and 23 below behave the same way.
                return (Animation) JsonReaders.readOptionalObject(json, key, Animation.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
            }
            case 9:  return parseEntity((String) first, (JSONObject) second, (ParsingEnv) third);
            case 10: return parseEntity((String) first, (JSONObject) second, (ParsingEnv) third);
            case 11: return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            // Kind 12 has no shared constant. This branch is used only by instances made directly
            // with `new JsonFieldParser(12)`.
            case 12: return parseString((String) first, (JSONObject) second, (ParsingEnv) third);
            case 13: return parseString((String) first, (JSONObject) second, (ParsingEnv) third);
            case 14: return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 15: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                return (Shape) JsonReaders.readOptionalObject(json, key, Shape.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
            }
            case 16: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 17: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                ValueBase result = (ValueBase) JsonReaders.readOptionalObject(json, key, ValueBase.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
                // The same null-to-default rule as kind 7. Kinds 20, 22 and 28 repeat it with
                // defaults taken from FallbackValues rather than DefaultValues.
                return result == null ? DefaultValues.DEFAULT_VALUE : result;
            }
            case 18: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 19: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 20: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                Alignment result = (Alignment) JsonReaders.readOptionalObject(json, key, Alignment.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
                return result == null ? FallbackValues.DEFAULT_ALIGNMENT : result;
            }
            case 21: return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 22: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                Gravity result = (Gravity) JsonReaders.readOptionalObject(json, key, Gravity.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
                return result == null ? FallbackValues.DEFAULT_GRAVITY : result;
            }
            case 23: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                return (Border) JsonReaders.readOptionalObject(json, key, Border.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
            }
            case 24: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 25: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 26: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 27: return parseList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 28: {
                String key = (String) first;
                JSONObject json = (JSONObject) second;
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", (ParsingEnv) third, "env");
                Typography result = (Typography) JsonReaders.readOptionalObject(json, key, Typography.Companion.getCreator(), ((ParsingEnv) third).getLogger(), (ParsingEnv) third);
                return result == null ? FallbackValues.DEFAULT_TYPOGRAPHY : result;
            }
            // Handles kind 29 and any kind without its own case. `parseExpression` then takes its
            // own default branch, which reads a double checked by FallbackValues.DOUBLE_VALIDATOR.
            default: return parseExpression((String) first, (JSONObject) second, (ParsingEnv) third);
        }
    }

    /**
     * Reads a plain string with NO_CONVERSION. Kind 12 accepts any value; every other kind, 13 in
     * practice, runs it through DefaultValues.STRING_VALIDATOR.
     */
    public final String parseString(String key, JSONObject json, ParsingEnv env) {
        switch (kind) {
            default: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                StringValidator v = DefaultValues.STRING_VALIDATOR;
                env.getLogger();
                return (String) JsonReaders.readValue(json, key, JsonReaders.NO_CONVERSION, v);
            }
            // This branch calls `t5_2.v` where all other branches in this class call `t5_2.y`, and
            // it uses ALWAYS_VALID as its validator.
            case 12: {
                com.google.android.gms.internal.measurement.t5_2.v(key, "key", json, "json", env, "env");
                return (String) JsonReaders.readValue(json, key, JsonReaders.NO_CONVERSION, JsonReaders.ALWAYS_VALID);
            }
        }
    }

    /**
     * Each case pairs an element creator with a list validator and passes the environment's
     * logger. Only kind 1 uses `readList` and must produce a list; the others use optional list
     * readers.
     */
    public final List parseList(String key, JSONObject json, ParsingEnv env) {
        switch (kind) {
            // Reached by kind 27 and by any other kind without a case below. It reads a list of
            // Size values.
            default: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalList(json, key, Size.Companion.getCreator(), FallbackValues.SIZE_LIST_VALIDATOR, env.getLogger(), env);
            }
            case 1: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                List result = JsonReaders.readList(json, key, Dimension.Companion.getCreator(), DefaultValues.DIMENSION_LIST_VALIDATOR, env.getLogger(), env);
                // `readList` must not yield null here. If it does, `checkNotNull` throws using the
                // given text as its message, so kind 1 never returns null.
                Intrinsics.checkNotNull(result, "readList(json, key, DivS…LIDATOR, env.logger, env)");
                return result;
            }
            case 4: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalList(json, key, Border.Companion.getCreator(), DefaultValues.BORDER_LIST_VALIDATOR, env.getLogger(), env);
            }
            case 6: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalList(json, key, Offset.Companion.getCreator(), DefaultValues.OFFSET_LIST_VALIDATOR, env.getLogger(), env);
            }
            case 11: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                // Unlike the other cases, elements are converted from strings by Unit.FROM_STRING
                // rather than built by a creator, and no environment is passed.
                return JsonReaders.readOptionalConvertedList(json, key, Unit.FROM_STRING, DefaultValues.UNIT_LIST_VALIDATOR, env.getLogger());
            }
            case 14: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalList(json, key, Shape.Companion.getCreator(), DefaultValues.SHAPE_LIST_VALIDATOR, env.getLogger(), env);
            }
            case 21: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                // Reads the same element type as kind 4 but checks it with
                // FallbackValues.BORDER_LIST_VALIDATOR instead of the DefaultValues validator.
                return JsonReaders.readOptionalList(json, key, Border.Companion.getCreator(), FallbackValues.BORDER_LIST_VALIDATOR, env.getLogger(), env);
            }
        }
    }

    /**
     * Returns an Expression rather than a resolved value. Each case differs in the wrap or
     * converter, the validator, the type helper from Validators, and whether a default stands in
     * for null. Kinds 5, 16 and 26 never return null, because their default replaces it.
     */
    public final Expression parseExpression(String key, JSONObject json, ParsingEnv env) {
        // Fetched before the switch because both the default branch and case 3 pass it to
        // `readExpression`.
        androidx.lifecycle.b0_2 doubleWrap = androidx.lifecycle.b0_2.B;
        switch (kind) {
            // Used by kind 29 and unmatched kinds. It differs from case 3 only in taking its
            // validator from FallbackValues.
            default:
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readExpression(json, key, doubleWrap, FallbackValues.DOUBLE_VALIDATOR, env.getLogger(), Validators.DOUBLE_TYPE);
            case 3: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readExpression(json, key, doubleWrap, DefaultValues.DOUBLE_VALIDATOR, env.getLogger(), Validators.DOUBLE_TYPE);
            }
            case 5: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                // Kind 5 reads a long-typed expression. The default is passed into the reader and
                // also checked again after it returns, so a null result still yields DEFAULT_LONG.
                androidx.lifecycle.b0_2 longWrap = androidx.lifecycle.b0_2.C;
                ParseLogger logger = env.getLogger();
                Expression def = DefaultValues.DEFAULT_LONG;
                Expression result = JsonReaders.readExpressionOrDefault(json, key, longWrap, logger, def, Validators.LONG_TYPE);
                return result == null ? def : result;
            }
            case 16: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                StringConverter fromString = Color2.FROM_STRING;
                ParseLogger logger = env.getLogger();
                Expression def = DefaultValues.DEFAULT_COLOR;
                // The colour string is converted with Color2.FROM_STRING. DEFAULT_COLOR stands in
                // when the reader gives null.
                Expression result = JsonReaders.readExpressionOrDefault(json, key, fromString, logger, def, DefaultValues.COLOR_TYPE_HELPER);
                return result == null ? def : result;
            }
            case 18:
                // Kinds 18 and 19 pass the result of `t5_2.i` straight to the reader instead of
                // calling `t5_2.y` first. Both use Validators.GENERIC_TYPE and apply no default.
                return JsonReaders.readUnconvertedExpression(json, key, com.google.android.gms.internal.measurement.t5_2.i(key, "key", json, "json", env, "env"), Validators.GENERIC_TYPE);
            case 19:
                return JsonReaders.readPlainExpression(json, key, com.google.android.gms.internal.measurement.t5_2.i(key, "key", json, "json", env, "env"), Validators.GENERIC_TYPE);
            case 24: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                ParseLogger logger = env.getLogger();
                return JsonReaders.readOptionalExpression(json, key, Edge.FROM_STRING, logger, FallbackValues.EDGE_TYPE_HELPER);
            }
            case 25: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                ParseLogger logger = env.getLogger();
                // Kinds 24 and 25 convert the string with the named type's FROM_STRING and apply
                // no default, so either can return null.
                return JsonReaders.readOptionalExpression(json, key, Weight.FROM_STRING, logger, FallbackValues.WEIGHT_TYPE_HELPER);
            }
            case 26: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                androidx.lifecycle.b0_2 intWrap = androidx.lifecycle.b0_2.A;
                Transition validator = FallbackValues.INT_VALIDATOR;
                ParseLogger logger = env.getLogger();
                Expression def = FallbackValues.DEFAULT_INT;
                // This is the only expression case that uses both a validator and a default.
                // INT_VALIDATOR checks the value, and DEFAULT_INT covers a null result.
                Expression result = JsonReaders.readValidatedExpressionOrDefault(json, key, intWrap, validator, logger, def, Validators.INT_TYPE);
                return result == null ? def : result;
            }
        }
    }

    /**
     * Kinds 9 and 10 both land here, and both branches run the same optional Action read. The
     * result may be null because no default is applied.
     */
    public final Action parseEntity(String key, JSONObject json, ParsingEnv env) {
        switch (kind) {
            default: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return (Action) JsonReaders.readOptionalObject(json, key, Action.Companion.getCreator(), env.getLogger(), env);
            }
            case 9: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                return (Action) JsonReaders.readOptionalObject(json, key, Action.Companion.getCreator(), env.getLogger(), env);
            }
        }
    }

    /**
     * Reads an optional Font through the factory rather than a creator. Both branches replace null
     * with a fixed font.
     */
    public final Font parseNamed(String key, JSONObject json, ParsingEnv env) {
        switch (kind) {
            default: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                Font result = (Font) JsonReaders.readOptionalObject(json, key, Font.Companion.getFactory(), env.getLogger(), env);
                // Kind 2 and any kind without a case get DEFAULT_FONT_ALT when the read gives
                // null.
                return result == null ? DefaultValues.DEFAULT_FONT_ALT : result;
            }
            case 0: {
                com.google.android.gms.internal.measurement.t5_2.y(key, "key", json, "json", env, "env");
                Font result = (Font) JsonReaders.readOptionalObject(json, key, Font.Companion.getFactory(), env.getLogger(), env);
                // Only kind 0 falls back to DEFAULT_FONT.
                return result == null ? DefaultValues.DEFAULT_FONT : result;
            }
        }
    }
}
