/*
 * Keeps its own copy of the checked-change listener so that setCheckedSilently can detach it,
 * change the state and reattach it without the listener hearing the change.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * The settings switch for sharing orders as images. Besides being a normal switch it can be set
 * without notifying its listener ({@link #setCheckedSilently}), which Settings uses to revert the
 * switch when the user backs out of choosing an image mode.
 */
public class ShareAsImageSwitch extends MaterialSwitch {
    private CompoundButton.OnCheckedChangeListener listener;

    public ShareAsImageSwitch(Context context) {
        super(context);
    }

    public ShareAsImageSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener is saved so it can be reattached after a silent change.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedSilently(boolean checked) {
        // This goes to super so the saved copy stays intact; while the listener is removed,
        // setChecked fires no callback.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
