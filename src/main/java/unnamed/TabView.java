/*
 * A centred LinearLayout that holds one TextView. The tab field is set from outside, and its text
 * is copied into the view only when updateView is called.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view of one Tab: it shows the tab's text, and updateView draws it again after the tab
 * changed.
 */
public class TabView extends LinearLayout {
    public Tab tab;
    public final TextView textView;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        addView(textView);
    }

    public void updateView() {
        // A null tab clears the text.
        textView.setText(tab != null ? tab.text : null);
    }
}
