/*
 * Forwards one of four kinds of incoming value to the matching PremiumViewModel callback, chosen
 * by the kind fixed at construction. Each branch casts the value to its expected type and calls
 * the view model only while isActive is true, always passing false.
 */
package unnamed;

import android.content.res.Configuration;

public final class ValueChangeConsumer implements ValueConsumer {
    // Selects which of the four listener behaviours this instance performs
    public final int kind;
    public final PremiumViewModel target;

    public ValueChangeConsumer(PremiumViewModel premiumViewModel, int kind) {
        this.kind = kind;
        this.target = premiumViewModel;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        int kind = this.kind;
        PremiumViewModel premiumViewModel = this.target;
        // Kind 0 expects a Configuration, 1 an Integer and 2 a ToggleEvent; any other kind is
        // treated as a ToggleState, so a value of the wrong type fails at the cast.
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (premiumViewModel.isActive()) {
                    premiumViewModel.onConfigurationChanged(false);
                    return;
                }
                return;
            case 1:
                // A null Integer would throw when unboxed, but only once isActive is true, since
                // the check short-circuits.
                Integer level = (Integer) obj;
                // 80 is the trim-memory "complete" level
                if (premiumViewModel.isActive() && level.intValue() == 80) {
                    premiumViewModel.onLowMemory(false);
                    return;
                }
                return;
            case 2:
                ToggleEvent toggleEvent = (ToggleEvent) obj;
                if (premiumViewModel.isActive()) {
                    boolean enabled = toggleEvent.enabled;
                    premiumViewModel.onToggleEvent(false);
                    return;
                }
                return;
            default:
                ToggleState toggleState = (ToggleState) obj;
                if (premiumViewModel.isActive()) {
                    boolean enabled = toggleState.enabled;
                    premiumViewModel.onToggleStateChanged(false);
                    return;
                }
                return;
        }
    }
}
