/*
 * Registers two remote boolean flags for experiment reporting with the shared FlagProvider, once
 * in the static initializer, each defaulting to true.
 */
package unnamed;

public final class ExperimentFlags {
    public static final RemoteFlag passthroughReportingFlag;
    public static final RemoteFlag phenotypeReportingFlag;

    static {
        FlagProvider factory = FlagProvider.instance;
        passthroughReportingFlag = factory.flag("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeReportingFlag = factory.flag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
