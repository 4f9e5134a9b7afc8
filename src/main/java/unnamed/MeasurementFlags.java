package unnamed;

/**
 * Boolean flags read from the shared measurement source, both off by default.
 */
public final class MeasurementFlags {
    public static final Flag gbraidFlag;
    public static final Flag stopLgclidFlag;

    static {
        FlagBuilder builder = MeasurementFlagSource.builder;
        gbraidFlag = builder.booleanFlag("45753512", false);
        stopLgclidFlag = builder.booleanFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
