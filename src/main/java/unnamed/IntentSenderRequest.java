/*
 * Carries an IntentSender, an optional fill-in Intent, a flag mask and flag values across a
 * Parcel, with CREATOR rebuilding the object when it is read back.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
   public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(14);
   public final IntentSender intentSender;
   public final Intent fillInIntent;
   public final int flagsMask;
   public final int flagsValues;

   @Override
   public final int describeContents() {
      // 0 means no special objects, such as file descriptors, are in the parcelled contents.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // CREATOR must read the fields back in this order: sender, fill-in intent, mask, values.
      dest.writeParcelable(this.intentSender, flags);
      dest.writeParcelable(this.fillInIntent, flags);
      dest.writeInt(this.flagsMask);
      dest.writeInt(this.flagsValues);
   }

   public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
      this.intentSender = intentSender;
      this.fillInIntent = fillInIntent;
      this.flagsMask = flagsMask;
      this.flagsValues = flagsValues;
   }
}
