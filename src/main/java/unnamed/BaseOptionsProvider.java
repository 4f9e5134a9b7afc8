/*
 * Abstract, empty subclass of ProtoMessage2 that adds no fields or behavior.
 */
package unnamed;

public abstract class BaseOptionsProvider extends ProtoMessage2 {
}
