/*
 * Packs five unrelated helpers into one class. The constructor sets kind and gives owner, target,
 * selectedId and views a meaning specific to that kind. Kind 0 computes truncated HMAC tags with a
 * per-thread Mac, and kind 1 renders a path element with toString. Kind 2 switches fragments when
 * registered views are clicked, kind 3 handles a failed asynchronous call in onError, and kind 4
 * chains futures in call. Apart from toString, methods cast the fields without checking kind, so
 * calling one on a handler of another kind fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ViewClickHandler implements TagComputer, FutureSupplier {

  public final int kind;
  public final Object owner;
  public final Object target;
  /**
   * By kind: the maximum tag length in bytes (0), the stroke width (1), the selected view id (2),
   * a code (3), or how many checks to scan (4).
   */
  public int selectedId;
  /**
   * By kind: the key spec (0), the start position (1), a map from view id to TabEntry (2), the yh3
   * service (3), or the list of check futures (4).
   */
  public Object views;

  public ViewClickHandler(FutureStep step, StepValue initialValue, int count, ArrayList checks) {
    this.kind = 4;
    this.owner = step;
    this.target = initialValue;
    this.selectedId = count;
    this.views = checks;
  }

  public ViewClickHandler(
          AppCompatActivity host, SelectionListener listener) {
    this.kind = 2;
    this.owner = host;
    this.target = listener;
    this.views = new HashMap<Integer, TabEntry>();
  }

  public ViewClickHandler(String algorithm, SecretKeySpec key) {
    try {
      this.kind = 0;
      // Holds per-thread Mac instances that computeTag reads with get(). The get() at the end of
      // the constructor runs this thread's initialisation once, so any failure there is rethrown
      // from the constructor.
      this.owner = new MacThreadLocal(this);
      // When the check fails, Failures.raise receives the message. The throw null after it would
      // throw NullPointerException only if raise returned.
      if (!hu0.d(2)) {
        Failures.raise("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        throw null;
      }
      this.target = algorithm;
      this.views = key;
      // Short keys are refused before the algorithm name is looked at, so a 12-byte key fails even
      // with HMACSHA256.
      if (key.getEncoded().length < 16) {
        throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
      }
      // Maximum tag size in bytes for each algorithm.
      switch (algorithm) {
        case "HMACSHA1":
          this.selectedId = 20;
          break;
        case "HMACSHA224":
          this.selectedId = 28;
          break;
        case "HMACSHA256":
          this.selectedId = 32;
          break;
        case "HMACSHA384":
          this.selectedId = 48;
          break;
        case "HMACSHA512":
          this.selectedId = 64;
          break;
        default:
          // String switch matching is exact and case-sensitive, so a name such as "HmacSHA256"
          // ends here.
          throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm));
      }
      ((ThreadLocal<?>) this.owner).get();
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this throw is never reached; it only ends the branch for the
      // compiler.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * owner and views both hold the start position. target starts as a builder holding one
   * character, which toString appends after the start.
   */
  public ViewClickHandler(GridPosition start, int strokeWidth) {
    this.kind = 1;
    this.owner = start;
    this.selectedId = strokeWidth;
    this.views = start;
    this.target = new StringBuilder();
    ((StringBuilder) this.target).append('c');
  }

  /**
   * For kind 3: owner is the callback, target is the runnable that onError always runs last, and
   * views is the service.
   */
  public ViewClickHandler(yh3 service, int code, Consumer callback, Runnable onDone) {
    this.kind = 3;
    this.selectedId = code;
    this.owner = callback;
    this.target = onDone;
    this.views = service;
  }

  /**
   * Kind 2 only. view.getClass() rejects a null view first. An id that is already registered is
   * ignored, so the first entry and click listener for an id are kept.
   */
  public void registerView(View view, Fragment fragment, String stateValue, String tag) {
    view.getClass();
    var views =
            (HashMap<Integer, TabEntry>) this.views;
    if (views.containsKey(view.getId())) return;
    views.put(view.getId(), new TabEntry(view, fragment, stateValue, tag));
    view.setOnClickListener(new DispatchClickListener(12, this));
  }

  public void selectView(View view) {
    var views =
            (HashMap<Integer, TabEntry>) this.views;
    TabEntry entry = views.get(view.getId());
    // Unknown ids and a repeated click on the selected view return early, so the transaction and
    // the listener run only on a real change.
    if (entry == null || selectedId == view.getId()) {
      return;
    }
    selectedId = view.getId();
    // Deselects every registered view first, so only the chosen one ends up selected.
    clearSelection();
    view.setSelected(true);

    String fragmentTag = entry.tag;
    var host = (AppCompatActivity) owner;
    FragmentManager fragmentManager = host.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // Hides every fragment in the manager, not just the registered ones, before showing the
    // target.
    for (Fragment fragment : fragmentManager.getFragments()) {
      transaction.hide(fragment);
    }

    // A fragment already added under the tag is reused. The entry's fragment is added into
    // content_frame only when none is found.
    Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
    if (fragment != null) {
      transaction.show(fragment);
    } else {
      transaction.add(R.id.content_frame, entry.fragment, fragmentTag);
    }

    // Runs synchronously even after state is saved, so the fragments have switched before the
    // listener is told the new id and state value.
    transaction.commitNowAllowingStateLoss();
    ((SelectionListener) target).onSelected(view.getId(), entry.stateValue);
  }

  public void clearSelection() {
    var views =
            (HashMap<Integer, TabEntry>) this.views;

    Iterable<TabEntry> entries = views.values();
    entries.getClass();

    for (TabEntry entry : entries) {
      entry.view.setSelected(false);
    }
  }

  /**
   * Kind 3 only. A timeout and any other error pass different first codes to the service (114 and
   * 107) and log different messages. The target runnable runs in both cases.
   */
  public void onError(Throwable throwable) {
    if (throwable instanceof TimeoutException) {
      ((yh3) views).B(114, 28, ii3.s);
      tl3.g(
          "BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", throwable);
    } else {
      ((yh3) views).B(107, 28, ii3.s);
      tl3.g(
          "BillingClientTesting", "An error occurred while retrieving billing override.", throwable);
    }
    ((Runnable) target).run();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder;
    // Kind 1 only: for example, width 3 renders <path stroke-width="3" d="M, then the start
    // position, then the builder contents, then "/>. Other kinds use Object.toString.
    switch (kind) {
      case 1:
        stringBuilder =
                new StringBuilder()
                        .append("<path stroke-width=\"")
                        .append(selectedId)
                        .append("\" d=\"M");
        stringBuilder.append((GridPosition) this.owner);
        stringBuilder.append((StringBuilder) this.target);
        stringBuilder.append("\"/>");
        return stringBuilder.toString();
      default:
        return super.toString();
    }
  }

  @Override
  public ListenableFuture call() {
    FutureStep step = (FutureStep) this.owner;
    StepValue initialValue = (StepValue) this.target;
    int count = this.selectedId;
    ArrayList checks = (ArrayList) this.views;
    ListenableFuture future = zw0.d(initialValue);
    for (int i = 0; i < count; i++) {
      if ((Boolean) zw0.b((Future) checks.get(i))) {
        if (((List) step.values).get(i) != null) {
          Failures.raiseUnexpected();
          return null;
        }
        StepCallback callback = new StepCallback(1);
        int traceLevel = TraceState.level;
        TraceToken token = Traces.current();
        future = zw0.f(future, new FutureStep(4, token, callback), MoreExecutors.directExecutor());
      }
    }
    return future;
  }

  @Override
  public byte[] computeTag(int size, byte[] data) {
    try {
      var mac = (MacThreadLocal) this.owner;
      if (size > selectedId) {
        throw new InvalidAlgorithmParameterException("tag size too big");
      }
      ((Mac) mac.get()).update(data);
      return Arrays.copyOf(((Mac) mac.get()).doFinal(), size);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
