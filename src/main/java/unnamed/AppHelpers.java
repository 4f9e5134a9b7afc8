/*
 * Provides one-line helpers that throw a chosen exception type with a message built by appending
 * values to a prefix, plus one method for each of several single-method interfaces. Those methods
 * are independent of each other: one lists transport contexts from SQLite, one parses an HMAC key
 * record into key objects, one probes whether the device needs a gainmap decode workaround, and
 * one logs and cleans up after a crash report task. The only shared state is the int mode fixed at
 * construction, which only the tab-label method reads. The GeneralSecurityException helpers that
 * declare no throws clause rely on sneakyThrow to raise that checked exception anyway.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.DependencyException;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class AppHelpers implements EventUpdateHandler, EventRecordHandler, PrimitiveFactory, OptionPopulator, KeyFactory, EnabledCheck, CrashReportHandler, ValueSupplier, ContextLoader {
  /**
   * Read only by populateFilterOptions: 16 selects the first branch and any other value falls to
   * the default branch.
   */
  public final int mode;

  public AppHelpers(int mode) {
    this.mode = mode;
  }

  /**
   * The binding argument is not read; the mode is fixed at 26, which populateFilterOptions handles
   * in its default branch.
   */
  public AppHelpers(RecipientBinding binding) {
    this.mode = 26;
  }

  /**
   * Raises a checked GeneralSecurityException without a throws clause by routing it through
   * sneakyThrow. The message is the prefix followed by the value's string form, so prefix "bad
   * size: " with value 7 gives "bad size: 7".
   */
  public static void throwGeneralSecurityWithValue(Object value, String prefix) {
    throw AppHelpers.<RuntimeException>sneakyThrow(
        new GeneralSecurityException(new StringBuilder(prefix).append(value).toString()));
  }

  public static void throwUnsupportedOperation() {
    throw new UnsupportedOperationException();
  }

  /**
   * For index 2 and a source printing as "row" the message reads "Source subfield 2 is present but
   * null: row".
   */
  public static void throwNullSubfield(int index, Object source) {
    String message = "Source subfield " + index + " is present but null: " + source;
    throw new IllegalStateException(message);
  }

  /**
   * The caller passes the start of the message in the builder; appending mutates that same
   * builder, so it still holds the index afterwards.
   */
  public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
    builder.append(index);
    String message = builder.toString();
    throw new IndexOutOfBoundsException(message);
  }

  /**
   * String concatenation turns null arguments into the text "null" rather than failing.
   */
  public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
    String message = "" + first + second + third;
    throw new IllegalStateException(message, cause);
  }

  public static void throwIllegalArgumentWithValue(Object value, String prefix) {
    throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
  }

  public static void throwUnsupportedOperationMessage(String message) {
    throw new UnsupportedOperationException(message);
  }

  /**
   * Unlike throwGeneralSecurityWithValue this declares the checked exception, so callers must
   * catch or declare it.
   */
  public static void throwGeneralSecurityWithValues(String prefix, Object first, Object second)
      throws GeneralSecurityException {
    throw new GeneralSecurityException(new StringBuilder(prefix).append(first).append(second).toString());
  }

  public static void throwIllegalStateThreeParts(String prefix, Object first, Object second, Object third) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
    throw new IllegalStateException(message);
  }

  public static void throwIllegalStateFourParts(String prefix, Object first, Object second, Object third,
      Object fourth) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalStateException(message.toString());
  }

  public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
    throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
  }

  public static void throwNoWhenBranchMatched() {
    throw new NoWhenBranchMatchedException();
  }

  /** Same as throwNoWhenBranchMatched: a when/switch over all cases met an unexpected value. */
  public static void noWhenBranchMatched() {
    throw new NoWhenBranchMatchedException();
  }

  /** Same as throwNoWhenBranchMatched. */
  public static void throwNoWhenBranch() {
    throw new NoWhenBranchMatchedException();
  }

  /** Same as throwUnsupportedOperationMessage. */
  public static void throwUnsupportedMessage(String message) {
    throw new UnsupportedOperationException(message);
  }

  public static void throwIllegalStateWithValue(Object value, String prefix) {
    throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
  }

  public static void throwGeneralSecurityMessage(String message) {
    throw AppHelpers.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
  }

  public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second) {
    throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
  }

  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }

  public static void throwIllegalStateForValue(Object value, String prefix) {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalStateException(message);
  }

  public static void throwIllegalArgumentMessage(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void throwDependencyException(String prefix, Object first, Object second) {
    throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
  }

  public static void throwClassCast() {
    throw new ClassCastException();
  }

  @Override
  public void onEventUpdate(EventUpdate eventUpdate) {
  }

  @Override
  public Object apply(java.lang.Object db) {
    // Throws ClassCastException if the argument is not an SQLiteDatabase.
    SQLiteDatabase sqliteDatabase = (SQLiteDatabase) db;

    // The join yields one row per event, so DISTINCT collapses them to one row per context, and
    // contexts with no events are left out. try-with-resources closes the cursor even if a builder
    // call throws.
    try (
      Cursor c =
        sqliteDatabase.rawQuery(
          "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e"
            + " WHERE e.context_id = t._id",
          new String[] {})) {
      List<TransportContext> transportContexts = new ArrayList<>();
      while (c.moveToNext()) {
        TransportContextBuilder builder = TransportContext.builder();
        // Columns are read by position in select order: 1 is backend_name, 2 is priority, 3 is
        // extras.
        builder.setBackendName(c.getString(1));
        builder.priority = PriorityConverter.fromInt(c.getInt(2));
        String extras = c.getString(3);
        // Extras are stored as Base64 text; a null column stays null instead of being passed to
        // the decoder.
        builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
        transportContexts.add(builder.build());
      }
      // Empty list when no context has any event.
      return transportContexts;
    }
  }

  @Override
  public void onEventRecorded(RecordedEvent RecordedEvent) {

  }

  @Override
  public boolean isEnabled() {
    // Always reports disabled.
    return false;
  }

  @Override
  public void populateFilterOptions(Tab tab, int position) {
    // Both branches give position 0 the "all" label and position 1 the "my templates" label; any
    // other position leaves the tab text unchanged.
    switch (this.mode) {
      case 16:
        switch (position) {
          case 0:
            tab.setText(R.string.text_all);
            break;
          case 1:
            tab.setText(R.string.text_my_templates);
            break;
        }
        break;
      default: {
        // The value is read but not used.
        int initialValue = SelectTemplateActivity.INITIAL_VALUE;
        switch (position) {
          case 0:
            tab.setText(R.string.text_all);
            break;
          case 1:
            tab.setText(R.string.text_my_templates);
            break;
        }
        break;
      }
    }
  }

  @Override
  public Object createMacKey(MacKeyParams keyParams) {
    HmacKeyFormat macKeyFormat = (HmacKeyFormat) keyParams;
    HmacKeyHolder macKeyHolder = new HmacKeyHolder();
    // When the availability check for 2 fails, a GeneralSecurityException is raised through
    // sneakyThrow; the return null after it is never reached because the helper always throws.
    if (!CryptoSupport.isAvailable(2)) {
      AppHelpers.throwGeneralSecurityMessage("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
      return null;
    }
    return macKeyHolder;
  }

  @Override
  public MacKeyParams createPrimitive(SerializedKey protoKey) throws GeneralSecurityException {
    // The type URL must match exactly; any other string raises IllegalArgumentException before
    // parsing starts.
    if (!((String) protoKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
      AppHelpers.throwIllegalArgumentMessage("Wrong type URL in call to HmacProtoSerialization.parseKey");
      return null;
    }
    try {
      HmacKeyProto hmacKeyProto =
          HmacKeyProto.parseFrom((ProtoBytes) protoKey.value, ExtensionRegistryLite.getEmptyRegistry());
      // A version other than 0 throws GeneralSecurityException from inside the try; the catch
      // below does not cover that type, so it propagates with this message.
      if (hmacKeyProto.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }

      KeyHolder.Builder builder = new KeyHolder.Builder();
      // The fields are cleared and the variant given its default before the real values are set,
      // so the builder starts from a known state.
      builder.keySizeBytes = null;
      builder.tagSizeBytes = null;
      builder.hashType = null;
      builder.variant = VariantDefaults.INITIAL_VARIANT;
      // Key size comes from the stored key's actual length, so a 32-byte key value gives 32.
      builder.keySizeBytes = hmacKeyProto.getKeyValue().size();
      builder.tagSizeBytes = hmacKeyProto.getParams().getTagSize();
      builder.hashType = VariantTypes.hashTypeFromProto(hmacKeyProto.getParams().getHash());
      // The variant is taken from the serialized key's output prefix type, not from the parsed
      // proto.
      builder.variant = VariantTypes.variantFromProto((PrefixType) protoKey.outputPrefixType);

      KeyHolder parameters = builder.build();
      KeyBuilder keyBuilder = new KeyBuilder(7);
      keyBuilder.keyBytes = null;
      keyBuilder.idRequirement = null;
      keyBuilder.parameters = parameters;
      byte[] keyValue = hmacKeyProto.getKeyValue().toByteArray();
      // The key bytes are copied into an ImmutableBytes, so later changes to keyValue do not reach
      // the key.
      keyBuilder.keyBytes = new KeyMaterial(7, ImmutableBytes.copyFrom(keyValue));
      keyBuilder.idRequirement = (Integer) protoKey.idRequirement;
      return keyBuilder.build();
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      AppHelpers.throwGeneralSecurityMessage("Parsing HmacKey failed");
      return null;
    }
  }

  @Override
  public Object get() {
    boolean calculateNeedsGainmapDecodeWorkaround = false;
    // Only SDK level 34 is probed; on every other level the result stays false.
    if (Build.VERSION.SDK_INT == 34) {
      Bitmap tmp_bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
      Bitmap workaround_bitmap = tmp_bitmap.copy(Bitmap.Config.HARDWARE, false);
      tmp_bitmap.recycle();
      // A null copy to HARDWARE config means the conversion failed on this device, which is
      // reported as needing the workaround; a successful copy gives false.
      calculateNeedsGainmapDecodeWorkaround = (workaround_bitmap == null);
      if (Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)) {
        Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround="
          + calculateNeedsGainmapDecodeWorkaround);
      }
      if (workaround_bitmap != null) {
        workaround_bitmap.recycle();
      }
    }
    // Returned as a boxed Boolean to fit the Object return type.
    return calculateNeedsGainmapDecodeWorkaround;
  }

  @Override
  public Object handleCrashReportResult(Task task) {
    // On success the report is logged, its file deleted, and true returned even when deletion
    // fails, in which case only a warning is logged.
    if (task.isSuccessful()) {
      CrashReport logger1 = (CrashReport) task.getResult();
      DecimalConverter logger = DecimalConverter.logger;
      logger.info("Crashlytics report successfully enqueued to DataTransport: " + logger1.message);
      File reportFile = logger1.file;
      if (reportFile.delete()) {
        logger.info("Deleted report file: " + reportFile.getPath());
      } else {
        logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
      }
      return true;
    } else {
      // On failure the task's exception is logged with the warning and false is returned; the
      // report file is left in place.
      Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
      return false;
    }
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
