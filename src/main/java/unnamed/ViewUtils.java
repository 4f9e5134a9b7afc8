/*
 * Computes a descendant view's bounds in an ancestor's coordinate space. prepareMatrix builds the
 * transform by walking up from the child, and getDescendantRect maps the child's local rectangle
 * through it and rounds to pixels. A Matrix and a RectF are cached per thread and reused, so each
 * thread allocates them only on its first call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewUtils {

    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect rect) {

        // Start from the descendant's own local bounds, from 0,0 to its width and height.
        rect.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Object mv = matrixCache.get();
        Matrix m = (Matrix) mv;
        if (m == null) {
            Matrix matrix = new Matrix();
            m = matrix;
            matrixCache.set(m);
        } else {
            // A reused matrix must be reset, or transforms from the previous call would stack onto
            // this one.
            m.reset();
        }
        prepareMatrix(parent, descendant, m);
        Object obj = rectFCache.get();
        RectF rectF = (RectF) obj;
        if (rectF == null) {
            RectF rectF2 = new RectF();
            rectF = rectF2;
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        m.mapRect(rectF);
        float f = rectF.left;
        float f2 = 0.5f;
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel, so 10.6
        // becomes 11. Negative edges are truncated toward zero by the cast.
        float f3 = f + f2;
        float f4 = rectF.top + f2;
        float f5 = rectF.right + f2;
        float f6 = rectF.bottom + f2;
        rect.set((int) f3, (int) f4, (int) f5, (int) f6);
    }

    public static void prepareMatrix(ViewGroup parent, View child, Matrix matrix) {
        ViewParent mv = child.getParent();
        boolean z = mv instanceof View;
        if (z) {
            // Recursion first applies the transforms of the views above, then undoes this
            // intermediate parent's scroll. The walk stops at the given parent, which adds
            // nothing, or at the first parent that is not a View.
            if ((ViewParent) mv != parent) {
                View parentView = (View) mv;
                prepareMatrix(parent, parentView, matrix);
                int scrollXX = -parentView.getScrollX();
                float f = scrollXX;
                int scrollYY = -parentView.getScrollY();
                float f2 = scrollYY;
                matrix.preTranslate(f, f2);
            }
        }
        float left = child.getLeft();
        float top = child.getTop();
        // preTranslate and preConcat act before what the matrix already holds, so a child point
        // goes through the child's own matrix, then its offset in its parent, then the parent's
        // scroll, and so on outward.
        matrix.preTranslate(left, top);
        if (!child.getMatrix().isIdentity()) {
            matrix.preConcat(child.getMatrix());
        }
    }
}
