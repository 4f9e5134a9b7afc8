/*
 * Backs the currency picker's list. currencies keeps the full set, displayed holds the rows now
 * shown, and the filter from getFilter narrows the shown rows. selectedIndex points into displayed
 * and is recomputed only by selectCurrency. After displayed changes, selectCurrency must run
 * again, or the bold row lands on the wrong currency.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The currency list of the currency picker: all currencies, the ones matching the search
 * (MultiFilter type 1: country code, country or currency code starting with the query) and the
 * selected one, shown in bold. A tap hands the currency to onPick.
 */
public final class CurrencyListSource extends RecyclerView.Adapter<CurrencyListSource.CurrencyHolder> implements Filterable {
    /**
     * Filled once in the constructor; nothing in this class changes it afterwards.
     */
    public final ArrayList<CurrencyInfo> currencies = new ArrayList<>();
    public final ArrayList<CurrencyInfo> displayed = new ArrayList<>();
    /** Index in displayed of the selected currency, -1 when it is filtered out. */
    public int selectedIndex = -1;
    /** The selected currency. */
    public CurrencyInfo currencyInfo;
    /**
     * Held as a plain Object and handed to ObserverAdapter.deliver together with the tapped
     * currency.
     */
    public final Object onPick;

    /**
     * selected must be non-null whenever all is non-empty, because selectCurrency reads its codes.
     * With an empty list the loop never runs.
     */
    public CurrencyListSource(List<CurrencyInfo> all, CurrencyInfo selected, Object onPick) {
        this.currencies.addAll(all);
        this.displayed.addAll(all);
        this.currencyInfo = selected;
        this.onPick = onPick;
        selectCurrency(selected);
    }

    /** Marks currency (matched by country and currency code) as the selected one, if shown. */
    public final void selectCurrency(CurrencyInfo currency) {
        selectedIndex = -1;
        for (int i = 0; i < displayed.size(); i++) {
            CurrencyInfo candidate = displayed.get(i);
            // A match needs both codes equal, so countries that share a currency code, e.g. euro
            // countries, stay distinct rows.
            if (candidate.getCurrencyCode().equals(currency.getCurrencyCode()) && candidate.getCountryCode().equals(currency.getCountryCode())) {
                selectedIndex = i;
                break;
            }
        }
        // Refreshes the whole list so both the old and the new bold rows are redrawn.
        refresh();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter object on each call.
        return new MultiFilter(this, 1);
    }

    @Override
    public int getItemCount() {
        return displayed.size();
    }

    @Override
    public CurrencyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new CurrencyHolder((TextView) view);
    }

    @Override
    public void onBindViewHolder(CurrencyHolder holder, int position) {
        CurrencyInfo currency = displayed.get(position);
        // Row text is the country, then the code and symbol in brackets, e.g. United States (USD
        // $).
        holder.text.setText(currency.getCurrencyCountry() + " (" + currency.getCurrencyCode() + " " + currency.getCurrencySymbol() + ")");
        holder.text.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setOnClickListener(view -> {
            // The position is read again at tap time rather than captured when the row is bound,
            // so a row that has moved still maps to the right currency. A tap that gets
            // NO_POSITION, as during removal, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                // A tap sets currencyInfo but leaves selectedIndex and the bold row unchanged.
                currencyInfo = displayed.get(at);
                ObserverAdapter.deliver(onPick, currencyInfo);
            }
        });
    }

    /** One currency row. */
    public static final class CurrencyHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CurrencyHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
