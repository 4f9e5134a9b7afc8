/*
 * All three parse entry points, the two static methods and the instance one, delegate to
 * ListConverter.parse, so they always give the same Template for the same string. Theme colours
 * come from MaterialColors with a black fallback, and getThemeColor simply calls resolveColor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.google.android.material.color.MaterialColors;

/**
 * Reads a stored template (Gson JSON, as the DAOs write it) back into a Template, and resolves
 * theme colours. instance is the shared converter object.
 */
public final class TemplateConverter {
    /** The shared converter, made on first use. */
    public static TemplateConverter instance;

    public final int kind;

    public TemplateConverter(int kind) {
        this.kind = kind;
    }

    /** The template stored as JSON; the default template for an empty value. */
    public static Template parseTemplate(String json) {
        return ListConverter.parse(json);
    }

    /**
     * Same as parseTemplate, under the name other callers use.
     */
    public static Template toTemplate(String json) {
        return ListConverter.parse(json);
    }

    /** Same as {@link #parseTemplate(String)}, on the shared converter object. */
    public final Template parse(String json) {
        return ListConverter.parse(json);
    }

    /** The colour the theme of context gives attr (black when the theme has none). */
    public static int resolveColor(Context context, int attr) {
        return MaterialColors.getColor(context, attr, Color.BLACK);
    }

    public static int getThemeColor(Context context, int attr) {
        return resolveColor(context, attr);
    }
}
