/*
 * Wraps an androidx LocaleListCompat so that locale lists can be built from a comma-separated tag
 * string and compared, hashed and printed by their contents. fromTags turns each tag into a
 * Locale. For null or empty input it returns the shared EMPTY instance.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class AppLocaleList {
    /**
     * Shared result for null or empty input, holding a platform LocaleList with no locales.
     */
    public static final AppLocaleList EMPTY = new AppLocaleList(LocaleListCompat.wrap(new LocaleList(new Locale[0])));
    public final LocaleListCompat list;

    public AppLocaleList(final LocaleListCompat list) {
        this.list = list;
    }

    public static AppLocaleList fromTags(final String s) {
        if (s != null && !s.isEmpty()) {
            // The limit -1 keeps trailing empty strings, so "en,fr," splits into three tags and
            // the last one is empty.
            final String[] split = s.split(",", -1);
            final int length = split.length;
            final Locale[] array = new Locale[length];
            for (int i = 0; i < length; ++i) {
                int apiLevel = Build.VERSION.SDK_INT;
                array[i] = Locale.forLanguageTag(split[i]);
            }
            return new AppLocaleList(LocaleListCompat.wrap(new LocaleList(array)));
        }
        return AppLocaleList.EMPTY;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof AppLocaleList && this.list.equals(((AppLocaleList) o).list);
    }

    @Override
    public final int hashCode() {
        return this.list.unwrap().hashCode();
    }

    @Override
    public final String toString() {
        return this.list.unwrap().toString();
    }
}
