/*
 * Routes one three-argument call, a(first, second, third), to one of thirty behaviours chosen by
 * the integer type each instance holds. Type 0 builds a TooltipPopup from a view and two numbers.
 * Every other type treats the arguments as a key, a JSONObject and a ParsingEnv and reads one
 * property through JsonReaders. a reads object, enum and raw values itself, hands the list types
 * 14, 19 and 25 to readList, and passes the rest to readExpression, which switches on type again
 * to pick the converter, validator, default and value type.
 */
package app.tooltip;

import android.view.View;

import androidx.lifecycle.b0_2;

import validation.ValueCheck;

import com.google.android.gms.internal.measurement.t5_2;

import ha.q_2;

import parsing.ParseLogger;
import parsing.ParsingEnv;

import expressions.Expression;

import app.json.parse.ActionItem;
import app.json.parse.ActionSpec;
import app.json.parse.Alignment;
import app.json.parse.AnimationSpec;
import app.json.parse.AnimationType;
import app.json.parse.Border;
import app.json.parse.BorderStyle;
import app.json.parse.ChildAnimation;
import app.json.parse.ContentMode;
import app.json.parse.Dimension;
import app.json.parse.EasingMode;
import app.json.parse.Insets;
import app.json.parse.PlaybackMode;
import app.json.parse.Shape;
import app.json.parse.TransitionSpec;
import app.json.parse.ValueValidator;

import readers.JsonReaders;
import readers.Validators;

import java.util.List;

import org.json.JSONObject;

// Each instance handles one case, selected by type.
public final class JsonParserFactory extends ia.i_2 implements q_2 {
    /**
     * Type 0 is the only case that does not read JSON: a(view, width, height) returns a new
     * TooltipPopup.
     */
    public static final JsonParserFactory POPUP_FACTORY = new JsonParserFactory(0);
    /**
     * Types 1 to 4 read the four Insets edges as DOUBLE expressions, each falling back to its own
     * Insets default.
     */
    public static final JsonParserFactory LEFT_READER = new JsonParserFactory(1);
    public static final JsonParserFactory TOP_READER = new JsonParserFactory(2);
    public static final JsonParserFactory RIGHT_READER = new JsonParserFactory(3);
    public static final JsonParserFactory BOTTOM_READER = new JsonParserFactory(4);
    /**
     * Types 5 to 9 read transition fields: duration, delay and repeat as optional LONG
     * expressions, mode as a PlaybackMode expression and enabled as a boolean, the last two with
     * TransitionSpec defaults.
     */
    public static final JsonParserFactory DURATION_READER = new JsonParserFactory(5);
    public static final JsonParserFactory DELAY_READER = new JsonParserFactory(6);
    public static final JsonParserFactory MODE_READER = new JsonParserFactory(7);
    public static final JsonParserFactory ENABLED_READER = new JsonParserFactory(8);
    public static final JsonParserFactory REPEAT_READER = new JsonParserFactory(9);
    /**
     * Types 10 to 20 cover content mode, dimension, identifier, string, alignment, payload and
     * border readers; 10, 11, 12, 15 and 20 are read directly in a, and 14 and 19 are lists.
     */
    public static final JsonParserFactory CONTENT_MODE_READER = new JsonParserFactory(10);
    public static final JsonParserFactory DIMENSION_READER = new JsonParserFactory(11);
    public static final JsonParserFactory ID_READER = new JsonParserFactory(12);
    public static final JsonParserFactory TEXT_READER = new JsonParserFactory(13);
    public static final JsonParserFactory ACTIONS_READER = new JsonParserFactory(14);
    public static final JsonParserFactory PAYLOAD_READER = new JsonParserFactory(15);
    public static final JsonParserFactory URL_READER = new JsonParserFactory(16);
    public static final JsonParserFactory ALIGNMENT_READER = new JsonParserFactory(17);
    public static final JsonParserFactory TARGET_READER = new JsonParserFactory(18);
    public static final JsonParserFactory BORDERS_READER = new JsonParserFactory(19);
    public static final JsonParserFactory BORDER_READER = new JsonParserFactory(20);
    /**
     * Types 21 to 29 cover border width and animation values; 27 (shape) is read directly in a and
     * is the only reader in a that substitutes a default for null.
     */
    public static final JsonParserFactory WIDTH_READER = new JsonParserFactory(21);
    public static final JsonParserFactory START_VALUE_READER = new JsonParserFactory(22);
    public static final JsonParserFactory START_DELAY_READER = new JsonParserFactory(23);
    public static final JsonParserFactory EASING_READER = new JsonParserFactory(24);
    public static final JsonParserFactory CHILDREN_READER = new JsonParserFactory(25);
    public static final JsonParserFactory ANIMATION_TYPE_READER = new JsonParserFactory(26);
    public static final JsonParserFactory SHAPE_READER = new JsonParserFactory(27);
    public static final JsonParserFactory END_VALUE_READER = new JsonParserFactory(28);
    /**
     * Type 29 has no case of its own in a or readExpression; it reaches both default branches and
     * reads an optional INTEGER expression.
     */
    public static final JsonParserFactory ANIMATION_DURATION_READER = new JsonParserFactory(29);
    /**
     * Selects the branch in a, readList and readExpression. Any value outside 0 to 29 also lands
     * in a's default and so behaves exactly like type 29.
     */
    public final int type;

