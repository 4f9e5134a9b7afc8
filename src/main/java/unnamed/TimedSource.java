/*
 * Exposes only the repository, so code that needs the database depends on this interface rather
 * than on a particular view model class.
 */
package unnamed;

/**
 * A view model that lists the recipients of a business (TimedFetchSuspendLambda): its data
 * source is the recipients repository, whose DAO gives the database to query.
 */
public interface TimedSource {
    RecipientRepository getDataSource();
}
