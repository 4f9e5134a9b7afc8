/*
 * Funnels every data change callback into onChanged, where kind picks the action: kind 0 sets
 * flags on a ViewPager2 and any other kind notifies a ScriptCallContext.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends DataObserverBase {

    public final int kind;
    public final Object target;

    public PagerDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((ViewPager2) this.target).r = true;
                ViewPager2 pager = (ViewPager2) this.target;
                pager.y.l = true;
                return;
            default:
                ((ScriptCallContext) this.target).onDataSetChanged();
        }
    }

    /**
     * Positions and counts are ignored, so every range change is handled as a full change.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        this.onChanged();
    }
}
