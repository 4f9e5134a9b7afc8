package com.galvenix.purchaseorderapp.data.models.commons;

import android.content.Context;

import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.ViewFinder;

public enum ImageShareMode {

    /**
     * Keys are the values fromKey matches against; renaming one makes stored values resolve to OFF
     * instead.
     */
    OFF("off"),
    SEPARATE("separate_pages"),
    COMBINED("combine_image");

    private final String key;


    public static final Companion Companion = new Companion(null);

    private static final EnumEntries<ImageShareMode> ENTRIES = ViewFinder.toEnumEntries(values());

    public static EnumEntries<ImageShareMode> getEntries() {
        return ENTRIES;
    }

    ImageShareMode(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }



    /**
     * Get the human-readable status text for this mode.
     */
    public final String getStatusText(Context context) {
        return switch (this) {
            // OFF has no status text, so callers get an empty string rather than a resource
            // lookup.
            case OFF -> "";
            case SEPARATE -> {
                String text = context.getString(R.string.text_share_seperate_status);
                yield text;
            }
            case COMBINED -> {
                String text = context.getString(R.string.text_share_combine_status);
                yield text;
            }
        };
    }

    /**
     * Combined-page limit kept as a constant alongside the modes.
     */
    public static final int MAX_COMBINED_PAGES = 5;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Exact, case-sensitive match on key; an unknown key or null falls back to OFF.
         */
        public final ImageShareMode fromKey(String key) {
            final Iterator<ImageShareMode> iterator = ImageShareMode.getEntries().iterator();

            Object found;
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    ImageShareMode it = (ImageShareMode) element;
                    if (it.getKey().equals(key)) {
                        found = element;
                        break;
                    }

                    continue;
                }

                found = null;
                break;
            }

            ImageShareMode mode = (ImageShareMode) found;
            return mode != null ? mode : ImageShareMode.OFF;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


}
