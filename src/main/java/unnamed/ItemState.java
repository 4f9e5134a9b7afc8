/*
 * Mutable record of one menu item's state: its menu, saved Bundle, two views, owning layout,
 * themed context and list presenter. It also holds five boolean flags and four int indexes. It has
 * no behaviour; callers read and write the public fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.widget.ContentFrameLayout;

public final class ItemState {

    public ActionMenu item;
    public Bundle savedState;

    public View primaryView;
    public View secondaryView;
    public ContentFrameLayout owner;
    public ContextThemeWrapper content;
    public ListMenuPresenter sourceInfo;

    public boolean flagK;
    public boolean flagL;
    public boolean flagM;
    public boolean flagN;
    public boolean flagO;

    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
    public int fourthIndex;

    public ItemState() {
    }
}
