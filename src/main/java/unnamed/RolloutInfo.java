package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RolloutInfo extends BaseParcelable {

    public static final Parcelable.Creator<RolloutInfo> CREATOR = new ParcelCreatorFactory(13);

    public final String name;
    public final int version;

    public final long versionLong;
    public final boolean fullyRolledOut;

    public RolloutInfo(String str, int i, long j, boolean z) {
        this.name = str;
        this.version = i;
        this.versionLong = j;
        this.fullyRolledOut = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RolloutInfo) {
            RolloutInfo rolloutInfo = (RolloutInfo) obj;
            if (BitmapUtils.equal(this.name, rolloutInfo.name) && getVersion() == rolloutInfo.getVersion() && this.fullyRolledOut == rolloutInfo.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    @Override
    public final String toString() {
        PieChartHelper pieChartHelper = new PieChartHelper(this);
        pieChartHelper.add(this.name, "name");
        pieChartHelper.add(Long.valueOf(getVersion()), "version");
        pieChartHelper.add(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
        return pieChartHelper.toString();
    }

    // -1 marks an unset long version; the int version is used then.
    public final long getVersion() {
        long j = this.versionLong;
        if (j == -1) {
            return this.version;
        }
        return j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ViewFinder.beginObject(parcel, 20293);
        ViewFinder.writeString(parcel, 1, this.name);
        ViewFinder.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        long version = getVersion();
        ViewFinder.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ViewFinder.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        ViewFinder.finishObject(parcel, header);
    }

    public RolloutInfo(String str, long j) {
        this(str, -1, j, false);
    }
}
