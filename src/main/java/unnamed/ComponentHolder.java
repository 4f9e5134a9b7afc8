/*
 * Holds one ComponentList built from 17 and two items: the shared default item and a static
 * LayoutWeightHelper, created once with 11 and shared by every holder.
 */
package unnamed;

public final class ComponentHolder {

    public final ComponentList infoList;
    public static final LayoutWeightHelper limiter = new LayoutWeightHelper(11);

    public ComponentHolder() {
        this.infoList = new ComponentList(
                17,
                new ComponentItem[]{
                        ComponentDefaults.DEFAULT_ITEM,
                        limiter
                }
        );
    }
}
