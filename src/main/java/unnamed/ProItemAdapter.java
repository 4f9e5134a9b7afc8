package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.galvenix.purchaseorderapp.data.models.others.ProItem;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

/**
 * Pages of the upgrade screen's feature carousel (layout item_pro_feature): one page per premium
 * feature, its picture and name; the first item (displayAllPro) stands for all of them and shows
 * the screen's heading. Two extra pages let the pager wrap around: page 0 repeats the last item
 * and the last page repeats the first, so the count is items + 2 and page p shows item p - 1.
 */
public final class ProItemAdapter extends PagerAdapter {
    public final Context context;
    public final List<ProItem> items;

    public ProItemAdapter(Context context, List<ProItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.isEmpty() ? 0 : items.size() + 2;
    }

    /** The item a page shows, wrapping the two extra pages around. */
    public ProItem itemAt(int position) {
        int size = items.size();
        if (position == 0) {
            return items.get(size - 1);
        }
        if (position == size + 1) {
            return items.get(0);
        }
        return items.get(position - 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_pro_feature, container, false);
        ProItem item = itemAt(position);
        ((ImageView) page.findViewById(R.id.ivFeature)).setImageResource(item.getImage());
        TextView text = page.findViewById(R.id.tvFeature);
        text.setText(item.getDisplayAllPro() ? context.getString(R.string.text_upgrade_title) : item.getText());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
