package unnamed;

public final class ExperimentFlags {
    public static final FeatureFlag passthroughReportingFlag;
    public static final FeatureFlag phenotypeReportingFlag;

    static {
        // Both flags default to true when no remote value is set.
        KeyTemplate factory = PhenotypeConfig.flagFactory;
        passthroughReportingFlag = factory.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeReportingFlag = factory.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
