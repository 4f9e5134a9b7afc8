package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * The shade scale drawn behind the colour palette's vertical seek bar: the chosen colour at the top
 * (full progress) fading to black at the bottom.
 */
public final class ColorShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int color;

    public ColorShaderFactory(int color) {
        this.color = color;
    }

    @Override
    public Shader resize(int width, int height) {
        return new LinearGradient(0f, 0f, 0f, height, color, Color.BLACK, Shader.TileMode.CLAMP);
    }
}
