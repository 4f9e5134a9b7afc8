package unnamed;

import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;

public final class TaxSelectLazyProvider extends v91 implements uv0 {
    public final int index;
    public final TaxSelectActivity activity;

    public TaxSelectLazyProvider(TaxSelectActivity taxSelectActivity, int i) {
        super(0);
        this.index = i;
        this.activity = taxSelectActivity;
    }

    /**
     * index picks which activity value to supply. Indexes 3 and 4 repeat 0 and 1, and 2, 5 or any
     * other index returns c().
     */
    @Override
    public final Object a() {
        int i = this.index;
        zy activity = this.activity;
        switch (i) {
            case 0:
                return activity.b();
            case 1:
                return activity.d();
            case 2:
                return activity.c();
            case 3:
                return activity.b();
            case 4:
                return activity.d();
            default:
                return activity.c();
        }
    }
}
