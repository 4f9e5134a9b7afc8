package unnamed;

/**
 * A step of the backup screen that waits for a Drive sign-in; it runs once the sign-in has
 * succeeded (ActionLambda case 4 invokes it as a VoidCallback).
 */
public interface DriveAction extends VoidCallback {
}
