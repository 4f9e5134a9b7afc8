/*
 * Handles one callback for a list row or a screen, choosing the case by the type code given at
 * construction. The cases cover edit and delete menu actions for client, item, recipient, vendor,
 * note, tax and terms lists. They also save an edited note, tax or terms entry, and apply a chosen
 * date range to one of four report screens. Each case casts owner and arg to the types it expects,
 * so a type code paired with the wrong owner or argument fails with a ClassCastException. List
 * cases 3, 11 and 14 build a listener of type 2, 10 and 13 for the dialog they open, passing the
 * same position.
 */
package unnamed

import android.view.MenuItem
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import com.galvenix.purchaseorderapp.ui.client.ClientActivity
import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity
import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.util.Calendar

/**
 * position is the row index into the owner's list in the list and save cases, and the last value
 * given to ReportFilter in the report cases. type selects the branch in invoke. owner is cast
 * separately in each branch.
 */
class MenuActionListener(private val position: Int,private val type:Int,private val owner:Any) : ActionFunction {
    /**
     * arg is a MenuItem in the menu cases, the edited entity in the save cases, and a nullable
     * DateRangeSelection in the report cases. The result is Unit in every case.
     */
    override fun invoke(arg: Any?): Any? {
        when(type){
            // Client list row: edit passes the row to the activity's view model editor, and delete
            // goes through DeleteConfirmedAction with code 0.
            0->{
                val adapter=owner as ClientFilterSource
                val activity:ClientActivity=(adapter.activity as ClientActivity)
                val item=arg as MenuItem
                when (item.itemId) {
                    R.id.action_edit -> {
                        // The row is read from adapter.items when invoke runs, not when the
                        // listener is built. If the list has shrunk so that position is past its
                        // end, the read throws.
                        val clientToUpdate = adapter.items[position] as Client
                        activity.getViewModel().openClientEditor(clientToUpdate)
                    }

                    R.id.action_delete -> {
                        val client = adapter.items[position] as Client
                        DeleteConfirmedAction(activity, client, position, 0).confirm()
                    }
                }

            }


            // Item list row: edit stores position in the listener's selectedCount before calling
            // edit(true), so the index is already set when edit runs. Delete passes the Item row
            // with code 1.
            1->{
                val adapter=owner as ItemSelectionAdapter
                val fragment=adapter.getListener()
                val item=arg as MenuItem
                when (item.itemId) {
                    R.id.action_edit -> {
                        fragment.selectedCount=position
                        fragment.getListViewModel().edit(true)
                    }

                    R.id.action_delete -> {
                        val selected = adapter.items[position] as Item
                        DeleteConfirmedAction(fragment, selected, position, 1).confirm()
                    }
                }

            }

            // Save callback for a note edited from NoteActivity: a copy with isSelected false is
            // sent to edit. The returned result is observed with the activity as lifecycle owner,
            // through ForwardingObserver code 19 and handler code 2.
            2->{
                val activity=owner as NoteActivity
                val note=arg as Notes
                // The timestamp is written to the passed note before it is copied. That way both
                // the copy sent to edit and the note given to EditResultHandler carry the new
                // updatedOn.
                note.updatedOn = Calendar.getInstance().timeInMillis
                (activity.viewModel.value as NoteViewModel).edit(note.copy(isSelected = false))
                    .observe(activity, ForwardingObserver(19, EditResultHandler(activity, position, note, 2)))
            }

            // Note list row: both actions first check that the activity is neither finishing nor
            // destroyed, so nothing starts on a closing screen. Edit opens FilterDialogBinding
            // with a type 2 listener, which saves the note at this position when invoked.
            3->{
                val adapter=owner as TaxListAdapter
                // This case casts getListener() to NoteActivity. Case 11 casts the same adapter
                // type to TaxActivity, and case 14 casts it to TermsConditionsActivity, so the
                // adapter must be paired with the matching type code.
                val tax =adapter.getListener() as NoteActivity
                val item=arg as MenuItem
                when (item.itemId) {
                    R.id.action_edit -> {
                        val notes = adapter.data[position] as Notes
                        if(!tax.isFinishing && !tax.isDestroyed) {
                            FilterDialogBinding(
                                tax, false, notes,
                                MenuActionListener(position, 2, tax)
                            ).show()
                        }
                    }

                    R.id.action_delete -> {
                        if(!tax.isFinishing && !tax.isDestroyed) {
                            DeleteTask(
                                tax,
                                position
                            ).run()
                        }                    }
                }

            }

            // Same steps as case 2, but for NoteSelectActivity, with observer code 20 and handler
            // code 4.
            4->{
                val activity=owner as NoteSelectActivity
                val note=arg as Notes
                note.updatedOn = Calendar.getInstance().timeInMillis
                (activity.viewModel.value as NoteViewModel).edit(note.copy(isSelected = false))
                    .observe(activity, ForwardingObserver(20, EditResultHandler(activity, position, note, 4)))
            }



            // Items report: a non-null range refilters using its start and end, the business
            // currency code and position. It then shows the range formatted with the business date
            // pattern. A null range puts back the text saved from the last applied range.
            5->{
                val tax =owner as PurchasesByItemsActivity
                val tr=arg as DateRangeSelection?
                if(tr!=null) {
                    tax.applyFilter(
                        ReportFilter(
                            tr.start,
                            tr.end,
                            tax.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    // Passing false as the second argument to setText sets the text without
                    // filtering the dropdown suggestions.
                    tax.binding.dateField.setText(
                        ReportViewModel.formatDateRange(
                            tr.start, tr.end,
                            tax.business.currencyInfo.dateFormatPattern
                        ), false
                    )
                    // The shown text is read back into reportDaysSelection so that a later null
                    // range can restore exactly this label.
                    tax.reportDaysSelection=tax.binding.dateField.text.toString()
                }else{
                    // With no range, the field returns to the last applied label. If no range was
                    // ever applied, it shows whatever reportDaysSelection started with.
                    tax.binding.dateField.setText(tax.reportDaysSelection,false)
                }

            }


            // Same flow for the time report, except that dateField is cast to
            // MaterialAutoCompleteTextView before each setText and read.
            6->{
                val tax =owner as PurchasesByTimeActivity
                val tr=arg as DateRangeSelection?
                if(tr!=null) {
                    tax.applyFilter(
                        ReportFilter(
                            tr.start,
                            tr.end,
                            tax.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    (tax.binding.dateField as MaterialAutoCompleteTextView).setText(
                        ReportViewModel.formatDateRange(
                            tr.start, tr.end,
                            tax.business.currencyInfo.dateFormatPattern
                        ), false
                    )
                    tax.reportDaysSelection=(tax.binding.dateField as MaterialAutoCompleteTextView).text.toString()
                }else{
                    (tax.binding.dateField as MaterialAutoCompleteTextView).setText(tax.reportDaysSelection,false)
                }

            }


            // Same flow for the vendor report: filter, show the formatted range, then save the
            // label for the null case.
            7->{
                val tax =owner as PurchasesByVendorActivity
                val tr=arg as DateRangeSelection?
                if(tr!=null) {
                    tax.applyFilter(
                        ReportFilter(
                            tr.start,
                            tr.end,
                            tax.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    tax.binding.dateField.setText(
                    ReportViewModel.formatDateRange(
                            tr.start, tr.end,
                            tax.business.currencyInfo.dateFormatPattern
                        ),false
                    )
                    tax.reportDaysSelection=tax.binding.dateField.text.toString()
                }else{
                    tax.binding.dateField.setText(tax.reportDaysSelection,false)
                }

            }



            // Same flow for the overall report, except that showLoading runs before the filter is
            // applied.
            8->{
                val tax =owner as PurchasesReportActivity
                val tr=arg as DateRangeSelection?
                if(tr!=null) {
                    tax.showLoading()
                    tax.applyFilter(
                        ReportFilter(
                            tr.start,
                            tr.end,
                            tax.business.currencyInfo.currencyCode,
                            position
                        )
                    )
                    tax.binding.dateField.setText(
                        ReportViewModel.formatDateRange(
                            tr.start, tr.end,
                            tax.business.currencyInfo.dateFormatPattern
                        ), false
                    )
                    tax.reportDaysSelection = tax.binding.dateField.text.toString()
                }else{
                    tax.binding.dateField.setText(tax.reportDaysSelection,false)
                }

            }



            // Recipient list row: works like case 0, but reads Recipient rows, edits through the
            // recipient view model, and passes code 2 to DeleteConfirmedAction.
            9->{
                val adapter=owner as ClientFilterSource
                val activity:RecipientActivity=(adapter.activity as RecipientActivity)
                val item=arg as MenuItem
                when (item.itemId) {
                    R.id.action_edit -> {
                        val recipientToUpdate = adapter.items[position] as Recipient
                        activity.getRecipientViewModel().editRecipient(recipientToUpdate)
                    }

                    R.id.action_delete -> {
                        val recipient = adapter.items[position] as Recipient
                        DeleteConfirmedAction(activity, recipient, position, 2).confirm()
                    }
                }

            }


            // Save callback for a tax edited in TaxActivity: same steps as case 2, but uses
            // ResultObserver code 8 and handler code 7.
            10->{
                val activity=owner as TaxActivity
                val tax=arg as Tax
                tax.updatedOn = Calendar.getInstance().timeInMillis
                (activity.taxViewModel.value as TaxViewModel).edit(tax.copy(isSelected = false))
                    .observe(activity, ResultObserver(8, EditResultHandler(activity, position, tax, 7)))
            }


            // Tax list row: edit builds a MultiFactory from the activity's taxEditViewModel value
            // and a type 10 listener. Delete runs DeleteTask only while the activity is neither
            // finishing nor destroyed.
            11->{
                val adapter=owner as TaxListAdapter
                val tax =adapter.getListener() as TaxActivity
                val item=arg as MenuItem
                when (item.itemId) {
                    R.id.action_edit -> {
                        val taxToUpdate = adapter.data[position] as Tax
                        // The cast to AmountFormatter fails if the view model holds anything else.
                        // The safe call on the dialog below makes a null dialog a no-op instead of
                        // a crash.
                        val dialogHandle= tax.taxEditViewModel.value as AmountFormatter
                        (MultiFactory(tax,false,taxToUpdate,dialogHandle,MenuActionListener(position,10,tax))
                            .dialog as android.app.Dialog?)?.show()
                    }

                    R.id.action_delete ->{
                        if(!tax.isFinishing && !tax.isDestroyed) {
                            DeleteTask(
                                tax,
                                position
                            ).run()
                        }
                    }
                }

            }



            // Save callback for TaxSelectActivity, using ResultObserver code 9 and handler code 9.
            12->{
                val activity=owner as TaxSelectActivity
                val tax=arg as Tax
                tax.updatedOn = Calendar.getInstance().timeInMillis
                (activity.taxViewModel.value as TaxViewModel).edit(tax.copy(isSelected = false))
                    .observe(activity, ResultObserver(9, EditResultHandler(activity, position, tax, 9)))
            }



            // Save callback for TermsConditionsActivity, using ResultObserver code 10 and handler
            // code 10.
            13->{
                val activity=owner as TermsConditionsActivity
                val tax=arg as TermsConditions
                tax.updatedOn = Calendar.getInstance().timeInMillis
                (activity.termsViewModel.value as TermsViewModel).edit(tax.copy(isSelected = false))
                    .observe(activity, ResultObserver(10, EditResultHandler(activity, position, tax, 10)))
            }


            // Terms list row: edit opens FilterDialogBinding with a type 13 listener and shows its
            // dialog only when it is non-null. Delete runs DeleteTask only while the activity is
            // neither finishing nor destroyed.
            14->{
                val adapter=owner as TaxListAdapter
                val tax =adapter.getListener() as TermsConditionsActivity
                val item=arg as MenuItem
                when (item.itemId) {
                    R.id.action_edit -> {
                        val notes = adapter.data[position] as TermsConditions
                        FilterDialogBinding(tax, false, notes,
                            MenuActionListener(position,13,tax)).dialog?.show()
                    }

                    R.id.action_delete -> {
                        if(!tax.isFinishing && !tax.isDestroyed) {
                        DeleteTask(tax,
                            position
                        ).run()
                        }
                    }
                }

            }


            // Save callback for TermsConditionsSelectActivity, using ResultObserver code 11 and
            // handler code 12.
            15->{
                val activity=owner as TermsConditionsSelectActivity
                val tax=arg as TermsConditions
                tax.updatedOn = Calendar.getInstance().timeInMillis
                (activity.termsViewModel.value as TermsViewModel).edit(tax.copy(isSelected = false))
                    .observe(activity, ResultObserver(11, EditResultHandler(activity, position, tax, 12)))
            }

            else->{
                // Every type code not matched above lands here, so any unknown code casts owner to
                // VendorListSource and treats the row as a vendor.
                val source=owner as VendorListSource
                val fragment=source.getFragment()
                val item=arg as MenuItem

                when (item.itemId) {
                    R.id.action_edit -> {
                        fragment.getVendorViewModel().openVendorEditor(source.items[position] as Vendor)
                    }

                    R.id.action_delete ->{
                        val vendor = source.items[position] as Vendor
                        // Unlike the client, item and recipient delete paths, this one also passes
                        // the list source, with code 3.
                        DeleteConfirmedAction(fragment, vendor, position, 3, source).confirm()
                    }
                }
            }
        }
        return Unit
    }
    }
