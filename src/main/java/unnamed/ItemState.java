package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Plain mutable state holder; all fields start null, false or zero.
 */
public final class ItemState {

    public ActionMenu item;
    public Bundle savedState;

    public View primaryView;
    public View secondaryView;
    public PanelDecorView owner;
    public ThemedContext content;
    public ListPresenter sourceInfo;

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