    public JsonParserFactory(int type) {
        super(3);
        this.type = type;
    }

    @Override
    public final Object a(Object first, Object second, Object third) {
        switch (this.type) {
            case 0:
                {
                    View view = (View) first;
                    // Width and height may arrive as any Number and are truncated by intValue, so
                    // 120.7 becomes 120.
                    int width = ((Number) second).intValue();
                    int height = ((Number) third).intValue();
                    y9.l_2.k(view, "c");
                    return new TooltipPopup(view, width, height);
                }
            case 1:
                // Forwarding cases pass the arguments on unchanged, and the second switch inside
                // readExpression or readList picks the real rules; a new type needs a branch in
                // both places or it falls into their defaults.
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 2:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 3:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 4:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 5:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 6:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 7:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 8:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 9:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 10:
                {
                    String key = (String) first;
                    JSONObject json = (JSONObject) second;
                    ParsingEnv env = (ParsingEnv) third;
                    t5_2.y(key, "key", json, "json", env, "env");
                    ContentMode.Converter.getClass();
                    ha.l_2 converter = ContentMode.FROM_STRING;
                    ParseLogger logger = env.getLogger();
                    // Unlike type 27, no fallback is applied here, so whatever readOptionalValue
                    // returns for this key reaches the caller as is; ALWAYS_VALID adds no check
                    // beyond FROM_STRING's conversion.
                    return (ContentMode) JsonReaders.readOptionalValue(json, key, converter, JsonReaders.ALWAYS_VALID, logger);
                }
            case 11:
                {
                    String key = (String) first;
                    JSONObject json = (JSONObject) second;
                    ParsingEnv env = (ParsingEnv) third;
                    t5_2.y(key, "key", json, "json", env, "env");
                    // The env is passed into readObject as well as its logger, so the nested
                    // Dimension parser receives the same environment as the outer read.
                    return (Dimension) JsonReaders.readObject(json, key, Dimension.DIMENSION_PARSER.getParser(), env.getLogger(), env);
                }
            case 12:
                {
                    String key = (String) first;
                    JSONObject json = (JSONObject) second;
                    ParsingEnv env = (ParsingEnv) third;
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueValidator validator = ActionSpec.ID_VALIDATOR;
                    env.getLogger();
                    // This is the only read in the class that gives JsonReaders no logger; the
                    // value goes through AS_IS and is checked only by ID_VALIDATOR.
                    return (String) JsonReaders.readValue(json, key, JsonReaders.AS_IS, validator);
                }
            case 13:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 14:
                return readList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 15:
                {
                    String key = (String) first;
                    JSONObject json = (JSONObject) second;
                    // Here t5_2.i yields the ParseLogger directly, replacing the separate
                    // getLogger call used in other branches.
                    ParseLogger logger = t5_2.i(key, "key", json, "json", (ParsingEnv) third, "env");
                    // The payload is returned as the JSONObject read from the key, through AS_IS
                    // and ALWAYS_VALID, so no converter or validator rejects its contents here.
                    return (JSONObject) JsonReaders.readOptionalValue(json, key, JsonReaders.AS_IS, JsonReaders.ALWAYS_VALID, logger);
                }
            case 16:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 17:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 18:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 19:
                return readList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 20:
                {
                    String key = (String) first;
                    JSONObject json = (JSONObject) second;
                    ParsingEnv env = (ParsingEnv) third;
                    t5_2.y(key, "key", json, "json", env, "env");
                    // A single Border uses the same BorderParser creator that type 19 applies to
                    // each list element, but with no validator on the result.
                    return (Border) JsonReaders.readObject(json, key, Border.BorderParser.getCreator(), env.getLogger(), env);
                }
            case 21:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 22:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 23:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 24:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 25:
                return readList((String) first, (JSONObject) second, (ParsingEnv) third);
            case 26:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            case 27:
                {
                    String key = (String) first;
                    JSONObject json = (JSONObject) second;
                    ParsingEnv env = (ParsingEnv) third;
                    t5_2.y(key, "key", json, "json", env, "env");
                    Shape shape = (Shape) JsonReaders.readObject(json, key, Shape.SHAPE_PARSER.getParser(), env.getLogger(), env);
                    // A null from readObject is replaced by AnimationSpec.DEFAULT_SHAPE, so this
                    // branch never returns null.
                    return shape == null ? AnimationSpec.DEFAULT_SHAPE : shape;
                }
            case 28:
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
            default:
                // Type 29 and any unlisted type end here and read through readExpression's default
                // INTEGER branch.
                return readExpression((String) first, (JSONObject) second, (ParsingEnv) third);
        }
    }

