/*
 * Maps Android view state sets to CornerSize values, in the same way a color state list maps
 * states to colors. Entries are appended in order to two parallel arrays, either from code through
 * addState or from the item children of an XML element through inflateItems. getValueForState then
 * returns the value of the first entry whose spec matches, so the order of addition decides
 * priority. The first entry added, and any later entry with an empty spec, also becomes the
 * default returned when nothing matches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListBuilder {
    /**
     * Parallel to values: stateSpecs[i] holds the state spec for values[i]. Only the first size
     * slots are in use, and both arrays start with room for 10 entries.
     */
    public int[][] stateSpecs = new int[10][];
    public CornerSize[] values = new CornerSize[10];
    /**
     * Number of entries added so far. It is also the next free index in both arrays.
     */
    public int size;
    /**
     * Returned by getValueForState when no entry matches, neither directly nor as a wildcard.
     */
    public CornerSize defaultValue;

    /**
     * The single wildcard entry is the first one added, so it also becomes defaultValue. Any state
     * that no later entry covers resolves to this value.
     */
    public static ColorStateListBuilder createWithDefault(CornerSize defaultValue) {
        ColorStateListBuilder builder = new ColorStateListBuilder();
        int[] stateSet;
        stateSet = StateSet.WILD_CARD;
        builder.addState(stateSet, defaultValue);
        return builder;
    }

    public final void addState(int[] stateSpec, CornerSize value) {
        int count = this.size;
        // The first entry, or an entry with an empty spec, replaces the default value. A later
        // empty spec therefore overrides an earlier default.
        if (count == 0 || stateSpec.length == 0) {
            this.defaultValue = value;
        }
        int[][] specs = this.stateSpecs;
        // Both arrays grow together by 10 slots when full. For example, adding an 11th entry to a
        // builder of capacity 10 copies the 10 used slots into new arrays of capacity 20.
        if (count >= specs.length) {
            int newCapacity = count + 10;
            int[][] grownSpecs = new int[newCapacity][];
            System.arraycopy(specs, 0, grownSpecs, 0, count);
            this.stateSpecs = grownSpecs;
            CornerSize[] grownValues = new CornerSize[newCapacity];
            System.arraycopy(this.values, 0, grownValues, 0, count);
            this.values = grownValues;
        }
        int[][] currentSpecs = this.stateSpecs;
        int index = this.size;
        currentSpecs[index] = stateSpec;
        this.values[index] = value;
        this.size = index + 1;
    }

    /**
     * First looks for the earliest entry whose spec matches the given state set. If none does, it
     * takes the earliest entry that matches the wildcard set, and it falls back to defaultValue
     * only when neither search finds an entry.
     */
    public final CornerSize getValueForState(int[] stateSet) {
        int[][] specs = this.stateSpecs;
        int fallback = -1;
        int match = 0;
        while (true) {
            if (match >= this.size) {
                match = -1;
                break;
            }
            if (StateSet.stateSetMatches(specs[match], stateSet)) {
                break;
            }
            match = match + 1;
        }
        // A failed direct search leaves match at -1, which selects the wildcard pass. If that pass
        // also finds nothing, fallback stays -1.
        if (match < 0) {
            int[] wildCard = StateSet.WILD_CARD;
            int[][] stateSpecs = this.stateSpecs;
            for (int index = 0; index < this.size; index++) {
                if (StateSet.stateSetMatches(stateSpecs[index], wildCard)) {
                    fallback = index;
                    break;
                }
            }
            match = fallback;
        }
        if (match < 0) {
            return this.defaultValue;
        }
        return this.values[match];
    }

    /**
     * Reads the item children of the current element and adds one entry per item, in document
     * order. It must be called with the parser positioned on the parent's start tag, because that
     * tag's depth sets which children count. It stops at the parent's end tag or at the end of the
     * document.
     */
    public final void inflateItems(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        TypedArray attributes;
        // Items are accepted only at this depth or above, so item tags nested deeper inside an
        // item are skipped.
        int innerDepth = parser.getDepth() + 1;
        while (true) {
            int next = parser.next();
            // XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
            if (next != 1) {
                int depth = parser.getDepth();
                // An end tag shallower than the item level closes the parent element, so reading
                // stops there.
                if (depth < innerDepth && next == 3) {
                    return;
                }
                if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                    Resources resources = context.getResources();
                    int[] shapeAppearance = R.styleable.ShapeAppearance;
                    // Without a theme the attributes are resolved against plain resources, so
                    // theme attribute references are not applied.
                    if (theme == null) {
                        attributes = resources.obtainAttributes(attrs, shapeAppearance);
                    } else {
                        attributes = theme.obtainStyledAttributes(attrs, shapeAppearance, 0, 0);
                    }
                    // Each item's corner comes from the cornerSize shape appearance attribute,
                    // defaulting to a fixed corner of 0.
                    CornerSize value = CornerParsing.readCorner(attributes, R.styleable.ShapeAppearance_cornerSize, new AbsoluteCornerSize(0.0f));
                    // The TypedArray is recycled as soon as the corner has been read. The state
                    // spec below uses only the raw AttributeSet.
                    attributes.recycle();
                    int attributeCount = attrs.getAttributeCount();
                    int[] stateSpecList = new int[attributeCount];
                    int stateCount = 0;
                    // Each attribute except cornerSize becomes one state in the spec, as its
                    // resource id. The id is kept positive when the attribute's boolean value is
                    // true and negated otherwise. For example, state_pressed="true" and
                    // state_enabled="false" give {pressed id, -enabled id}.
                    for (int index = 0; index < attributeCount; index++) {
                        int attributeNameResource = attrs.getAttributeNameResource(index);
                        if (attributeNameResource != R.attr.cornerSize) {
                            int nextCount = stateCount + 1;
                            if (!attrs.getAttributeBooleanValue(index, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSpecList[stateCount] = attributeNameResource;
                            stateCount = nextCount;
                        }
                    }
                    // The spec array was sized for every attribute. Trimming it to stateCount
                    // drops the slot left unused by cornerSize.
                    addState(StateSet.trimStateSet(stateSpecList, stateCount), value);
                }
            } else {
                return;
            }
        }
    }
}
