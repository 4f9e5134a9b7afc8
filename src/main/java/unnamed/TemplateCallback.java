package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Told when the order detail screen has its template (after observeTemplate set it), to go on with
 * drawing or updating the screen.
 */
public interface TemplateCallback extends Function0<Unit> {
}