    /**
     * Reads an optional list of parsed child objects, choosing the element parser and list
     * validator by type. Every branch passes env along with the logger, so each element is parsed
     * with the caller's environment. Within this class, a calls it only for 14, 19 and 25.
     */
    public final List readList(String key, JSONObject json, ParsingEnv env) {
        switch (this.type) {
            case 14:
                t5_2.y(key, "key", json, "json", env, "env");
                // Action items are built by ActionItem's creator, and ITEMS_VALIDATOR checks the
                // resulting list.
                return JsonReaders.readOptionalList(json, key, ActionItem.ITEM_PARSER.getCreator(), ActionSpec.ITEMS_VALIDATOR, env.getLogger(), env);
            case 19:
                t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalList(json, key, Border.BorderParser.getCreator(), BorderStyle.BORDERS_VALIDATOR, env.getLogger(), env);
            default:
                t5_2.y(key, "key", json, "json", env, "env");
                // The default branch serves type 25 and any type other than 14 and 19, always
                // producing ChildAnimation elements checked by CHILDREN_VALIDATOR.
                return JsonReaders.readOptionalList(json, key, ChildAnimation.ANIMATION_PARSER.getCreator(), AnimationSpec.CHILDREN_VALIDATOR, env.getLogger(), env);
        }
    }

