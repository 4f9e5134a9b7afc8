/*
 * Each bar change cancels and reposts one task on the fragment's main handler. The shade reaches
 * CustomizeActivity only once the bar has rested for the delay.
 */
package unnamed;

import android.widget.SeekBar;

import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;

/**
 * The colour palette's shade seek bar: a change of the bar applies the chosen colour, darkened by
 * the bar, to the template being customised, once the bar has rested for the fragment's animation
 * delay.
 */
public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPaletteFragment fragment;
    /**
     * Kept as one instance so removeCallbacks can find the task posted by the previous change.
     */
    private final Runnable apply;

    public ProgressListener(ColorPaletteFragment fragment) {
        this.fragment = fragment;
        this.apply = () -> {
            // Checked when the task runs, since the fragment may have been detached during the
            // delay; only CustomizeActivity can take the colour.
            if (fragment.isAdded() && fragment.getActivity() instanceof CustomizeActivity) {
                // Only the first element of the returned pair, the shade string, is passed on.
                String shade = (String) ColorPaletteFragment.blendColorForProgress(fragment, fragment.selectedColor).first;
                ((CustomizeActivity) fragment.getActivity()).applyBackgroundColor(shade);
            }
        };
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Not only user changes: VerticalSeekBar's touch handling moves the bar through
        // setProgress, which reports fromUser false.
        fragment.mainHandler.removeCallbacks(apply);
        // Cancel, then repost: dragging from 10 to 40 queues many changes, but only the last runs,
        // animationDelayMillis after the bar stops.
        fragment.mainHandler.postDelayed(apply, fragment.animationDelayMillis);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
