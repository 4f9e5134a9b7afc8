package unnamed;

import java.util.concurrent.Executor;

/**
 * The executor a component runs its background steps on.
 */
public interface TaskExecutor extends Executor {
}
