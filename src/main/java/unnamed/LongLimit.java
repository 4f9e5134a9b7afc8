/*
 * Date validator for a calendar picker that accepts every value up to and including one upper
 * bound, and writes only that bound to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Arrays;

public final class LongLimit implements CalendarConstraints.DateValidator {
    public static final Parcelable.Creator<LongLimit> CREATOR = new ParcelCreator(7);

    public final long maxValue;

    public LongLimit(long j) {
        this.maxValue = j;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongLimit)) {
            return false;
        }
        return this.maxValue == ((LongLimit) obj).maxValue;
    }

    /**
     * The bound is inclusive: with maxValue 1000, the value 1000 is valid and 1001 is not.
     */
    @Override
    public final boolean isValid(long j) {
        return j <= this.maxValue;
    }

    /**
     * Equality and hash both depend only on maxValue, so two limits with the same bound compare
     * equal and hash alike.
     */
    @Override
    public final int hashCode() {
        long j = this.maxValue;
        return Arrays.hashCode(new Object[]{Long.valueOf(j)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.maxValue);
    }
}
