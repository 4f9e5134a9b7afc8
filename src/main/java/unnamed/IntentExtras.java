/*
 * Static helpers of several kinds share this holder. The precondition checks build lenient
 * messages with format, which turns each argument into text through lenientToString.
 * getParcelableExtraCompat reads a Parcelable extra either inline or, when a flag extra is set,
 * from a file holding a marshalled Parcel; its aliases all route there. The content-uri helpers
 * look up a _data path or copy content into the cache directory, and small converters cover dp to
 * pixels, interpolation and PorterDuff modes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IntentExtras {
    public static final NamedConstant RESUME_TOKEN = new NamedConstant("RESUME_TOKEN", 9);
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final ApiFeature CLIENT_TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1L);
    /**
     * A one-element array holding CLIENT_TELEMETRY.
     */
    public static final ApiFeature[] CLIENT_TELEMETRY_FEATURES = {IntentExtras.CLIENT_TELEMETRY};

    /**
     * Builds the message for an index already known to be out of range: a negative index is
     * reported first, and otherwise the index is reported as above size. A negative size goes to
     * Preconditions.throwIllegalArgumentMessage instead, and null is returned if that call comes
     * back. Example: ("index", 7, 5) gives "index (7) must not be greater than size (5)".
     */
    public static String checkPositionMessage(String str, int i, int i2) {
        if (i < 0) {
            return BitmapUtils.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return BitmapUtils.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        Preconditions.throwIllegalArgumentMessage(StringFormats.prefixed(i2, "negative size: "));
        return null;
    }

    public abstract boolean matchesChar(char c);

    /**
     * The message is String.valueOf(obj), so a null obj yields the message "null".
     */
    public static void checkArgumentObject(Object obj, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static void checkTrue(boolean z) {
        if (z) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The message is formatted only on failure, so a passing check pays no formatting cost.
     */
    public static void checkArgumentFormat(boolean z, String str, Object obj) {
        if (z) {
            return;
        }
        Preconditions.throwIllegalArgumentMessage(BitmapUtils.format(str, obj));
    }

    /**
     * Element indexes are valid from 0 to size minus one. Example: index 5 with size 3 throws
     * IndexOutOfBoundsException with "index (5) must be less than size (3)". Index -1 reports
     * "must not be negative" whatever the size.
     */
    public static void checkElementIndex(int i, int i2) {
        String strG;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                strG = BitmapUtils.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else {
                // A negative size with a non-negative index is reported as an argument problem,
                // not an index one.
                if (i2 < 0) {
                    Preconditions.throwIllegalArgumentMessage(StringFormats.prefixed(i2, "negative size: "));
                    return;
                }
                strG = BitmapUtils.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(strG);
        }
    }

    /**
     * Only the null test touches the future; str is a template whose %s is filled by obj.
     */
    public static void checkFutureNotNull(ListenableFuture listenableFuture, String str, Object obj) {
        if (listenableFuture != null) {
            return;
        }
        BindingErrors.throwNullPointer(BitmapUtils.format(str, obj));
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        BindingErrors.throwNullPointer(str);
    }

    /**
     * Position indexes may equal size, unlike element indexes: with size 3, index 3 passes and 4
     * fails.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            CoroutineErrorHelper.throwIndexOutOfBounds(checkPositionMessage("index", i, i2));
        }
    }

    /**
     * Requires 0 <= start <= end <= size.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String strG;
        if (i < 0 || i2 < i || i2 > i3) {
            // The start is blamed first, then the end, and only when both lie within size is their
            // order reported. Example: (2, 1, 5) gives "end index (1) must not be less than start
            // index (2)".
            if (i < 0 || i > i3) {
                strG = checkPositionMessage("start index", i, i3);
            } else if (i2 < 0 || i2 > i3) {
                strG = checkPositionMessage("end index", i2, i3);
            } else {
                strG = BitmapUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strG);
        }
    }

    /**
     * A failure goes to CoroutineErrorHelper.throwIllegalState with str as given, not formatted.
     */
    public static void checkArgumentMessage(String str, boolean z) {
        if (z) {
            return;
        }
        CoroutineErrorHelper.throwIllegalState(str);
    }

    public static void checkStateFlag(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    /**
     * Uses the application context's files directory, so the path is the same whichever context is
     * passed. The name is placed under a datastore subfolder.
     */
    public static final File getDataStoreFile(Context context, String str) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(str));
    }

    /**
     * Scales by display density: 16 dp at a density of 2.0 gives 32.0 pixels.
     */
    public static float dpToPixels(Context context, int dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * The extra named key.concat("_ixt_file") selects the file route, where the string extra under
     * key is a path to a marshalled Parcel. Without that flag, API 34 and above use the typed
     * platform lookup, and older versions check the class of the untyped result, so a wrong type
     * yields null. Any throwable, checked IOException included, is rethrown unchanged through
     * sneakyThrow.
     */
    public static Parcelable getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        try {
            Object objE;
            byte[] byteArray;
            Object result;
            intent.getClass();

            boolean booleanExtra = intent.getBooleanExtra(key.concat("_ixt_file"), false);
            if (booleanExtra) {
                String stringExtra = intent.getStringExtra(key);
                if (stringExtra != null) {
                    File file = new File(stringExtra);
                    if (file.exists()) {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            long length = file.length();
                            // A file longer than Integer.MAX_VALUE bytes cannot fit one array, so
                            // it fails before any reading.
                            if (length > 2147483647L) {
                                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                            }
                            int i = (int) length;
                            byteArray = new byte[i];
                            int i2 = i;
                            int i3 = 0;
                            // Reads until the reported length is filled or the stream ends.
                            // Example: a length of 10 read as 6 then 4 leaves i2 at 0. A stream
                            // that ends after 6 bytes leaves i2 at 4, and the array is cut to 6
                            // bytes.
                            while (i2 > 0) {
                                int i4 = fileInputStream.read(byteArray, i3, i2);
                                if (i4 < 0) {
                                    break;
                                }
                                i2 -= i4;
                                i3 += i4;
                            }
                            if (i2 > 0) {
                                byteArray = Arrays.copyOf(byteArray, i3);
                            } else {
                                // When the array is full, one extra read checks whether the file
                                // grew after its length was taken. Any further bytes are collected
                                // and appended after the first i bytes.
                                int i5 = fileInputStream.read();
                                if (i5 != -1) {
                                    ByteArrayStream byteArrayStream = new ByteArrayStream(8193);
                                    byteArrayStream.write(i5);
                                    StreamCopier.copy(fileInputStream, byteArrayStream);
                                    int size = byteArrayStream.size() + i;
                                    // A negative sum means the int total overflowed.
                                    if (size < 0) {
                                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                                    }
                                    byte[] bArrA = byteArrayStream.getBuffer();
                                    byteArray = Arrays.copyOf(byteArray, size);
                                    System.arraycopy(bArrA, 0, byteArray, i, byteArrayStream.size());
                                }
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                DialogUtils.closeFinally(fileInputStream, th);
                            }
                        }
                        fileInputStream.close();
                        // The bytes are unmarshalled into a fresh Parcel and rewound to position 0
                        // before the Parcelable is read back.
                        Parcel parcelObtain = Parcel.obtain();
                        parcelObtain.getClass();
                        result = null;
                        try {
                            parcelObtain.unmarshall(byteArray, 0, byteArray.length);
                            parcelObtain.setDataPosition(0);
                            result = EmojiInputHelper.readParcelable(parcelObtain, clazz.getClassLoader(), clazz);
                        } catch (Exception unused) {
                        } finally {
                            // Any failure to rebuild the object leaves result null; the parcel is
                            // recycled either way.
                            parcelObtain.recycle();
                        }
                        // The file is deleted only after a successful read, so a failed read
                        // leaves it in place.
                        if (result != null) {
                            file.delete();
                        }
                        return (Parcelable) result;
                    }
                }
                // A missing path or a missing file yields null.
                return null;
            }
            if (Build.VERSION.SDK_INT >= 34) {
                objE = IntentCompatApi34.getParcelableExtra(intent, key, clazz);
            } else {
                Parcelable parcelableExtra = intent.getParcelableExtra(key);
                objE = clazz.isInstance(parcelableExtra) ? parcelableExtra : null;
            }
            return (Parcelable) objE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The Parcelable extra key of class clazz, however it travelled (inline, or through a file
     * for a large order; see PurchaseOrderHelper.putOrder). The screens use these names for it.
     */
    public static Parcelable getParcelable(Intent intent, String key, Class clazz) {
        return getParcelableExtraCompat(intent, key, clazz);
    }

    public static Parcelable get(Intent intent, String key, Class clazz) {
        return getParcelableExtraCompat(intent, key, clazz);
    }

    public static Parcelable getParcelableExtra(Intent intent, String key, Class clazz) {
        return getParcelableExtraCompat(intent, key, clazz);
    }

    public static Parcelable getExtra(Intent intent, String key, Class clazz) {
        return getParcelableExtraCompat(intent, key, clazz);
    }

    /** The Parcelable list extra key, keeping only elements of class clazz. */
    public static java.util.ArrayList k(Intent intent, String key, Class clazz) {
        // An absent extra gives null rather than an empty list; the filtered result is always a
        // new list.
        java.util.ArrayList list = intent.getParcelableArrayListExtra(key);
        if (list == null) {
            return null;
        }
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object element : list) {
            if (clazz.isInstance(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /** The file path a content uri stands for (its _data column), as the backup screen names it. */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        return getDataPathFromUri(context, uri, selection, selectionArgs);
    }

    /** A copy of the uri's content in the cache, as the backup screen names it. */
    public static String getDriveFilePath(Context context, Uri uri) {
        return copyUriToCache(context, uri);
    }

    /**
     * Returns the _data column of the first row matching the selection. The result is null when
     * the query gives no cursor, gives no row or fails. Failures are printed, not thrown, and the
     * cursor is closed on every path.
     */
    public static String getDataPathFromUri(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = {"_data"};
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            uri.getClass();
            cursor = contentResolver.query(uri, strArr2, str, strArr, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        return DrawableManager.getInstance().getDrawable(context, drawableRes);
    }

    /**
     * Copies a content uri into the cache directory and returns the copy's path. A null cursor
     * fails at once with NullPointerException.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        cursor.getClass();
        int columnIndex = cursor.getColumnIndex("_display_name");
        int sizeColumnIndex = cursor.getColumnIndex("_size");
        cursor.moveToFirst();
        // getName keeps only the part after the last separator, so a display name such as a/b.pdf
        // gives the file b.pdf.
        String string = new File(cursor.getString(columnIndex)).getName();
        Long.toString(cursor.getLong(sizeColumnIndex));
        File file = new File(context.getCacheDir(), string);
        try {
            InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            inputStreamOpenInputStream.getClass();
            // available() may report 0, so the buffer gets a lower bound
            byte[] bArr = new byte[Math.min(Math.max(inputStreamOpenInputStream.available(), 8192), 1048576)];
            while (true) {
                int i = inputStreamOpenInputStream.read(bArr);
                if (i == -1) {
                    Log.e("File Size", "Size " + file.length());
                    inputStreamOpenInputStream.close();
                    fileOutputStream.close();
                    Log.e("File Path", "Path " + file.getPath());
                    Log.e("File Size", "Size " + file.length());
                    String path = file.getPath();
                    path.getClass();
                    return path;
                }
                fileOutputStream.write(bArr, 0, i);
            }
        } catch (Exception e) {
            // On any failure the partial copy is deleted but its path is still returned, so the
            // result alone does not show success.
            String message = String.valueOf(e.getMessage());
            Log.e("Exception", message, e);
            file.delete();
            String path2 = file.getPath();
            path2.getClass();
            return path2;
        }
    }

    /**
     * Casts to NodeHead unless obj is the DateUtils.CLOSED marker, which goes to
     * CoroutineErrorHelper.throwIllegalState.
     */
    public static final NodeHead toSegment(Object obj) {
        if (obj != DateUtils.CLOSED) {
            return (NodeHead) obj;
        }
        CoroutineErrorHelper.throwIllegalState("Does not contain segment");
        return null;
    }

    public static final boolean isEmptyMarker(Object obj) {
        return obj == DateUtils.CLOSED;
    }

    /**
     * A factor of 0 gives the start and 1 gives the end. Example: start 10, end 20 and factor 0.25
     * give 5 + 7.5 = 12.5. Factors outside 0 to 1 extrapolate.
     */
    public static float lerp(float startValue, float endValue, float interpolationFactor) {
        return interpolationFactor * endValue + (1.0f - interpolationFactor) * startValue;
    }

    /**
     * Maps the listed integer codes to PorterDuff modes; every other code returns mode unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (i) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    /**
     * Always throws, with the IOException as the RuntimeException's cause.
     */
    public static void rethrowAsRuntime(IOException iOException) {
        // Reads the holder's shared value before wrapping the exception
        Object marker = ThrowableSupport.DEFAULT;
        throw new RuntimeException(iOException);
    }

    /**
     * Replaces each %s in order with the text of the next argument. Surplus arguments go in
     * brackets at the end, and surplus %s stay literal. Example: ("x %s", 1, 2, 3) gives "x 1 [2,
     * 3]", and ("a %s b %s", 1) gives "a 1 b %s".
     */
    public static String format(String str, Object... objArr) {
        int length;
        int length2;
        int length3 = objArr.length;
        int length4 = str.length();
        // The capacity allows 16 characters per argument on top of the template; the builder grows
        // if that falls short.
        StringBuilder sb = new StringBuilder((length3 * 16) + length4);
        int i = 0;
        int i2 = 0;
        while (true) {
            length = objArr.length;
            if (i2 >= length || (length2 = str.indexOf("%s", i)) == -1) {
                break;
            }
            sb.append((CharSequence) str, i, length2);
            sb.append(lenientToString(objArr[i2]));
            i = length2 + 2;
            i2++;
        }
        sb.append((CharSequence) str, i, str.length());
        if (i2 < objArr.length) {
            String str2 = " [";
            while (i2 < objArr.length) {
                sb.append(str2);
                sb.append(lenientToString(objArr[i2]));
                i2++;
                str2 = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Reports whether the collection is known to be sorted by exactly this comparator. A SortedSet
     * with a null comparator counts as natural ordering, a SortedArrayCollection supplies its own,
     * and any other collection gives false. Both arguments must be non-null.
     */
    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        Comparator reverseOrder;
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            reverseOrder = ((SortedSet) collection).comparator();
            if (reverseOrder == null) {
                reverseOrder = NaturalOrdering.INSTANCE;
            }
        } else {
            if (!(collection instanceof SortedArrayCollection)) {
                return false;
            }
            reverseOrder = ((SortedArrayCollection) collection).comparator;
        }
        return comparator.equals(reverseOrder);
    }

    /**
     * Never lets toString throw: null gives "null". A failing toString is logged as a warning and
     * replaced by text such as "<pkg.Foo@1a2b threw java.lang.IllegalStateException>".
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
            String strS = StringFormats.appendAndBuild(sb, name, "@", hexString);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(strS), (Throwable) e);
            String name2 = e.getClass().getName();
            StringBuilder sb2 = new StringBuilder(strS.length() + 8 + name2.length() + 1);
            StringBuilders.appendAll(sb2, "<", strS, " threw ", name2);
            sb2.append(">");
            return sb2.toString();
        }
    }

    // Rethrows any throwable without declaring its checked type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
