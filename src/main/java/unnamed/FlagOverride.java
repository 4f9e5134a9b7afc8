/*
 * Immutable value pairing a flag name and value with a FlagScope and an enabled switch. equals and
 * hashCode cover the same four fields, so equal instances hash alike. toString builds its text
 * through appendTo, which renders the scope with the scope's own appendTo. writeToParcel writes
 * the four fields as numbered fields 2 to 5 inside an object header, and CREATOR comes from the
 * shared ParcelCreatorFactory with tag 26.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Arrays;

public final class FlagOverride extends BaseParcelable {

  public static final Parcelable.Creator<FlagOverride> CREATOR = new ParcelCreatorFactory(26);

  public FlagOverride(
      String name,
      String value,
      FlagScope scope,
      boolean enabled) {
    this.name = name;
    this.value = value;
    this.scope = scope;
    this.enabled = enabled;
  }

  public final String name;

  public final String value;

  public final FlagScope scope;

  public final boolean enabled;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      // The class is final, so instanceof accepts only other FlagOverride objects, never
      // subclasses.
      if (o instanceof FlagOverride) {
         return
             (EmojiInputHelper.safeEquals(this.name,
          ((FlagOverride) o).name)
                 && EmojiInputHelper.safeEquals(this.value,
          ((FlagOverride) o).value))
                     && EmojiInputHelper.safeEquals(this.scope,
          ((FlagOverride) o).scope)
                 && enabled == ((FlagOverride) o).enabled;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Boxes enabled so that all four compared fields feed one Arrays.hashCode call.
    return Arrays.hashCode(new Object[] {name, value, scope, Boolean.valueOf(enabled)});
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    appendTo(stringBuilder);
    return stringBuilder.toString();
  }

  public final void appendTo(StringBuilder to) {
    // A null name or value prints as "null". A null scope throws NullPointerException at
    // scope.appendTo.
    to.append("FlagOverride(");
    to.append(name);
    to.append(", ");
    to.append(value);
    to.append(", ");
    scope.appendTo(to);
    to.append(", ");
    to.append(enabled);
    to.append(")");
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned marker must be passed to finishObjectHeader once every field has been written.
    int invalidInt = ViewFinder.beginObjectHeader(dest, 20293);
    ViewFinder.writeStringField(dest, 2, name);
    ViewFinder.writeStringField(dest, 3, value);
    ViewFinder.writeParcelableField(dest, 4, scope, flags);
    // Field 5 gets a header with size argument 4, and the flag follows as the int 1 or 0.
    ViewFinder.writeBooleanHeader(dest, 5, 4);
    dest.writeInt(enabled ? 1 : 0);
    ViewFinder.finishObjectHeader(dest, invalidInt);
  }
}
