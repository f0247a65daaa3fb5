/*
 * Gathers the fixed values for template JSON fields in static fields and holds one node's
 * evaluation environment, parent node, override flag and JSON object. The mode defaults hold TRUE
 * for mode one and FALSE for mode two, and Item adds a string default.
 */
package app.validation;

import app.json.runtime.EvalEnvironment;
import app.json.runtime.expression.ValidatedValue;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

/**
 * A template node built from JSON. Its static defaults are what the field readers fall back to
 * when a key is absent or malformed.
 */
public final class TemplateNode {
    public static final CompanionBase COMPANION = new CompanionBase();

    /**
     * Each default is built once, when the class initializes, around its own empty JSONObject, so
     * changing one default's json never alters another's.
     */
    public static final ActionValue defaultAction = new ActionValue(new JSONObject());
    public static final AlignmentType defaultAlignment = new AlignmentType(new JSONObject());
    public static final DurationValue defaultDuration = new DurationValue(new JSONObject());
    public static final Element.EnumValue defaultEnum = new Element.EnumValue(new JSONObject());
    public static final ListTypeValue defaultList = new ListTypeValue(new JSONObject());
    public static final PercentValue defaultPercent = new PercentValue(new JSONObject());
    public static final ShadowValue defaultShadow = new ShadowValue(new JSONObject());
    public static final SpacingValue defaultSpacing = new SpacingValue(new JSONObject());
    public static final UnitValue defaultUnit = new UnitValue(new JSONObject());
    public static final AlignmentValue defaultNullableAlignment = new AlignmentValue(new JSONObject());
    public static final NullableTypeValue defaultNullableType = new NullableTypeValue(new JSONObject());
    public static final PayloadType defaultPayloadType = new PayloadType(new JSONObject());
    /**
     * This is a separate instance from defaultPayloadType, so an identity check tells the two
     * apart even though both wrap empty objects.
     */
    public static final PayloadType secondDefaultPayloadType = new PayloadType(new JSONObject());
    /**
     * The default 0.0 passes doubleValidator because 0.0 >= 0.0; -0.0 also passes, NaN fails, and
     * a null Double throws NullPointerException when unboxed.
     */
    public static final ValidatedValue<Double> defaultDouble = new ValidatedValue<>(0.0);
    // a number field takes no negative value
    public static final Function1<Double, Boolean> doubleValidator = value -> value >= 0.0;
    // modes 0 and 3 read an optional field: no default
    public static final ValidatedValue<Object> modeZeroDefault = null;
    /**
     * Unlike the null defaults for modes zero and three, these two carry a value.
     */
    public static final ValidatedValue<Object> modeOneDefault = new ValidatedValue<>(Boolean.TRUE);
    public static final ValidatedValue<Object> modeTwoDefault = new ValidatedValue<>(Boolean.FALSE);
    public static final ValidatedValue<Object> modeThreeDefault = null;

    public final EvalEnvironment env;
    public final TemplateNode parent;
    public final boolean topLevelOverride;
    public final JSONObject json;

    /**
     * Stores the four arguments unchanged and checks none of them; parent points to another
     * TemplateNode, so nodes can be linked.
     */
    public TemplateNode(EvalEnvironment env, TemplateNode parent, boolean topLevelOverride, JSONObject json) {
        this.env = env;
        this.parent = parent;
        this.topLevelOverride = topLevelOverride;
        this.json = json;
    }

    public static final class Item {
        public static final ValidatedValue<String> defaultString = new ValidatedValue<>("");
    }
}
