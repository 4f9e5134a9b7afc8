/*
 * Shows a grid of color swatches next to a vertical seek bar that darkens the chosen color, inside
 * a fragment that receives its swatch list and starting position through its arguments. onCreate
 * reads those arguments, onCreateView builds the binding, and onViewCreated uses both to set up
 * the swatch adapter, a 12-column grid and the seek bar. The static blend method maps the seek bar
 * position onto the view model's color stops, fading the base color toward black. The selection
 * hooks act only while the fragment is added and an adapter exists.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.custom.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

public final class ColorPaletteFragment extends BaseFragment {

    public ColorPalletsBinding binding;
    public ColorSwatchAdapter adapter;
    public ArrayList colorList;
    public int selectedPosition;
    public String selectedColor = "#FFFFFF";
    public final long animationDelayMillis = 200L;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MultiFactory viewModel;

    public ColorPaletteFragment() {
        // The view model is resolved lazily through the fragment's owner.
        ProducerLambda ownerProducer = new ProducerLambda(10, this);
        ProducerLambda storeOwnerProducer = new ProducerLambda(11, ownerProducer);
        // LazyThreadSafetyMode.NONE skips synchronization, so the view model holder must be
        // resolved from a single thread, normally the main thread.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ColorPalletViewModel.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(storeOwner, 16);
        LazyOwnerLambda extrasProducer = new LazyOwnerLambda(storeOwner, 17);
        FactoryLambda factoryProducer = new FactoryLambda(1, this, storeOwner);
        viewModel = new MultiFactory(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // -1 marks that no swatch is selected until onCreate reads a position from the arguments.
        selectedPosition = -1;
    }

    /**
     * Returns the hex string and the int of the base color shifted toward black according to how
     * far the seek bar is from its maximum; the view model's colorStops array gives the boundaries
     * that the ratio is tested against.
     */
    public static final Pair2 blendColorForProgress(ColorPaletteFragment fragment, String colorHex) {
        int max = ((VerticalSeekBar) fragment.binding.colorSeekbar).getMax();
        int progress = ((VerticalSeekBar) fragment.binding.colorSeekbar).getProgress();
        ColorPalletViewModel model = (ColorPalletViewModel) fragment.viewModel.getValue();
        // The ratio grows as the thumb moves down: with max 100 and progress 25 it is 0.75, and at
        // the starting progress of 100 it is 0.
        float reverseProgress = (float) (max - progress) / max;
        int resultColor = ColorParser.parseColor(colorHex);
        ColorStops colorStops = model.colorStops;
        // A ratio of 1 or more, meaning progress 0, always gives pure black without reading the
        // stops.
        if (!(reverseProgress >= 1.0F)) {
            int index = 0;
            while (true) {
                float[] stops = (float[]) colorStops.value;
                if (index >= stops.length) {
                    // A ratio above every stop gives -1, all bits set, which formats below as
                    // #FFFFFF.
                    resultColor = -1;
                    break;
                }
                float stop = stops[index];
                if (reverseProgress <= stop) {
                    // A ratio at or below the first stop keeps the parsed base color unchanged.
                    if (index == 0) {
                        break;
                    }
                    // Blend the base color toward black by how far the ratio lies between the two stops.
                    float previousStop = stops[index - 1];
                    // Example with stops 0.5 and 1.0 and a ratio of 0.75: fraction is 0.25 / 0.5 =
                    // 0.5, so a red channel of 200 becomes (0 - 200) * 0.5 + 200 = 100.
                    float fraction = (reverseProgress - previousStop) / (stop - previousStop);
                    int red = Color.red(resultColor);
                    int green = Color.green(resultColor);
                    int blue = Color.blue(resultColor);
                    resultColor = Color.rgb((int) ((Color.red(Color.BLACK) - red) * fraction + red),
                            (int) ((Color.green(Color.BLACK) - green) * fraction + green),
                            (int) ((Color.blue(Color.BLACK) - blue) * fraction + blue));
                    break;
                }
                index++;
            }
        } else {
            resultColor = Color.BLACK;
        }
        // Masking with 0xFFFFFF drops the alpha byte, so the string always has six hex digits,
        // even for negative ints such as Color.BLACK.
        String hexColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(resultColor & 0xFFFFFF)}, 1));
        return new Pair2(hexColor, resultColor);
    }

    /**
     * Gives the seek bar a rectangular PaintDrawable whose shader is produced by
     * ColorShaderFactory for the given color.
     */
    public final void applyBackground(int color) {
        VerticalSeekBar seekBar = (VerticalSeekBar) this.binding.colorSeekbar;
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(new ColorShaderFactory(color));
        seekBar.setBackground(drawable);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates without a parent, so the LinearLayout root is returned to the fragment host
        // unattached.
        View root = inflater.inflate(R.layout.fragment_color_pallets, (ViewGroup) null, false);

        // id holds the ID of the last view looked up, so the failure message below names whichever
        // required view was missing.
        int id = R.id.colorSeekbar;
        VerticalSeekBar seekBar = (VerticalSeekBar) ViewFinder.findView(root, id);
        if (seekBar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(root, id);
            if (recyclerView != null) {
                LinearLayout layout = (LinearLayout) root;
                this.binding = new ColorPalletsBinding(layout, (View) seekBar, (View) recyclerView, 21);
                return (View) layout;
            }
        }

        // Reached only when the seek bar or the recycler view is absent from the layout; the
        // binding is left unset in that case.
        Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ArrayList list = this.colorList;
        if (list == null) {
            list = new ArrayList();
        }

        int initialPosition = this.selectedPosition;
        this.adapter = new ColorSwatchAdapter(this, list, initialPosition);

        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        // A span count of 12 with orientation 1 (vertical) and no reversed layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 12, 1, false));

        ((RecyclerView) this.binding.recyclerView).setNestedScrollingEnabled(true);

        ((RecyclerView) this.binding.recyclerView).setItemAnimator(null);

        ((RecyclerView) this.binding.recyclerView).setAdapter((RecyclerView.Adapter) this.adapter);

        VerticalSeekBar seekBar = (VerticalSeekBar) this.binding.colorSeekbar;
        // Starting at the maximum makes the blend ratio 0, so the background first shows the
        // undarkened color.
        seekBar.setMax(100);
        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(new ProgressListener(this));

        // The stored color is replaced only when the position lies inside the list and the adapter
        // holds a non-null string there; otherwise the previous selectedColor, by default #FFFFFF,
        // is used.
        if (this.selectedPosition != -1) {
            ArrayList colors = this.colorList;
            if (this.selectedPosition < (colors != null ? colors.size() : 0)) {
                ColorSwatchAdapter swatchAdapter = this.adapter;
                if (swatchAdapter != null) {
                    String color = (String) swatchAdapter.colors.get(this.selectedPosition);
                    if (color != null) {
                        selectedColor = color;
                    }
                }
            }
        }
        this.applyBackground(ColorParser.parseColor(selectedColor));
    }

    @Override
    public final void refreshSelection() {
        // isAdded keeps these callbacks from touching the adapter before the fragment is attached
        // or after it is removed.
        if (this.isAdded()) {
            ColorSwatchAdapter swatchAdapter = this.adapter;
            if (swatchAdapter != null) {
                swatchAdapter.refreshItem(swatchAdapter.selectedIndex);
            }
        }
    }

    @Override
    public final void clearSelection() {
        if (this.isAdded()) {
            ColorSwatchAdapter swatchAdapter = this.adapter;
            if (swatchAdapter != null) {
                // The old index is saved before it is reset to -1 so that item can be redrawn in
                // its unselected state.
                int prevIndex = swatchAdapter.selectedIndex;
                swatchAdapter.selectedIndex = -1;
                swatchAdapter.refreshItem(prevIndex);
                swatchAdapter.refreshItem(swatchAdapter.selectedIndex);
            }
        }
    }

    @Override
    public final void onTemplateSelected(Template template) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContext() != null) {
            Bundle args = this.getArguments();
            if (args != null) {
                // Bundle.getInt returns 0 when "position" is absent, so arguments without that key
                // select the first swatch instead of leaving -1.
                this.colorList = args.getStringArrayList("color_list");
                this.selectedPosition = args.getInt("position");
            }
        }
    }
}