    /**
     * Reads one property as an Expression. Branches follow three forms: plain reads with no
     * default (readExpression, readValidatedExpression), optional reads (readOptional...), and
     * defaulted reads (...OrDefault) whose result is also replaced by the default when null, so
     * defaulted branches never return null.
     */
    public final Expression readExpression(String key, JSONObject json, ParsingEnv env) {
        // Fetched once per call; each branch uses at most one of these three values.
        b0_2 intConverter = b0_2.A;
        b0_2 stringConverter = b0_2.D;
        b0_2 doubleConverter = b0_2.B;
        switch (this.type) {
            case 1:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueCheck validator = Insets.LEFT_VALIDATOR;
                    ParseLogger logger = env.getLogger();
                    Expression defaultValue = Insets.DEFAULT_LEFT;
                    // The four edge cases differ only in validator and default: for type 1, a null
                    // from the reader is replaced by Insets.DEFAULT_LEFT, and the same holds with
                    // TOP, RIGHT and BOTTOM for types 2 to 4.
                    Expression value = JsonReaders.readValidatedExpressionOrDefault(json, key, doubleConverter, validator, logger, defaultValue, Validators.DOUBLE);
                    return value != null ? value : defaultValue;
                }
            case 2:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueCheck validator = Insets.TOP_VALIDATOR;
                    ParseLogger logger = env.getLogger();
                    Expression defaultValue = Insets.DEFAULT_TOP;
                    Expression value = JsonReaders.readValidatedExpressionOrDefault(json, key, doubleConverter, validator, logger, defaultValue, Validators.DOUBLE);
                    return value != null ? value : defaultValue;
                }
            case 3:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueCheck validator = Insets.RIGHT_VALIDATOR;
                    ParseLogger logger = env.getLogger();
                    Expression defaultValue = Insets.DEFAULT_RIGHT;
                    Expression value = JsonReaders.readValidatedExpressionOrDefault(json, key, doubleConverter, validator, logger, defaultValue, Validators.DOUBLE);
                    return value != null ? value : defaultValue;
                }
            case 4:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueCheck validator = Insets.BOTTOM_VALIDATOR;
                    ParseLogger logger = env.getLogger();
                    Expression defaultValue = Insets.DEFAULT_BOTTOM;
                    Expression value = JsonReaders.readValidatedExpressionOrDefault(json, key, doubleConverter, validator, logger, defaultValue, Validators.DOUBLE);
                    return value != null ? value : defaultValue;
                }
            case 5:
                t5_2.y(key, "key", json, "json", env, "env");
                // Duration, delay (type 6) and repeat (type 9) pass no converter and no default,
                // only their own validator and the LONG value type.
                return JsonReaders.readOptionalValidatedExpression(json, key, TransitionSpec.DURATION_VALIDATOR, env.getLogger(), Validators.LONG);
            case 6:
                t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalValidatedExpression(json, key, TransitionSpec.DELAY_VALIDATOR, env.getLogger(), Validators.LONG);
            case 7:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    PlaybackMode.Converter.getClass();
                    ha.l_2 converter = PlaybackMode.FROM_STRING;
                    ParseLogger logger = env.getLogger();
                    Expression defaultMode = TransitionSpec.DEFAULT_MODE;
                    // The mode string goes through PlaybackMode.FROM_STRING; a null result is
                    // replaced by TransitionSpec.DEFAULT_MODE.
                    Expression value = JsonReaders.readExpressionOrDefault(json, key, converter, logger, defaultMode, TransitionSpec.MODE_TYPE);
                    return value != null ? value : defaultMode;
                }
            case 8:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    b0_2 booleanConverter = b0_2.z;
                    ParseLogger logger = env.getLogger();
                    Expression defaultEnabled = TransitionSpec.DEFAULT_ENABLED;
                    // A null result is replaced by TransitionSpec.DEFAULT_ENABLED, so this branch
                    // always yields a boolean expression.
                    Expression value = JsonReaders.readExpressionOrDefault(json, key, booleanConverter, logger, defaultEnabled, Validators.BOOLEAN);
                    return value != null ? value : defaultEnabled;
                }
            case 9:
                t5_2.y(key, "key", json, "json", env, "env");
                return JsonReaders.readOptionalValidatedExpression(json, key, TransitionSpec.REPEAT_VALIDATOR, env.getLogger(), Validators.LONG);
            case 13:
                // Types 13, 16 and 18 read the same way, as optional STRING expressions with no
                // validator or default.
                return JsonReaders.readOptionalExpression(json, key, stringConverter, t5_2.i(key, "key", json, "json", env, "env"), Validators.STRING);
            case 16:
                return JsonReaders.readOptionalExpression(json, key, stringConverter, t5_2.i(key, "key", json, "json", env, "env"), Validators.STRING);
            case 17:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    Alignment.Converter.getClass();
                    // Alignment is optional and has no default, so unlike mode or easing its
                    // result is returned without substitution.
                    return JsonReaders.readOptionalExpression(json, key, Alignment.FROM_STRING, env.getLogger(), ActionSpec.ALIGNMENT_TYPE);
                }
            case 18:
                return JsonReaders.readOptionalExpression(json, key, stringConverter, t5_2.i(key, "key", json, "json", env, "env"), Validators.STRING);
            case 21:
                t5_2.y(key, "key", json, "json", env, "env");
                // Border width uses readValidatedExpression, which has neither the optional nor
                // the defaulted form, with LONG values checked by WIDTH_VALIDATOR.
                return JsonReaders.readValidatedExpression(json, key, BorderStyle.WIDTH_VALIDATOR, env.getLogger(), Validators.LONG);
            case 22:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueValidator validator = AnimationSpec.START_VALUE_VALIDATOR;
                    ParseLogger logger = env.getLogger();
                    Expression defaultValue = AnimationSpec.DEFAULT_START_VALUE;
                    // Start value and end value (type 28) share this pattern: DOUBLE values with
                    // their own validator, and null replaced by the AnimationSpec default.
                    Expression value = JsonReaders.readValidatedExpressionOrDefault(json, key, doubleConverter, validator, logger, defaultValue, Validators.DOUBLE);
                    return value != null ? value : defaultValue;
                }
            case 23:
                // Start delay is an optional INTEGER expression, unlike the LONG durations and
                // delays of types 5 and 6.
                return JsonReaders.readOptionalExpression(json, key, intConverter, t5_2.i(key, "key", json, "json", env, "env"), Validators.INTEGER);
            case 24:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    EasingMode.Converter.getClass();
                    ha.l_2 converter = EasingMode.FROM_STRING;
                    ParseLogger logger = env.getLogger();
                    Expression defaultEasing = AnimationSpec.DEFAULT_EASING;
                    // The easing string goes through EasingMode.FROM_STRING; a null result is
                    // replaced by AnimationSpec.DEFAULT_EASING.
                    Expression value = JsonReaders.readExpressionOrDefault(json, key, converter, logger, defaultEasing, AnimationSpec.EASING_TYPE);
                    return value != null ? value : defaultEasing;
                }
            case 26:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    AnimationType.Converter.getClass();
                    // Animation type is read with readExpression and no default, so unlike easing
                    // or start value it gets no fallback in this branch.
                    return JsonReaders.readExpression(json, key, AnimationType.FROM_STRING, env.getLogger(), AnimationSpec.ANIMATION_TYPE);
                }
            case 28:
                {
                    t5_2.y(key, "key", json, "json", env, "env");
                    ValueValidator validator = AnimationSpec.END_VALUE_VALIDATOR;
                    ParseLogger logger = env.getLogger();
                    Expression defaultValue = AnimationSpec.DEFAULT_END_VALUE;
                    Expression value = JsonReaders.readValidatedExpressionOrDefault(json, key, doubleConverter, validator, logger, defaultValue, Validators.DOUBLE);
                    return value != null ? value : defaultValue;
                }
            default:
                // Reached by type 29 and by any type with no case above: an optional INTEGER
                // expression.
                return JsonReaders.readOptionalExpression(json, key, intConverter, t5_2.i(key, "key", json, "json", env, "env"), Validators.INTEGER);
        }
    }
}
