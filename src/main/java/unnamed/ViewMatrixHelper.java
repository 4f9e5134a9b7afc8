/*
 * Builds, in a caller-supplied Matrix, the transform from a view's local coordinates to those of
 * an ancestor CoordinatorLayout by walking up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixHelper {
    public static final ThreadLocal matrixThreadLocal = new ThreadLocal<>();
    public static final ThreadLocal rectThreadLocal = new ThreadLocal<>();

    /**
     * Recurses to the outermost parent first so outer offsets are applied before inner ones: each
     * parent below the layout removes its scroll, and then each view adds its left and top and its
     * own non-identity matrix. The matrix is only pre-multiplied, never reset, and the walk stops
     * at the first parent that is not a View.
     */
    public static void prependDescendantOffset(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            if (parent != coordinatorLayout) {
                prependDescendantOffset(coordinatorLayout, parentView, matrix);
                matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
            }
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
