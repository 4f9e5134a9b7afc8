/*
 * Draws a circular progress indicator whose arc is either a plain stroke or a wave. rebuildPath
 * builds a closed path of two turns around a circle of the current radius, optionally wavy, and
 * drawSegment reads it through measure. The wave state the path was built with is kept in
 * waveOffset, cachedRadius and cachedSegmentCount, and drawSegment rebuilds the path when the
 * current values differ. drawSegment turns start and end fractions into degrees and splits ranges
 * that wrap past 1. It then draws a single cap when the arc is too short, or else a plain arc or a
 * slice of the wavy path. drawIndicator and drawDeterminateSegment set indeterminate before
 * drawing, because both rebuildPath and drawSegment read it.
 */
package unnamed;

import static java.lang.Math.PI;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toDegrees;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class WavyProgressDrawable extends BaseProgressDrawable {

  public float strokeWidth;
  /**
   * Wave height in pixels. drawSegment also converts it into the angle it spans at the current
   * radius.
   */
  public float amplitude;
  public float radius;
  public float progress;

  /**
   * Reused for every plain arc so that drawing allocates no rectangle.
   */
  public final RectF bounds = new RectF();
  /**
   * Start and end points of the last segment drawn, reused as the positions of its end caps.
   */
  public final Pair<TangentPoint, TangentPoint> endpoints =
      new Pair<>(new TangentPoint(), new TangentPoint());

  public float segmentLength;
  /**
   * Holds the wavelength the path was last built for. drawSegment compares it with the current
   * wavelength to decide whether to rebuild.
   */
  public int cachedSegmentCount;
  public float cachedRadius;
  public float waveScale;
  /**
   * Offset the path was built with. Each wave midpoint is shifted by twice this value.
   */
  public float waveOffset;
  public boolean indeterminate;

  public WavyProgressDrawable(ProgressSpec progressSpec) {
    super(progressSpec);
  }

  @Override
  public final void rebuildPath() {
    // Control point factor for drawing a quarter circle as a cubic Bezier curve.
    final float magicNumber = 0.5522848f;

    var path = this.path;
    path.rewind();
    // Traces a unit circle twice from (1,0), four quarter arcs per turn. drawSegment halves
    // measured lengths so that a slice may run up to one turn past its start.
    path.moveTo(1f, 0f);
    for (int i = 0; i < 2; i++) {
      path.cubicTo(1f, magicNumber, magicNumber, 1f, 0f, 1f);
      path.cubicTo(-magicNumber, 1f, -1f, magicNumber, -1f, 0f);
      path.cubicTo(-1f, -magicNumber, -magicNumber, -1f, 0f, -1f);
      path.cubicTo(magicNumber, -1f, 1f, -magicNumber, 1f, 0f);
    }

    var matrix = this.matrix;
    matrix.reset();
    matrix.setScale(radius, radius);
    path.transform(matrix);

    ProgressSpec spec = this.spec;
    // Without a wave, the scaled double circle is kept and only re-measured at the end.
    boolean usesPath = spec.usesWave(indeterminate);
    PathMeasure measure = this.measure;
    if (usesPath) {
      measure.setPath(path, false);
      float offset = waveOffset;
      path.rewind();

      float pathLength = measure.getLength();
      int wavelength = indeterminate ? spec.indeterminateWavelength : spec.determinateWavelength;
      // Takes half the number of wavelengths in the double-circle length, at least 3, then doubles
      // it, so the count is even and at least 6. For example, radius 20 gives a length of about
      // 251.3; with wavelength 20, 251.3/20/2 = 6.28 becomes 6, then 12 segments of about 20.9
      // each.
      int segmentCount = Math.max(3, (int) (pathLength / wavelength / 2f));
      segmentCount = 2 * segmentCount;
      segmentLength = pathLength / segmentCount;

      List<TangentPoint> points = new ArrayList<>();
      for (int i = 0; i < segmentCount; i++) {
        var firstPoint = new TangentPoint();
        // Each segment adds its start point on the circle and its midpoint shifted with offset(2 ×
        // waveOffset), so the points alternate between unshifted and shifted.
        measure.getPosTan(i * segmentLength, firstPoint.position, firstPoint.tangent);
        var midPoint = new TangentPoint();
        measure.getPosTan(i * segmentLength + segmentLength / 2, midPoint.position, midPoint.tangent);
        points.add(firstPoint);
        midPoint.offset(offset * 2f);
        points.add(midPoint);
      }

      // Repeating the first point makes the last curve close back onto the start.
      points.add(points.get(0));

      var last = points.get(0);
      path.moveTo(last.position[0], last.position[1]);
      for (int i = 1; i < points.size(); i++) {
        var current = points.get(i);
        // Control points sit 0.48 of half a segment away along the tangents; a segment length of
        // 20 gives 4.8.
        var controlPointDistance = segmentLength / 2f * 0.48f;

        float[] lastPosition = new float[2];
        float[] lastTangent = new float[2];
        System.arraycopy(last.position, 0, lastPosition, 0, 2);
        System.arraycopy(last.tangent, 0, lastTangent, 0, 2);
        new Matrix();
        float[] currentPosition = new float[2];
        float[] currentTangent = new float[2];
        System.arraycopy(current.position, 0, currentPosition, 0, 2);
        System.arraycopy(current.tangent, 0, currentTangent, 0, 2);
        new Matrix();

        float t = (float) atan2(lastTangent[1], lastTangent[0]);

        // The outgoing control point moves forward along last's tangent and the incoming one
        // backward along current's, so adjacent curves meet with matching direction.
        lastPosition[0] = (float) (lastPosition[0] + controlPointDistance * cos(t));
        lastPosition[1] = (float) (lastPosition[1] + controlPointDistance * sin(t));

        float t2 = (float) atan2(currentTangent[1], currentTangent[0]);

        currentPosition[0] = (float) (currentPosition[0] - controlPointDistance * cos(t2));
        currentPosition[1] = (float) (currentPosition[1] - controlPointDistance * sin(t2));

        path.cubicTo(
                lastPosition[0],
                lastPosition[1],
                currentPosition[0],
                currentPosition[1],
                current.position[0],
                current.position[1]);
        last = current;
      }
    }

    // Re-measures whichever path was built, so later lengths and positions come from the final
    // path.
    measure.setPath(path, false);
  }

  /** Draws a line segment between two arbitrary points along the wave of {@link #path}. */
  public final void drawSegment(
          Canvas canvas,
          Paint paint,
          float p1,
          float p2,
          int color,
          int innerGap1,
          int innerGap2,
          float amplitudeMultiplier,
          float offset,
          boolean actuallyAnimate) {
    // Handles progress start/end in the range [0,1].
    float rawWidth = p2 >= p1 ? p2 - p1 : p2 + 1f - p1;
    // The width is taken before p1 is wrapped into [0,1): p1 0.9 and p2 0.1 give width 0.2, and p1
    // -0.25 becomes 0.75.
    p1 = p1 % 1f;
    p1 = p1 < 0f ? p1 + 1f : p1;
    // Splits a segment that wraps past 1 into two parts.
    if (progress < 1f && p1 + rawWidth > 1f) {
      drawSegment(
              canvas, paint, p1, 1f, color, innerGap1, 0, amplitudeMultiplier, offset, actuallyAnimate);
      drawSegment(
              canvas,
              paint,
              1f,
              p1 + rawWidth,
              color,
              0,
              innerGap2,
              amplitudeMultiplier,
              offset,
              actuallyAnimate);
      return;
    }
    // Calculates width of the segment in the range of [0, 360].
    float endMargin = 0.99f;
    // amplitude / radius is an angle in radians; amplitude 4 at radius 40 gives about 5.73°.
    float addWidth = (float) toDegrees(amplitude / radius);
    float extraWidth = rawWidth - endMargin;
    if (extraWidth >= 0f) {
      // Widths above 0.99 grow by up to addWidth/180 at full width: width 1 with addWidth 5.73
      // adds 0.01 × 5.73 / 180 / 0.01 ≈ 0.0318. When not animating, the start also moves back by
      // half of this so the segment stays centred.
      float extra = extraWidth * addWidth / 180f / 0.01f;
      rawWidth += extra;
      if (!actuallyAnimate) {
        p1 -= extra / 2f;
      }
    }

    float start = MathHelpers.lerp(1f - progress, 1f, p1);
    float width = MathHelpers.lerp(0f, progress, rawWidth);
    float radius = this.radius;
    // Pixel gaps become degrees of arc at this radius. innerGap1 also pushes the start forward
    // below.
    float innerGap = (float) toDegrees(innerGap1 / radius);
    // Subtracts the inner gaps, in degrees, from the arc width.
    float width360 = 360f * width - innerGap - (float) toDegrees(innerGap2 / radius);
    // Nothing is drawn when the gaps use up the whole width.
    if (width360 <= 0f) {
      return;
    }
    start = 360f * start + innerGap;
    width = width360;

    ProgressSpec spec = this.spec;
    // The wavy path is sampled only when the spec uses a wave, the caller animates and the
    // amplitude multiplier is positive.
    boolean animateHead = spec.usesWave(indeterminate) && actuallyAnimate && amplitudeMultiplier > 0f;
    paint.setAntiAlias(true);
    paint.setColor(color);
    paint.setStrokeWidth(strokeWidth);
    float capWidth = 2f * amplitude;
    float addWidth2 = 2f * addWidth;
    PathMeasure measure = this.measure;
    // Draws dot when width is too small.
    if (width < 1f * addWidth2) {
      // The dot is scaled by its share of two cap angles: width 6° with addWidth 5° gives
      // endFraction 0.6 and centres the dot at start + 3°.
      float endFraction = width / addWidth2;
      float x = start + endFraction * addWidth;

      var point = new TangentPoint();

      if (animateHead) {
        // The angle becomes a distance along the double-circle path, halved so that it stays on
        // the first turn.
        float contentLength = measure.getLength() * (x / 360f) / 2f;

        float offset1 = waveScale * amplitudeMultiplier;
        float radius1 = this.radius;
        if (radius1 != cachedRadius || offset1 != waveOffset) {
          waveOffset = offset1;
          cachedRadius = radius1;
          rebuildPath();
        }
        measure.getPosTan(contentLength, point.position, point.tangent);
      } else {
        // Without a wave, the point is placed on the plain circle from the angle and the radius.
        point.rotate(x + 90f);
        point.offset(-this.radius);
      }

      paint.setStyle(Paint.Style.FILL);
      drawCap(canvas, paint, point, capWidth, strokeWidth, endFraction);
      return;
    }
    paint.setStyle(Paint.Style.STROKE);
    // Round stroke caps are used only when the spec wants round caps and trackFraction is exactly
    // 0.5. In every other case the caps are drawn separately below.
    paint.setStrokeCap(
            spec.hasRoundCaps && spec.trackFraction == 0.5f ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    // Leaves room for the end caps at both ends of the segment.
    float startAdjusted = start + addWidth;
    // width is at least addWidth2 here, so the adjusted width is never negative.
    float widthAdjusted = width - addWidth2;

    var pair = endpoints;
    pair.first.reset();
    pair.second.reset();

    // Draws a normal segment.
    if (!animateHead) {
      pair.first.rotate(startAdjusted + 90f);
      pair.first.offset(-this.radius);
      pair.second.rotate(startAdjusted + widthAdjusted + 90f);
      pair.second.offset(-this.radius);
      float r = this.radius;
      bounds.set(-r, -r, r, r);
      canvas.drawArc(bounds, startAdjusted, widthAdjusted, false, paint);
    } else {
      // Draws a wavy segment. Crops the wave to keep it inside the progress.
      float start1 = startAdjusted / 360f;
      float width1 = widthAdjusted / 360f;

      float offset1 = waveScale * amplitudeMultiplier;

      int wavelength = indeterminate ? spec.indeterminateWavelength : spec.determinateWavelength;
      float radius1 = this.radius;
      // Also rebuilds when the wavelength changes between determinate and indeterminate drawing.
      if (radius1 != cachedRadius || offset1 != waveOffset || wavelength != cachedSegmentCount) {
        waveOffset = offset1;
        cachedSegmentCount = wavelength;
        cachedRadius = radius1;
        rebuildPath();
      }

      var transformed = pathTemp;
      transformed.rewind();

      width1 = ConcurrencyHelper.clampFloat(width1, 0f, 1f);

      float phase = 0;

      if (spec.usesWave(indeterminate)) {
        // frequency is the number of segments in one circle; radius 20 with segment length 20.9
        // gives 6. Moving the slice forward by offset/frequency while rotating the canvas back by
        // the same angle keeps the arc in place as the wave slides.
        float frequency = (float) (2 * PI * radius / segmentLength);
        float phaseMovedCount = offset / frequency;
        start1 += phaseMovedCount;
        phase -= phaseMovedCount * 360f;
      }
      // end may exceed 1; the second turn of the path covers that overflow.
      start1 = start1 % 1f;

      float length = measure.getLength();
      float end = (start1 + width1);
      // Fractions become distances on the first turn, halving because the measured length spans
      // two circles.
      float s = length * start1 / 2f;
      float e = length * end / 2f;

      measure.getSegment(s, e, transformed, true);

      var first = pair.first;
      first.reset();
      measure.getPosTan(s, first.position, first.tangent);
      var second = pair.second;
      second.reset();
      measure.getPosTan(e, second.position, second.tangent);

      var matrix = this.matrix;
      matrix.reset();
      matrix.setRotate(phase);
      // The end points get the same rotation as the slice so the caps line up with it.
      first.rotate(phase);
      second.rotate(phase);

      transformed.transform(matrix);
      canvas.drawPath(transformed, paint);
    }

    if (spec.hasRoundCaps && spec.trackFraction == 0.5f) {
      // The stroke already has round caps.
      return;
    }

    // Flat caps are drawn only when there is a wave height; with zero amplitude the butt-capped
    // stroke stands alone.
    if (amplitude > 0f) {
      paint.setStyle(Paint.Style.FILL);
      // Draws end caps.
      drawCap(canvas, paint, pair.first, capWidth, strokeWidth, 1f);
      drawCap(canvas, paint, pair.second, capWidth, strokeWidth, 1f);
    }
  }

  /**
   * Draws a cap with a rounded rectangle at the position of {@code tangent}.
   *
   * @param tangent position and direction of the cap in canvas coordinates.
   * @param length length of the cap rectangle.
   * @param width width of the cap rectangle.
   * @param compensation scale factor applied to the cap.
   */
  public final void drawCap(
          Canvas canvas,
          Paint paint,
          TangentPoint tangent,
          float length,
          float width,
          float compensation) {
    // The corner radius follows the amplitude-to-stroke ratio and is capped at half the length:
    // width 8, amplitude 4 and strokeWidth 8 give a radius of 4.
    width = Math.min(width, strokeWidth);
    float r = width * amplitude / strokeWidth;
    r = Math.min(length / 2f, r);
    var rect = new RectF(-length / 2f, -width / 2f, length / 2f, width / 2f);
    canvas.save();
    canvas.translate(tangent.position[0], tangent.position[1]);
    // Turns the canvas to the tangent so the rectangle's length lies along the path. save and
    // restore keep these transforms from leaking into later drawing.
    canvas.rotate((float) toDegrees(atan2(tangent.tangent[1], tangent.tangent[0])));
    canvas.scale(compensation, compensation);
    canvas.drawRoundRect(rect, r, r, paint);
    canvas.restore();
  }

  public final void drawIndicator(
          Canvas canvas, Paint paint, IndicatorSpec indicatorSpec, int trackGapSize) {
    int color = ColorHelpers.blendColors(indicatorSpec.color, trackGapSize);
    canvas.save();
    canvas.rotate(indicatorSpec.rotationDegrees);
    // Set before drawSegment, which reads it both for the wavelength and to decide whether a wave
    // is drawn.
    indeterminate = indicatorSpec.indeterminate;
    drawSegment(
            canvas,
            paint,
            indicatorSpec.startFraction,
            indicatorSpec.endFraction,
            color,
            0,
            0,
            indicatorSpec.waveFactor,
            indicatorSpec.phaseOffset,
            true);
    canvas.restore();
  }

  public final void drawDeterminateSegment(
          Canvas canvas,
          Paint paint,
          float startFraction,
          float endFraction,
          int color,
          int trackGapSize,
          int outerGapSize) {
    color = ColorHelpers.blendColors(color, trackGapSize);
    // Forces determinate mode, and actuallyAnimate false disables the wavy path, so this always
    // draws a plain arc or a dot. Both gaps use outerGapSize.
    indeterminate = false;
    drawSegment(
            canvas,
            paint,
            startFraction,
            endFraction,
            color,
            outerGapSize,
            outerGapSize,
            0f,
            0f,
            false);
  }

  /** Returns the padding plus twice the size. */
  public final int getTotalSize() {
    return spec.padding + spec.size * 2;
  }
}
