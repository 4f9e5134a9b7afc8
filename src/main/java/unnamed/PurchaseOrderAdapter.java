/*
 * Shows purchase orders in a RecyclerView list, where each row binds an order's number, amount,
 * order date, vendor, a coloured status button and a delivery line worked out from the days
 * between today and the delivery date. All rows use one of two card layouts, fixed in the
 * constructor by whether initialCount is positive. updateList loads the orders into allOrders and
 * filteredOrders and then hands any non-empty query to a MultiFilter. Item count, binding, getItem
 * and removeAt all index into filteredOrders. Clicks and actions go to one of two host types
 * chosen by hostType, and an action loads the order's template through a ViewModelProvider and
 * observes the result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PurchaseOrderAdapter extends RecyclerAdapter implements Filterable {
   /**
    * List passed in by the caller; the adapter never displays it, but onItemAction passes it on to
    * the template observers.
    */
   public final List<PurchaseOrder> items;
   public final IntentHandler host;
   public final AmountFormatter formatter;
   /**
    * Read only in the constructor to decide showSecondLayout, so changing it later does not switch
    * the layout by itself.
    */
   public int initialCount;
   /**
    * View type constants that getItemViewType returns and that onCreateViewHolder and
    * onBindViewHolder compare against.
    */
   public final int typeFirst = 1;
   public final int typeSecond = 2;
   /**
    * Displayed rows; getItemCount, onBindViewHolder, getItem and removeAt all use positions in
    * this list. It is not final, so it can be reassigned as well as cleared and refilled.
    */
   public ArrayList<PurchaseOrder> filteredOrders = new ArrayList<>();
   /**
    * Full set of orders from the last updateList call, kept next to the displayed subset in
    * filteredOrders.
    */
   public final ArrayList<PurchaseOrder> allOrders = new ArrayList<>();
   public final String textFulfilled;
   public final String textCompleted;
   public final String textDelayed;
   public final String textDeliveryIn;
   public final String textDeliveryToday;
   public final String textDeliveryNextDay;
   public final String textDays;
   public final String textNoDeliveryDate;
   /**
    * Set from Placeholders.emptyValue(), the same value binding writes when a vendor name is
    * blank.
    */
   public final String emptyText;
   public final String textCancelled;
   public final int colorOnBackground;
   public final int colorCompleted;
   public final int colorDelayed;
   public final int colorDelayedText;
   public final int colorPending;
   public final int colorCancel;
   public final int colorPendingText;
   public final int colorCompletedText;
   public final int colorCancelText;
   /**
    * When true, every row uses typeSecond and layout_purchase_order_second; when false, every row
    * uses typeFirst and layout_purchase_order.
    */
   public boolean showSecondLayout;
   /**
    * Null by default; once set, binding applies it to each order's own currency info before the
    * amount and date are formatted.
    */
   public CurrencyInfo currencyInfo;
   /**
    * Taken once when the adapter is built, so every day count is measured from that day, even if
    * the adapter outlives it.
    */
   public final Calendar today = DateFormatter.currentCalendar();

   // 0: hosted by ClosedOrdersFragment, otherwise by OpenOrdersFragment
   public final int hostType;

   /**
    * Looks up every label and colour once here so that binding a row needs no resource lookups.
    * host must match hostType: 0 means it is cast to BusinessListActivity, and any other value
    * means it is cast to OrdersFragment when rows are clicked or acted on.
    */
   public PurchaseOrderAdapter(final IntentHandler host, final List items, final ActionHandler activity, final AmountFormatter formatter, final int initialCount, final int hostType) {
      super();
      this.hostType = hostType;
      this.host = host;
      this.items = items;
      this.formatter = formatter;
      this.initialCount = initialCount;
      String fulfilledText = activity.getString(R.string.text_order_fulfilled);
      this.textFulfilled = fulfilledText;
      String completedText = activity.getString(R.string.text_completed);
      this.textCompleted = completedText;
      String delayedText = activity.getString(R.string.text_delayed);
      this.textDelayed = delayedText;
      String deliveryInText = activity.getString(R.string.text_delivery_in);
      this.textDeliveryIn = deliveryInText;
      String deliveryTodayText = activity.getString(R.string.text_delivery_today);
      this.textDeliveryToday = deliveryTodayText;
      String deliveryNextDayText = activity.getString(R.string.text_delivery_next_day);
      this.textDeliveryNextDay = deliveryNextDayText;
      String daysText = activity.getString(R.string.text_days);
      this.textDays = daysText;
      String noDeliveryDateText = activity.getString(R.string.text_no_delivery_date);
      this.textNoDeliveryDate = noDeliveryDateText;
      String cancelledText = activity.getString(R.string.text_order_cancelled);
      this.textCancelled = cancelledText;
      // For example, an initialCount of 3 gives the second layout for all rows, and 0 or a
      // negative count gives the first.
      boolean showSecond;
      if (this.initialCount > 0) {
         showSecond = true;
      } else {
         showSecond = false;
      }

      this.showSecondLayout = showSecond;
      this.emptyText = Placeholders.emptyValue();
      // make sure the shared converter instance exists before resolving theme colors
      if (TemplateConverter.instance == null) {
         TemplateConverter.instance = new TemplateConverter(1);
      }
      // Theme attribute colour, used as the text colour of the "no delivery date" line so that it
      // matches ordinary text.
      this.colorOnBackground = TemplateConverter.getThemeColor(activity, R.attr.colorOnBackground);
      // Status colours come in pairs: a background tint for the button and a text colour used on
      // both the button and the delivery line.
      this.colorCompleted = ColorHelper.getColor(activity, R.color.color_completed);
      this.colorDelayed = ColorHelper.getColor(activity, R.color.color_delayed);
      this.colorDelayedText = ColorHelper.getColor(activity, R.color.color_delayed_text);
      this.colorPending = ColorHelper.getColor(activity, R.color.color_pending);
      this.colorCancel = ColorHelper.getColor(activity, R.color.color_cancel);
      this.colorCancelText = ColorHelper.getColor(activity, R.color.color_cancel_text);
      this.colorCompletedText = ColorHelper.getColor(activity, R.color.color_completed_text);
      this.colorPendingText = ColorHelper.getColor(activity, R.color.color_pending_text);
   }

   @Override
   public final int getItemCount() {
      // Counts only the filtered rows, so an active filter shrinks the list while allOrders keeps
      // everything.
      return this.filteredOrders.size();
   }

   @Override
   public final int getItemViewType(final int position) {
      // The position is ignored; every row gets the same type, decided only by showSecondLayout.
      int viewType;
      if (this.showSecondLayout) {
         viewType = this.typeSecond;
      } else {
         viewType = this.typeFirst;
      }

      return viewType;
   }

   @Override
   public final Filter getFilter() {
      // Returns a new MultiFilter bound to this adapter on every call, so no filter state is kept
      // between calls.
      return new MultiFilter(this, 4);
   }

   @Override
   public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
      // Both branches bind the same fields in the same way; only the holder class and the binding
      // class differ, and the branch must match the holder that onCreateViewHolder built for this
      // type.
      if (this.getItemViewType(position) == this.typeSecond) {
         SecondOrderViewHolder secondHolder = (SecondOrderViewHolder) holder;
         PurchaseOrder order = (PurchaseOrder) this.filteredOrders.get(position);
         ActivityBinding binding = secondHolder.binding;
         // The adapter is read back through the holder, which onCreateViewHolder created with this
         // adapter.
         PurchaseOrderAdapter adapter = secondHolder.adapter;
         CurrencyInfo info = adapter.currencyInfo;
         // Updates the order's currency info object in place, so the new format stays on the order
         // after the row is bound.
         if (info != null) {
            order.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(info);
         }

         TextView poNumberView = (MaterialTextView) binding.poNumberView;
         MaterialButton statusButton = (MaterialButton) binding.statusButton;
         MaterialTextView deliveryView = (MaterialTextView) binding.deliveryInView;
         poNumberView.setText(order.getPurchaseOrderInfo().getNumber());
         ((MaterialTextView) binding.amountView)
               .setText(AmountFormatter.format(adapter.formatter, order.getTotalAmount(), order.getBusinessInfo().getCurrencyInfo()));
         TextView orderDateView = (MaterialTextView) binding.orderDateView;
         long orderDate = order.getPurchaseOrderInfo().getOrderDate();
         orderDateView.setText(DateFormatter.format(order.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), orderDate));
         TextView vendorView = (MaterialTextView) binding.vendorView;
         String vendorName = order.getVendorInfo().getVendorName();
         // A blank vendor name shows the placeholder instead of an empty field.
         vendorView.setText(vendorName.length() == 0 ? Placeholders.emptyValue() : vendorName);
         // Reset on every bind because a recycled view may have been hidden by an earlier
         // cancelled row with no delivery date.
         deliveryView.setVisibility(View.VISIBLE);
         PurchaseOrderStatus status = order.getPurchaseOrderStatus();
         switch (status) {
            case PENDING:
               // A delivery date of zero or less counts as not set and leads to the "no delivery
               // date" text further down.
               if (order.getPurchaseOrderInfo().getDeliveryDate() > 0L) {
                  // Counted from the day the adapter was built to the delivery date: zero or more
                  // means the date is today or still ahead, and less than zero means it has
                  // passed.
                  long daysLeft = DateFormatter.daysBetween(adapter.today, order.getPurchaseOrderInfo().getDeliveryDate());
                  if (daysLeft >= 0L) {
                     statusButton.setText(R.string.text_pending);
                     statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPending));
                     statusButton.setTextColor(adapter.colorPendingText);
                     deliveryView.setTextColor(adapter.colorPendingText);
                     // For example, 0 shows the today text, 1 shows the next-day text, and 5
                     // builds textDeliveryIn + " 5 " + textDays.
                     if (daysLeft == 0L) {
                        deliveryView.setText(adapter.textDeliveryToday);
                     } else if (daysLeft == 1L) {
                        deliveryView.setText(adapter.textDeliveryNextDay);
                     } else {
                        String deliveryIn = adapter.textDeliveryIn;
                        String daysPart = " " + daysLeft + " ";
                        deliveryView.setText(deliveryIn + daysPart + adapter.textDays);
                     }
                     break;
                  }

                  // Reached only when daysLeft is negative, so the order shows as delayed even
                  // though its stored status is still PENDING.
                  statusButton.setText(adapter.textDelayed);
                  deliveryView.setTextColor(adapter.colorDelayedText);
                  statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorDelayed));
                  statusButton.setTextColor(adapter.colorDelayedText);
                  // The sign is flipped so the text shows a positive count; for example, -3 gives
                  // textDelayed + " - 3 " + textDays.
                  String daysPart = -daysLeft + " ";
                  deliveryView.setText(adapter.textDelayed + " - " + daysPart + adapter.textDays);
                  break;
               }

               // Pending with no delivery date: pending colours on the button, and the delivery
               // line uses the theme's on-background colour.
               statusButton.setText(R.string.text_pending);
               statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPending));
               statusButton.setTextColor(adapter.colorPendingText);
               deliveryView.setText(adapter.textNoDeliveryDate);
               deliveryView.setTextColor(adapter.colorOnBackground);
               break;
            // Completed orders ignore the delivery date and always show the fulfilled text.
            case COMPLETED:
               statusButton.setText(adapter.textCompleted);
               statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorCompleted));
               statusButton.setTextColor(adapter.colorCompletedText);
               deliveryView.setText(adapter.textFulfilled);
               deliveryView.setTextColor(adapter.colorCompletedText);
               break;
            case CANCELLED:
               statusButton.setText(R.string.text_cancel);
               statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorCancel));
               statusButton.setTextColor(adapter.colorCancelText);
               // A cancelled order keeps its delivery line only when a delivery date was set;
               // otherwise the line is removed from the layout with GONE.
               if (order.getPurchaseOrderInfo().getDeliveryDate() > 0L) {
                  deliveryView.setVisibility(View.VISIBLE);
                  deliveryView.setText(adapter.textCancelled);
               } else {
                  deliveryView.setVisibility(View.GONE);
               }

               deliveryView.setTextColor(adapter.colorCancel);
               deliveryView.setTextColor(adapter.colorCancelText);
               break;
         }

      } else {
         // First-layout branch. It has the same checks as above but tests the missing date and the
         // past date first and returns early from each.
         CardClickViewHolder orderHolder = (CardClickViewHolder) holder;
         PurchaseOrder order = (PurchaseOrder) this.filteredOrders.get(position);
         PurchaseOrderBinding binding = orderHolder.binding;
         PurchaseOrderAdapter adapter = orderHolder.listener;
         CurrencyInfo info = adapter.currencyInfo;
         if (info != null) {
            order.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(info);
         }

         TextView poNumberView = (MaterialTextView) binding.poNumberView;
         MaterialButton statusButton = (MaterialButton) binding.statusButton;
         MaterialTextView deliveryView = (MaterialTextView) binding.deliveryInView;
         poNumberView.setText(order.getPurchaseOrderInfo().getNumber());
         ((MaterialTextView) binding.amountView)
               .setText(AmountFormatter.format(adapter.formatter, order.getTotalAmount(), order.getBusinessInfo().getCurrencyInfo()));
         TextView orderDateView = (MaterialTextView) binding.orderDateView;
         long orderDate = order.getPurchaseOrderInfo().getOrderDate();
         orderDateView.setText(DateFormatter.format(order.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), orderDate));
         TextView vendorView = (MaterialTextView) binding.vendorView;
         String vendorName = order.getVendorInfo().getVendorName();
         vendorView.setText(vendorName.length() == 0 ? Placeholders.emptyValue() : vendorName);
         deliveryView.setVisibility(View.VISIBLE);
         PurchaseOrderStatus status = order.getPurchaseOrderStatus();
         switch (status) {
            case PENDING:
               // Zero or negative means no delivery date, the same rule as in the second-layout
               // branch.
               if (order.getPurchaseOrderInfo().getDeliveryDate() <= 0L) {
                  statusButton.setText(R.string.text_pending);
                  statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPending));
                  statusButton.setTextColor(adapter.colorPendingText);
                  deliveryView.setText(adapter.textNoDeliveryDate);
                  deliveryView.setTextColor(adapter.colorOnBackground);
                  break;
               }

               long daysLeft = DateFormatter.daysBetween(adapter.today, order.getPurchaseOrderInfo().getDeliveryDate());
               // A past delivery date shows as delayed. For example, -2 gives textDelayed + " - 2
               // " + textDays.
               if (daysLeft < 0L) {
                  statusButton.setText(adapter.textDelayed);
                  deliveryView.setTextColor(adapter.colorDelayedText);
                  statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorDelayed));
                  statusButton.setTextColor(adapter.colorDelayedText);
                  String daysPart = -daysLeft + " ";
                  deliveryView.setText(adapter.textDelayed + " - " + daysPart + adapter.textDays);
                  break;
               }

               // From here daysLeft is zero or more, so the pending colours apply and only the
               // wording depends on the count.
               statusButton.setText(R.string.text_pending);
               statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPending));
               statusButton.setTextColor(adapter.colorPendingText);
               deliveryView.setTextColor(adapter.colorPendingText);
               if (daysLeft == 0L) {
                  deliveryView.setText(adapter.textDeliveryToday);
               } else if (daysLeft == 1L) {
                  deliveryView.setText(adapter.textDeliveryNextDay);
               } else {
                  String deliveryIn = adapter.textDeliveryIn;
                  String daysPart = " " + daysLeft + " ";
                  deliveryView.setText(deliveryIn + daysPart + adapter.textDays);
               }
               break;
            case COMPLETED:
               statusButton.setText(adapter.textCompleted);
               statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorCompleted));
               statusButton.setTextColor(adapter.colorCompletedText);
               deliveryView.setText(adapter.textFulfilled);
               deliveryView.setTextColor(adapter.colorCompletedText);
               break;
            case CANCELLED:
               // Same cancelled handling as the second layout: the line is visible only when a
               // delivery date is set.
               statusButton.setText(R.string.text_cancel);
               statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorCancel));
               statusButton.setTextColor(adapter.colorCancelText);
               if (order.getPurchaseOrderInfo().getDeliveryDate() > 0L) {
                  deliveryView.setVisibility(View.VISIBLE);
                  deliveryView.setText(adapter.textCancelled);
               } else {
                  deliveryView.setVisibility(View.GONE);
               }

               deliveryView.setTextColor(adapter.colorCancel);
               deliveryView.setTextColor(adapter.colorCancelText);
               break;
         }

      }
   }

   @Override
   public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Starts as tvVendor. It is replaced only when an earlier lookup fails, so if every view but
      // the vendor view is found, the error names tvVendor.
      int missingId = R.id.tvVendor;
      // Both layouts must contain the same six child IDs. The lookups run in a fixed order, and
      // the first one that is missing stops the chain.
      if (viewType == this.typeSecond) {
         View view = FileNameHelper.inflate(parent, R.layout.layout_purchase_order_second, parent, false);
         MaterialTextView deliveryInView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvDeliveryIn);
         if (deliveryInView != null) {
            MaterialTextView orderDateView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvOrderDate);
            if (orderDateView != null) {
               MaterialTextView amountView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvPOAmount);
               if (amountView != null) {
                  MaterialButton statusButton = (MaterialButton) ViewLookup.findChild(view, R.id.tvPOStatus);
                  if (statusButton != null) {
                     MaterialTextView poNumberView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvPoNo);
                     if (poNumberView != null) {
                        MaterialTextView vendorView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvVendor);
                        if (vendorView != null) {
                           // The inflated root is cast to MaterialCardView, so the layout's root
                           // element must be one.
                           ActivityBinding binding = new ActivityBinding((MaterialCardView) view, deliveryInView, orderDateView,
                                 amountView, statusButton, poNumberView, vendorView, 4);
                           return new SecondOrderViewHolder(this, binding);
                        }
                     } else {
                        missingId = R.id.tvPoNo;
                     }
                  } else {
                     missingId = R.id.tvPOStatus;
                  }
               } else {
                  missingId = R.id.tvPOAmount;
               }
            } else {
               missingId = R.id.tvOrderDate;
            }
         } else {
            missingId = R.id.tvDeliveryIn;
         }
         // Names the missing view by its resource name. The null return after it is reached only
         // if raise returns normally.
         ErrorHelper.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         return null;
      }
      // Any view type other than typeSecond builds the first layout.
      View view = FileNameHelper.inflate(parent, R.layout.layout_purchase_order, parent, false);
      MaterialTextView deliveryInView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvDeliveryIn);
      if (deliveryInView != null) {
         MaterialTextView orderDateView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvOrderDate);
         if (orderDateView != null) {
            MaterialTextView amountView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvPOAmount);
            if (amountView != null) {
               MaterialButton statusButton = (MaterialButton) ViewLookup.findChild(view, R.id.tvPOStatus);
               if (statusButton != null) {
                  MaterialTextView poNumberView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvPoNo);
                  if (poNumberView != null) {
                     MaterialTextView vendorView = (MaterialTextView) ViewLookup.findChild(view, R.id.tvVendor);
                     if (vendorView != null) {
                        // Built with the holder's adapter set to this, which onBindViewHolder
                        // later reads through orderHolder.listener.
                        PurchaseOrderBinding binding = new PurchaseOrderBinding((MaterialCardView) view, deliveryInView,
                              orderDateView, amountView, statusButton, poNumberView, vendorView);
                        return new CardClickViewHolder(this, binding);
                     }
                  } else {
                     missingId = R.id.tvPoNo;
                  }
               } else {
                  missingId = R.id.tvPOStatus;
               }
            } else {
               missingId = R.id.tvPOAmount;
            }
         } else {
            missingId = R.id.tvOrderDate;
         }
      } else {
         missingId = R.id.tvDeliveryIn;
      }
      ErrorHelper.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   /**
    * query must not be null, since its length is read. Both lists are first refilled with the full
    * set of orders.
    */
   public final void updateList(String query, List orders) {
      this.allOrders.clear();
      this.filteredOrders.clear();
      this.allOrders.addAll(orders);
      this.filteredOrders.addAll(orders);
      // An empty query shows everything at once. Otherwise a MultiFilter runs the query; Android
      // filters finish asynchronously, so the display refresh for that case is left to the filter.
      if (query.length() == 0) {
         this.notifyDataSetChanged();
      } else {
         (new MultiFilter(this, 4)).filter(query);
      }

   }

   /**
    * Position refers to filteredOrders, so it must be below getItemCount, or the list throws
    * IndexOutOfBoundsException.
    */
   public final PurchaseOrder getItem(int position) {
      return (PurchaseOrder) this.filteredOrders.get(position);
   }

   /**
    * Records the clicked order on the host before doing anything, so the host's openOrder or
    * dialog works with that order.
    */
   public final void onItemClick(View view, int position) {
      int type = this.hostType;
      IntentHandler currentHost = this.host;
      switch (type) {
         // hostType 0: tapping the status button only shows a toast saying editing is disabled,
         // and any other view opens the order.
         case 0: {
            BusinessListActivity fragment = (BusinessListActivity) currentHost;
            fragment.selectedOrder = getItem(position);
            if (view.getId() == R.id.tvPOStatus) {
               ActionHandler activity = (ActionHandler) fragment.requireActivity();
               String message = fragment.getString(R.string.text_edit_disabled_order);
               Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
               fragment.openOrder();
            }
            return;
         }
         // Any other hostType: tapping the status button opens PurchaseOrderDialog with a
         // StatusChangeCallback that holds the order, host, adapter and position, and any other
         // view opens the order.
         default: {
            OrdersFragment fragment = (OrdersFragment) currentHost;
            fragment.selectedOrder = getItem(position);
            if (view.getId() == R.id.tvPOStatus) {
               PurchaseOrder order = fragment.selectedOrder;
               // The selected order was just set from getItem, and this check keeps a null entry
               // from reaching the dialog.
               if (order != null) {
                  new PurchaseOrderDialog(fragment.requireActivity(), order, new StatusChangeCallback(order, fragment, this, position)).show();
               }
            } else {
               fragment.openOrder();
            }
            return;
         }
      }
   }

   /**
    * Both branches resolve a TemplateViewModel, load the template of the order's business and
    * observe the result with the host fragment as lifecycle owner. Only the producer argument, the
    * observer class and the ObserverAdapter argument differ.
    */
   public final void onItemAction(View view, int position) {
      int type = this.hostType;
      // NONE gives the lazy owner no synchronization; it is created and read here on the calling
      // thread only.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      IntentHandler currentHost = this.host;
      HasDefaultViewModelProviderFactory factoryOwner = null;
      switch (type) {
         case 0: {
            BusinessListActivity fragment = (BusinessListActivity) currentHost;
            fragment.selectedOrder = getItem(position);
            // Reads the order through the host's adapter field at the same position, so the host
            // must hold this adapter or one with the same rows.
            PurchaseOrderAdapter adapter = fragment.adapter;
            PurchaseOrder order = adapter.getItem(position);
            DocumentExporter exporter = new DocumentExporter(new LoadingDialog(fragment.requireContext()), fragment);
            // The lazy value is the ViewModelStoreOwner whose store keeps the view model; it is
            // read three times below for the store, the factory and the extras.
            FragmentProducer ownerProducer = new FragmentProducer(0, fragment);
            Lazy lazyOwner = LazyKt.lazy(mode, ownerProducer);
            KClass modelClass = Reflection.getOrCreateKotlinClass(TemplateViewModel.class);
            // resolve store, factory and extras the same way a viewModels() delegate does
            ViewModelStore store = ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
            HasDefaultViewModelProviderFactory ownerWithFactory;
            // Uses the owner's default factory when it offers one and it is not null; otherwise it
            // falls back to the fragment's default factory.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
               ownerWithFactory = null;
            }
            ViewModelProvider.Factory factory;
            if (ownerWithFactory == null || (factory = ownerWithFactory.getDefaultViewModelProviderFactory()) == null) {
               factory = fragment.getDefaultViewModelProviderFactory();
            }
            ViewModelStoreOwner extrasOwner = (ViewModelStoreOwner) lazyOwner.getValue();
            // Creation extras come from the same owner when it provides defaults, and are empty
            // otherwise.
            if (extrasOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) extrasOwner;
            }
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = CreationExtras.Empty.INSTANCE;
            }
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            String qualifiedName = modelClass.getQualifiedName();
            // getQualifiedName is null only for local and anonymous classes, which cannot be used
            // as view models here.
            if (qualifiedName != null) {
               // The key follows ViewModelProvider's default-key format, so this lookup gets the
               // same instance as a plain get(TemplateViewModel.class) on the same store.
               ObservableData templateData = ((TemplateViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TemplateViewModel.class))
                     .loadTemplate(order.getBusinessInfo().getTemplate());
               TemplateObserver observer = new TemplateObserver(fragment, items, order, exporter, 0);
               // Observation is tied to the fragment's lifecycle, so the observer stops receiving
               // updates once the fragment is destroyed.
               templateData.observe(fragment, new ObserverAdapter(0, observer));
            } else {
               ErrorUtils.raise("Local and anonymous classes can not be ViewModels");
            }
            return;
         }
         default: {
            OrdersFragment fragment = (OrdersFragment) currentHost;
            fragment.selectedOrder = getItem(position);
            PurchaseOrderAdapter adapter = fragment.adapter;
            PurchaseOrder order = adapter.getItem(position);
            DocumentExporter exporter = new DocumentExporter(new LoadingDialog(fragment.requireContext()), fragment);
            // Same lookup as the hostType 0 branch, but the owner producer is built with 1 and the
            // open-orders observer is used.
            FragmentProducer ownerProducer = new FragmentProducer(1, fragment);
            Lazy lazyOwner = LazyKt.lazy(mode, ownerProducer);
            KClass modelClass = Reflection.getOrCreateKotlinClass(TemplateViewModel.class);
            // The business ID and the row position are captured here for OpenOrderTemplateObserver
            // along with the order and the exporter.
            long businessId = order.getBusinessInfo().getBusinessId();
            // resolve store, factory and extras the same way a viewModels() delegate does
            ViewModelStore store = ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
            HasDefaultViewModelProviderFactory ownerWithFactory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
               ownerWithFactory = null;
            }
            ViewModelProvider.Factory factory;
            if (ownerWithFactory == null || (factory = ownerWithFactory.getDefaultViewModelProviderFactory()) == null) {
               factory = fragment.getDefaultViewModelProviderFactory();
            }
            ViewModelStoreOwner extrasOwner = (ViewModelStoreOwner) lazyOwner.getValue();
            if (extrasOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) extrasOwner;
            }
            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = CreationExtras.Empty.INSTANCE;
            }
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName != null) {
               ObservableData templateData = ((TemplateViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TemplateViewModel.class))
                     .loadTemplate(order.getBusinessInfo().getTemplate());
               OpenOrderTemplateObserver observer = new OpenOrderTemplateObserver(fragment, items, order, exporter, position, businessId);
               templateData.observe(fragment, new ObserverAdapter(23, observer));
            } else {
               ErrorUtils.raise("Local and anonymous classes can not be ViewModels");
            }
            return;
         }
      }
   }

   /**
    * Removes the row from filteredOrders only, leaving allOrders unchanged, and notifies the
    * single removal so the RecyclerView shifts the rows that follow; position must be valid in
    * filteredOrders.
    */
   public final void removeAt(int position) {
      this.filteredOrders.remove(position);
      this.notifyItemRemoved(position);
   }
}
