/*
 * Bridges accessibility requests for a Chip's virtual views to a ChipHost, which owns the focus
 * state and each virtual view's node info. Node lookups copy the host's stored
 * AccessibilityNodeInfo, and focus lookups read focusedId or hoveredId. Actions either change
 * focusedId and send the matching accessibility events, move keyboard focus through the host, or
 * click the chip. Integer.MIN_VALUE in an id field means no virtual view holds that focus, and the
 * id -1 stands for the host view itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

/** Node provider that forwards accessibility requests to its {@link ChipHost}. */
public final class ChipAccessibilityHelper extends ServiceAdapter {
    public final ChipHost host;

    public ChipAccessibilityHelper(ChipHost chipHost) {
        super(3);
        this.host = chipHost;
    }

    @Override
    public final NodeInfoCompat getItemAt(int i) {
        ChipHost chipHost = this.host;
        ChipNode chipVirtualViewAt = chipHost.getNodeAt(i);
        // AccessibilityNodeInfo.obtain(info) returns a new instance copied from the host's node,
        // so changes made by the caller do not touch the stored one.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(chipVirtualViewAt.nodeInfo);
        return new NodeInfoCompat(obtain);
    }

    @Override
    public final NodeInfoCompat getFooterAt(int i) {
        ChipHost chipHost = this.host;
        // Focus type 2 reads focusedId and any other type reads hoveredId; either way MIN_VALUE
        // yields null instead of a node.
        int id = i == 2 ? chipHost.focusedId : chipHost.hoveredId;
        if (id == Integer.MIN_VALUE) {
            return null;
        }
        return getItemAt(id);
    }

    @Override
    public final boolean onPerformAction(int i, int i2, Bundle bundle) {
        int i3 = i;
        boolean z = false;
        ChipHost chipHost = this.host;
        View view = chipHost.view;
        // Ids other than -1 are virtual views and are handled here; -1 falls through to the real
        // view at the end.
        if (i3 != -1) {
            boolean z2 = true;
            // Action codes are AccessibilityNodeInfo constants: 1 focus, 2 clear focus, 64
            // accessibility focus, 128 clear accessibility focus, 16 click.
            if (i2 != 1) {
                if (i2 == 2) {
                    return chipHost.clearKeyboardFocus(i3);
                }
                if (i2 == 64) {
                    // Granting accessibility focus needs accessibility and touch exploration both
                    // on and the target not already focused; otherwise the result is false and
                    // nothing changes.
                    if (!chipHost.accessibilityManager.isEnabled() || !chipHost.accessibilityManager.isTouchExplorationEnabled() || chipHost.focusedId == i3) {
                        z2 = false;
                    } else {
                        int previousId = chipHost.focusedId;
                        // The old holder is cleared and sent a 65536 (focus cleared) event before
                        // the new one gets 32768 (focused), so listeners never see two focused
                        // virtual views at once.
                        if (previousId != Integer.MIN_VALUE) {
                            chipHost.focusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            chipHost.sendAccessibilityEvent(previousId, 65536);
                        }
                        chipHost.focusedId = i3;
                        view.invalidate();
                        chipHost.sendAccessibilityEvent(i3, 32768);
                    }
                    return z2;
                } else if (i2 != 128) {
                    Chip chip = chipHost.chip;
                    if (i2 == 16) {
                        // Virtual view 0 clicks the chip itself; view 1 plays the click sound and
                        // returns true only if the chip had a click listener to run; any other id
                        // returns false.
                        if (i3 == 0) {
                            return chip.performClick();
                        }
                        if (i3 == 1) {
                            chip.playSoundEffect(0);
                            View.OnClickListener onClickListener = chip.u;
                            if (onClickListener != null) {
                                onClickListener.onClick(chip);
                                z = true;
                            }
                            if (chip.F) {
                                chip.E.sendAccessibilityEvent(1, 1);
                            }
                        }
                    }
                    return z;
                } else if (chipHost.focusedId != i3) {
                    return false;
                } else {
                    chipHost.focusedId = Integer.MIN_VALUE;
                    view.invalidate();
                    chipHost.sendAccessibilityEvent(i3, 65536);
                    return true;
                }
            } else {
                return chipHost.requestKeyboardFocus(i3);
            }
        }
        WeakHashMap weakHashMap = ViewTags.tagMap;
        // Actions on the host view go to the platform View's own implementation.
        return view.performAccessibilityAction(i2, bundle);
    }
}
