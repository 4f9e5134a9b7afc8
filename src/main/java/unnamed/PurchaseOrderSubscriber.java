/*
 * Callback that, when invoked, builds an OrderHandler from the stored flag, timestamp and position
 * plus the argument, wraps it in an adapter and observes a LiveData with the owner as lifecycle
 * owner. The kind decides the owner type, the argument type and which LiveData is watched: the
 * customize panel for kind 0, the preview holder for kind 1, and template selection for any other
 * kind. Each branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;

import java.util.List;

public final class PurchaseOrderSubscriber implements Callback {
    public final Object owner;
    public final boolean flag;
    public final int position;
    public final long timestamp;
    public final int kind;

    /**
     * The argument order (timestamp before position) differs from the field order, so callers must
     * pass the values in this order.
     */
    public PurchaseOrderSubscriber(Object owner, boolean flag, long timestamp, int position, int kind) {
        this.owner = owner;
        this.flag = flag;
        this.timestamp = timestamp;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                CustomizePanelController controller = (CustomizePanelController)owner;
                // Kind 0 receives a List of orders, while the other branches receive a single
                // PurchaseOrder.
                List orders = (List)arg;

                OrderHandler handler = new OrderHandler(flag, controller, timestamp, orders, position);
                LiveData customizeLiveData = ViewModelHolder.liveDataOf((ViewModelHolder)controller.presenter);
                CustomizeActivity customizeActivity = (CustomizeActivity)controller.activity;
                ObserverAdapter adapter = new ObserverAdapter(13, handler);
                customizeLiveData.observe(customizeActivity, new LiveDataObserver(14, adapter));

                return Unit.INSTANCE;
            case 1:
                PreviewHolder holder = (PreviewHolder)owner;
                PurchaseOrder value = (PurchaseOrder)arg;

                // This OrderHandler constructor takes the owner first and a trailing variant
                // number, unlike the kind-0 constructor, which puts the flag first.
                OrderHandler handler2 = new OrderHandler(holder, flag, timestamp, position, value, 1);
                LiveData liveData = ((ViewModelHolder)holder.viewModelHolder).getLiveData();
                PreviewActivity activity = (PreviewActivity)holder.activity;
                ObserverAdapter adapter2 = new ObserverAdapter(26, handler2);
                liveData.observe(activity, new LiveDataObserver(21, adapter2));

                return Unit.INSTANCE;
            default:
                final SelectTemplateActivity activity2 = (SelectTemplateActivity)owner;
                PurchaseOrder order = (PurchaseOrder)arg;

                OrderHandler handler3 = new OrderHandler(activity2, flag, timestamp, position, order, 2);
                // The view model is taken from a lazy holder through getValue(), so the first
                // click may create it.
                LiveData templateLiveData = ((ViewModelHolder)activity2.selectionViewModel.getValue()).getLiveData();
                CallbackAdapter adapter3 = new CallbackAdapter(10, handler3);
                templateLiveData.observe(activity2, new TemplateObserver(2, adapter3));

                return Unit.INSTANCE;
        }
    }

}
