package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View model of the customise screen's colour palette: the colours offered (the
 * customize_color_palette array, "#RRGGBB" each) and the stops of the shade scale the seek bar
 * darkens them along (ratio 0 the colour itself, 1 black).
 */
public final class ColorPalletViewModel extends AndroidViewModel {
    public final ColorStops colorStops = new ColorStops(new float[]{0f, 1f});

    public ColorPalletViewModel(Application application) {
        super(application);
    }

    /** The palette's colours, in order. */
    public List<String> getColors() {
        String[] colors = getApplication().getResources().getStringArray(R.array.customize_color_palette);
        return new ArrayList<>(Arrays.asList(colors));
    }
}
