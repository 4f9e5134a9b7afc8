package unnamed;

import android.content.Intent;

/**
 * A screen part that starts other screens: the order lists (open and archived orders), which
 * the order rows and dialogs report back to.
 */
public interface IntentHandler {
    void startActivity(Intent intent);
}
