/*
 * Builds a ColorStateList from a selector XML resource. inflate skips to the first start tag and
 * hands off to parseItems, which walks each item child in turn. For each item it resolves the base
 * color, applies the optional alpha multiplier and L* target, and records the item's state spec.
 * Items are gathered in growing parallel arrays and trimmed into the result in document order,
 * with one TypedValue per thread reused for resource lookups.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.math.MathUtils;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.color.utilities.ColorUtils;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
  public static final ThreadLocal typedValueCache = new ThreadLocal();

  public static ColorStateList inflate(Resources r, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
    AttributeSet attrs = Xml.asAttributeSet(parser);

    int type;
    // In XmlPullParser, event 2 is START_TAG and 1 is END_DOCUMENT, so everything before the root
    // element is skipped and an empty document throws.
    while((type = parser.next()) != 2 && type != 1) {
      ;
    }

    if(type != 2) {
      throw new XmlPullParserException("No start tag found");
    } else {
      return parseItems(r, parser, attrs, theme);
    }
  }

  public static ColorStateList parseItems(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
    String ns = parser.getName();
    if(!ns.equals("selector")) {
      throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + ns);
    } else {
      int innerDepth = parser.getDepth() + 1;
      // The parallel arrays start with room for 20 items and grow on demand, while listSize counts
      // the filled slots.
      int[][] stateSpecList = new int[20][];
      int[] colors = new int[20];
      int listSize = 0;

      // This outer loop runs only once: after the inner loop ends at the END_TAG (3) closing the
      // selector or at end of document, the method trims the arrays and returns.
      while(true) {
        int type;
        while((type = parser.next()) != 1) {
          int j;
          int depth = parser.getDepth();
          if(depth < innerDepth && type == 3) {
            break;
          }

          if(type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray a;
            if(theme == null) {
              a = r.obtainAttributes(attrs, ColorStateListAttrs.attrs);
            } else {
              a = theme.obtainStyledAttributes(attrs, ColorStateListAttrs.attrs, 0, 0);
            }

            int baseColor = 0;
            float alphaMod = 1.0F;
            float lStarMod = -1.0F;
            // Index 0 supplies the base color, and when it names a resource, that resource's type
            // decides how it is read.
            int baseColorResId = a.getResourceId(0, -1);
            if(baseColorResId != -1) {
              ThreadLocal value = typedValueCache;
              TypedValue typedValue = (TypedValue)value.get();
              if(typedValue == null) {
                typedValue = new TypedValue();
                value.set(typedValue);
              }

              r.getValue(baseColorResId, typedValue, true);
              // Types 28 to 31 are the TypedValue color-integer range, so the value is read
              // directly as a color.
              if(typedValue.type >= 28 && typedValue.type <= 31) {
                baseColor = a.getColor(0, -65281);
              } else {
                try {
                  // Any other resource is parsed as a nested color state list and contributes its
                  // default color. If that fails, the attribute is read as a plain color with the
                  // fallback constant.
                  ColorStateList nestedList = inflate(r, r.getXml(baseColorResId), theme);
                  baseColor = nestedList.getDefaultColor();
                } catch(Exception e) {
                  baseColor = a.getColor(0, -65281);
                }
              }
            } else {
              baseColor = a.getColor(0, -65281);
            }

            // Index 1 takes precedence over index 3 for the alpha multiplier. With neither present
            // it stays 1.0 and the alpha is left as is.
            if(a.hasValue(1)) {
              alphaMod = a.getFloat(1, 1.0F);
            } else if(a.hasValue(3)) {
              alphaMod = a.getFloat(3, 1.0F);
            }

            // On API 31 and later index 2 is preferred for the L* target when present; otherwise
            // index 4 is read, and -1 means no target.
            if(Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
              lStarMod = a.getFloat(2, -1.0F);
            } else {
              lStarMod = a.getFloat(4, -1.0F);
            }

            a.recycle();
            int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            int i = 0;

            // Every attribute other than the color, alpha and lStar ones becomes a state entry,
            // holding its resource id when true and the negated id when false. A state set to
            // false is therefore stored as minus its id.
            for(j = 0; j < numAttrs; ++j) {
              int stateResId = attrs.getAttributeNameResource(j);
              if(stateResId != android.R.attr.color && stateResId != android.R.attr.alpha && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                int nextIndex = i + 1;
                boolean hasState = attrs.getAttributeBooleanValue(j, false);
                if(!hasState) {
                  stateResId = -stateResId;
                }

                stateSpec[i] = stateResId;
                i = nextIndex;
              }
            }

            stateSpec = StateSet.trimStateSet(stateSpec, i);
            // An L* target only counts when it lies in 0..100, so the default -1 disables it.
            boolean useLStar = lStarMod >= 0.0F && lStarMod <= 100.0F;
            if(alphaMod != 1.0F || useLStar) {
              // The new alpha is the base alpha scaled, rounded and clamped to 0..255: alphaMod
              // 0.5 on alpha 255 gives (int)(127.5 + 0.5) = 128.
              int alpha = MathUtils.clamp((int)(alphaMod * (float)Color.alpha(baseColor) + 0.5F), 0, 255);
              if(useLStar) {
                Hct hct = Hct.fromInt(baseColor);
                float colorHue = hct.hue;
                float baseChroma = hct.chroma;
                // Near-gray colors, or targets that round to 0 or 100, skip the search and become
                // a gray of the requested L*.
                boolean achromatic = baseChroma < 1.0D || Math.round(lStarMod) <= 0.0D || Math.round(lStarMod) >= 100.0D;
                if(achromatic) {
                  baseColor = ColorUtils.argbFromLstar(lStarMod);
                } else {
                  float hue = colorHue < 0.0F ? 0.0F : Math.min(360.0F, colorHue);
                  float high = baseChroma;
                  float low = 0.0F;
                  float mid = baseChroma;
                  boolean delta1Over32 = true;
                  Hct answer = null;

                  // Binary search on chroma for the highest chroma that still reaches the requested L*.
                  while(Math.abs(low - high) >= 0.4F) {
                    float smallestDelta = 1000.0F;
                    float smallestDeltaE = 1000.0F;
                    float toneLow = 0.0F;
                    float toneHigh = 100.0F;
                    Hct possibleAnswer = null;

                    // Binary search on tone for a color whose L* lies within 0.2 of the requested one.
                    while(Math.abs(toneLow - toneHigh) > 0.01F) {
                      // Tone is bisected between 0 and 100 until the interval is no wider than
                      // 0.01, which takes at most 14 steps per chroma probe.
                      float tone = (toneHigh - toneLow) / 2.0F + toneLow;
                      int candidate = Hct.fromJch(tone, mid, hue).toInt();
                      float red = (float) ColorUtils.linearized(Color.red(candidate));
                      float green = (float) ColorUtils.linearized(Color.green(candidate));
                      float blue = (float) ColorUtils.linearized(Color.blue(candidate));
                      float[] yRow = {0.2126f, 0.7152f, 0.0722f};
                      // The candidate's L* comes from relative luminance: linearized sRGB channels
                      // weighted 0.2126, 0.7152 and 0.0722, divided by 100 to give Y in 0..1, then
                      // the CIE lightness formula with its linear segment below 0.008856.
                      float y = (blue * yRow[2] + (green * yRow[1] + red * yRow[0])) / 100.0F;
                      float candidateLStar;
                      if(y <= 0.008856452F) {
                        candidateLStar = y * 903.2963F;
                      } else {
                        candidateLStar = (float)Math.cbrt(y) * 116.0F - 16.0F;
                      }

                      float delta = Math.abs(lStarMod - candidateLStar);
                      // A candidate within 0.2 of the target is kept only if its distance from a
                      // reference, built from its own fields but at the requested hue, is at most
                      // 1, so the hue has not drifted.
                      if(delta < 0.2F) {
                        Hct found = Hct.fromInt(candidate);
                        Hct reference = Hct.fromJch(found.j, found.chroma, hue);
                        float dJ = found.jStar - reference.jStar;
                        float dA = found.aStar - reference.aStar;
                        float dB = found.bStar - reference.bStar;
                        float deltaE = (float)(Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                        if(deltaE <= 1.0F) {
                          smallestDeltaE = deltaE;
                          smallestDelta = delta;
                          possibleAnswer = found;
                        }
                      }

                      if(smallestDelta == 0.0F && smallestDeltaE == 0.0F) {
                        break;
                      }

                      if(candidateLStar < lStarMod) {
                        toneLow = tone;
                      } else {
                        toneHigh = tone;
                      }
                    }

                    // The first pass tests the full base chroma and accepts it at once if it
                    // reaches the target. Otherwise bisection starts from baseChroma / 2.
                    if(delta1Over32) {
                      if(possibleAnswer != null) {
                        answer = possibleAnswer;
                        break;
                      }

                      mid = (high - low) / 2.0F + low;
                      delta1Over32 = false;
                    } else {
                      // After the first pass, a failed probe lowers the upper chroma bound and a
                      // success raises the lower one and is remembered, until the interval is
                      // under 0.4.
                      if(possibleAnswer == null) {
                        high = mid;
                      } else {
                        answer = possibleAnswer;
                        low = mid;
                      }

                      mid = (high - low) / 2.0F + low;
                    }
                  }

                  if(answer == null) {
                    baseColor = ColorUtils.argbFromLstar(lStarMod);
                  } else {
                    baseColor = answer.toInt();
                  }
                }
              }

              baseColor = baseColor & 16777215 | alpha << 24;
            }

            // When full, both arrays grow to twice listSize, or to 8 for four or fewer items, so
            // the 21st item grows them from 20 to 40 slots.
            int newSize = listSize + 1;
            if(newSize > colors.length) {
              j = newSize <= 4?8:(listSize <= 4?8:listSize * 2);
              int[] newElement = new int[j];
              System.arraycopy(colors, 0, newElement, 0, listSize);
              colors = newElement;
            }

            colors[listSize] = baseColor;
            if(newSize > stateSpecList.length) {
              j = listSize <= 4?8:(newSize <= 4?8:listSize * 2);
              int[][] newList = (int[][])Array.newInstance(stateSpecList.getClass().getComponentType(), j);
              System.arraycopy(stateSpecList, 0, newList, 0, listSize);
              stateSpecList = newList;
            }

            stateSpecList[listSize] = stateSpec;
            listSize = newSize;
          }
        }

        // The result gets arrays exactly listSize long, so a selector with no items yields an
        // empty ColorStateList.
        int[] oldColors = colors;
        colors = new int[listSize];
        int[][] oldStateSpecList = stateSpecList;
        stateSpecList = new int[listSize][];
        System.arraycopy(oldColors, 0, colors, 0, listSize);
        System.arraycopy(oldStateSpecList, 0, stateSpecList, 0, listSize);
        return new ColorStateList(stateSpecList, colors);
      }
    }
  }
}
