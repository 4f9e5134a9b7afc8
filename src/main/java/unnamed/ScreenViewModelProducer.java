/*
 * Returns one of the three objects a screen's view-model lookup needs, chosen by the kind's
 * remainder mod 3. Subclasses only fix the screen type. Each call reads the value from the screen
 * anew.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The three producers behind a screen's {@code by viewModels()} ({@link MultiFactory}): kinds 0, 3,
 * 6, ... give the screen's default view-model factory, kinds 1, 4, 7, ... its view-model store, and
 * kinds 2, 5, 8, ... its default creation extras.
 */
public abstract class ScreenViewModelProducer implements Function0<Object> {
    public final ComponentActivity screen;
    public final int kind;

    protected ScreenViewModelProducer(ComponentActivity screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // For example, kind 4 gives 4 % 3 = 1, the store, and kind 5 gives 2, the extras. A
        // negative kind such as -1 has remainder -1 in Java and also lands on the extras.
        switch (kind % 3) {
            case 0:
                return screen.getDefaultViewModelProviderFactory();
            case 1:
                return screen.getViewModelStore();
            default:
                return screen.getDefaultViewModelCreationExtras();
        }
    }
}
