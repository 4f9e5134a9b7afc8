/*
 * An abstract subtype of StateBase that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractBaseState extends StateBase {

}
