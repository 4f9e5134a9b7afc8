/*
 * Builds, but does not show, a dialog that filters purchase orders. It inflates the layout and
 * checks that each required child view exists. It copies the date range, vendor and currency code
 * from the given filter into mutable fields, fills the vendor and currency dropdowns, each ending
 * in an "all" entry, and shows any stored dates in the currency's date pattern. The item-click,
 * date-click and Apply listeners all receive this builder, so those fields hold the selection the
 * user is editing; the Apply listener also gets the original filter and the action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

  public final class FilterDialogBuilder {
      public final ActionHandler context;
      public final BindingHolder binding;
      public final AlertDialogBuilder dialogBuilder;
      public final androidx.appcompat.app.AlertDialog dialog;
      public final CurrencyInfo currency;
      /**
       * The dates are timestamps. A value of 0 or less counts as unset, and the matching field is
       * then left blank.
       */
      public long orderDateTo;
      public long orderDateFrom;
      /**
       * Must not be null, because the constructor calls length() on it. An empty value selects the
       * trailing "all" entry. currencyCode follows the same rule, but only when currencyCodes is
       * non-null.
       */
      public String vendorName;
      public String currencyCode;

      public FilterDialogBuilder(
          final ActionHandler context,
          final PurchaseOrderFilter filter,
          final CurrencyInfo currency,
          final ArrayList vendorNames,
          List currencyCodes,
          final ActionFunction action) {
          // getClass() is called only to make a null filter or currency throw NullPointerException
          // right away.
          filter.getClass();
          currency.getClass();
          this.context = context;
          this.currency = currency;
          final LayoutInflater inflater = LayoutInflater.from(context);
          final View view = inflater.inflate(R.layout.dialog_filter, null, false);
          // Each view lookup below follows the same steps: a missing view reports its resource
          // name through BindingErrors, and the throw null after it still ends the constructor
          // with a NullPointerException if that helper returns.
          final int id1 = R.id.llDiscount;
          final LinearLayout linearLayout =
              (LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.llDiscount);
          if (linearLayout == null) {
              BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
              throw null;
          }
          final int id2 = R.id.tilCurrencyFilter;
          final TextInputLayout tilCurrencyFilter =
              (TextInputLayout) ViewBindingUtils.findChildViewById(view, R.id.tilCurrencyFilter);
          if (tilCurrencyFilter == null) {
              BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
              throw null;
          }
          final int id3 = R.id.tvCurrency;
          final MaterialAutoCompleteTextView currencyAutoComplete =
              (MaterialAutoCompleteTextView) ViewBindingUtils.findChildViewById(view, R.id.tvCurrency);
          if (currencyAutoComplete == null) {
              BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id3)));
              throw null;
          }
          final int id4 = R.id.tvOrderDateFrom;
          final TextInputEditText orderDateFromInput =
              (TextInputEditText) ViewBindingUtils.findChildViewById(view, R.id.tvOrderDateFrom);
          if (orderDateFromInput == null) {
              BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id4)));
              throw null;
          }
          final int id5 = R.id.tvOrderDateTo;
          final TextInputEditText orderDateToInput =
              (TextInputEditText) ViewBindingUtils.findChildViewById(view, R.id.tvOrderDateTo);
          if (orderDateToInput == null) {
              BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id5)));
              throw null;
          }
          final int id6 = R.id.tvVendorName;
          final MaterialAutoCompleteTextView vendorNameAutoComplete =
              (MaterialAutoCompleteTextView) ViewBindingUtils.findChildViewById(view, R.id.tvVendorName);
          if (vendorNameAutoComplete == null) {
              BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id6)));
              throw null;
          }
          // The root of the inflated layout must be a LinearLayout, or this cast throws
          // ClassCastException.
          final LinearLayout root = (LinearLayout) view;
          this.binding =
              new BindingHolder(
                  root, tilCurrencyFilter, currencyAutoComplete, orderDateFromInput, orderDateToInput, vendorNameAutoComplete);
          dialogBuilder = new AlertDialogBuilder(context, R.style.MaterialAlertDialogTheme);
          orderDateTo = filter.getCreateDateTo();
          this.orderDateFrom = filter.getCreatedDateFrom();
          vendorName = filter.getVendorName();
          this.currencyCode = filter.getCurrencyCode();
          ((DialogParams) dialogBuilder.params).view = root;
          // When no currency list is given, the whole currency field is hidden and its dropdown is
          // never filled.
          tilCurrencyFilter.setVisibility((currencyCodes != null) ? View.VISIBLE : View.GONE);
          // The "all" label is appended, so it is always the last item, at index list.size() - 1.
          final List list =
              CollectionUtilsKt.plus(
                  vendorNames, ArrayUtils.singletonListOf(FilterLabels.getAllLabel()));
          // The display copy swaps empty vendor names for the empty label. The click listener
          // below gets the unchanged list, so if vendor "" is at index 0, the dropdown shows the
          // empty label there while the list passed to the listener still holds "".
          final ArrayList list1 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));

          for (String s : (List<String>) list) {
              if (s.length() == 0) {
                  s = FilterLabels.getEmptyLabel();
              }
              list1.add(s);
          }

          vendorNameAutoComplete.setSimpleItems(
              (String[]) list1.toArray(new String[0]));
          vendorNameAutoComplete.setOnItemClickListener(
              new AutoCompleteItemListener(
                  this, list, 1));
          // An empty stored vendor preselects the "all" entry, the last of the list.
          if (this.vendorName.length() <= 0) {
              // With false as the second argument, setText fills the field without running the
              // dropdown's filtering.
              vendorNameAutoComplete.setText((CharSequence) list.get(list.size() - 1), false);
          } else {
              vendorNameAutoComplete.setText(this.vendorName, false);
          }

          if (currencyCodes != null) {
              // Unlike the vendor list, the currency "all" entry is taken from the text_all string
              // resource, and empty codes are not relabelled.
              final List list2 =
                  CollectionUtilsKt.plus(
                      currencyCodes, ArrayUtils.singletonListOf(
                          this.context.getString(R.string.text_all)));
              final MaterialAutoCompleteTextView currencyView =
                  (MaterialAutoCompleteTextView) this.binding.currencyView;
                  currencyView.setSimpleItems(
                      (String[]) list2.toArray(new String[0]));
                  currencyView.setOnItemClickListener(
                      new AutoCompleteItemListener(
                          this, list2, 0));
                  // Follows the same preselection rule as the vendor field: an empty code shows
                  // the last "all" entry.
                  if (this.currencyCode.length() <= 0) {
                      currencyView.setText((CharSequence) list2.get(list2.size() - 1), false);
                  } else {
                      currencyView.setText(this.currencyCode, false);
                  }
          }

          // The from-date is formatted here directly. The to-date goes through updateDateToField,
          // which uses the same pattern.
          final long orderDateFrom = this.orderDateFrom;
          if (orderDateFrom > 0L) {
              ((TextInputEditText) this.binding.orderDateFromView).setText(
                  DateFormatter.format(
                      this.currency.getDateFormatPattern(), orderDateFrom));
          }

          if (this.orderDateTo > 0L) {
              this.updateDateToField();
          }

          dialogBuilder.setTitle(R.string.text_filter_by);
          dialogBuilder.setPositiveButton(R.string.text_apply, new ApplyFilterListener(filter, this, action));
          dialogBuilder.setNegativeButton(R.string.text_cancel, new CancelFilterListener());
          final androidx.appcompat.app.AlertDialog createdDialog = dialogBuilder.create();
          // The window size is set only if a window and its attributes exist. Width -1 is
          // MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the screen width and
          // fits its content in height.
          final Window window = createdDialog.getWindow();
          if (window != null) {
              final WindowManager.LayoutParams attributes = window.getAttributes();
              if (attributes != null) {
                  attributes.width = -1;
                  attributes.height = -2;
              }

              window.setAttributes(attributes);
          }

          // The date fields get listener kinds 0 for "from" and 1 for "to". The dialog is assigned
          // first, so it already exists when a listener runs.
          dialog = createdDialog;
          ((TextInputEditText) this.binding.orderDateFromView).setOnClickListener(
              new DatePickerClickListener(this, 0));
          ((TextInputEditText) this.binding.orderDateToView).setOnClickListener(
              new DatePickerClickListener(this, 1));
      }

      /**
       * Writes orderDateTo into the to-date field in the currency's date pattern. Unlike the
       * constructor, it does not check that the value is positive, so a caller that needs that
       * check must make it.
       */
      public final void updateDateToField() {
          final TextView dateToView = (TextView) ((TextInputEditText) this.binding.orderDateToView);
          final String pattern = this.currency.getDateFormatPattern();
          final long dateTo = this.orderDateTo;
          dateToView.setText(DateFormatter.format(pattern, dateTo));
      }
  }
