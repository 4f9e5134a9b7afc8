/*
 * Registers two boolean remote flags at class load, both defaulting to false, through the shared
 * FlagProvider.
 */
package unnamed;

public final class MeasurementFlags {
    public static final RemoteFlag gbraidFlag;
    public static final RemoteFlag stopLgclidFlag;

    static {
        FlagProvider builder = FlagProvider.instance;
        gbraidFlag = builder.flag("45753512", false);
        stopLgclidFlag = builder.flag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
