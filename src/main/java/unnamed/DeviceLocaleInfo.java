/*
 * Records the device's current UTC offset in minutes and a lowercase language-country tag, both
 * filled by loadLocaleInfo; each getter calls checkInitialized before it reads its field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DeviceLocaleInfo extends LazyComponent {
    public long offsetMinutes;
    public String localeTag;

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    @Override
    public final boolean loadLocaleInfo() {
        Calendar calendar = Calendar.getInstance();
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        // ZONE_OFFSET and DST_OFFSET are in milliseconds, so their sum is divided down to minutes;
        // for example, 3,600,000 + 3,600,000 gives 120.
        this.offsetMinutes = (zoneOffset + dstOffset) / 60L / 1000L;

        var defaultLocale = Locale.getDefault();
        String language = defaultLocale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = defaultLocale.getCountry().toLowerCase(Locale.ENGLISH);
        // A locale without a country has an empty country string, so the tag ends in a hyphen, for
        // example "en-".
        this.localeTag = language + "-" + country;
        return false;
    }

    public DeviceLocaleInfo(ComponentHost parent) {
        super(parent);
    }
}
