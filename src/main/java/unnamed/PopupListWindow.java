/*
 * Declares the operations of a list shown in a popup window, covering its content, visibility,
 * title, placement, background and size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupListWindow {
    void setAdapter(ListAdapter adapter);

    void dismiss();

    boolean isShowing();

    void setTitle(CharSequence title);

    CharSequence getTitle();

    void setVerticalOffset(int offset);

    int getVerticalOffset();

    void setHorizontalOffset(int offset);

    void setBackgroundDrawable(Drawable white);

    void setHeight( int resolvedDropdownHeight);

    void setSize(int width, int height);

    int getHeight();

    Drawable getBackground();
}
