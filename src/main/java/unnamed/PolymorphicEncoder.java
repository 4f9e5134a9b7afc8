/*
 * Serves two roles depending on the constructor. The first wraps an executor, a listener and a
 * file to open asset streams and post result tasks. The second is a JSON structure encoder over a
 * JsonWriter. In that role, beginStructure writes the opening character, may emit a pending
 * discriminator pair, and returns the encoder for the new mode, reusing one per mode through a
 * shared cache. encodeElement writes the separators and names for the current mode, and
 * endStructure writes the closing character. The fields are typed loosely and are cast according
 * to the role.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class PolymorphicEncoder {
    /**
     * In the encoding role, the discriminator key that the next beginStructure writes; it is
     * cleared once written.
     */
    public String tagName;
    /**
     * In the encoding role, the per-mode encoder cache, indexed by EncodeMode ordinal.
     */
    public Object children;
    /**
     * The File in the asset role, and the JsonContext configuration in the encoding role.
     */
    public final Object config;
    /**
     * A ProfileVersion or null in the asset role, and an EncodeMode in the encoding role.
     */
    public final Serializable mode;
    /**
     * The background Executor in the asset role, and the JsonWriter in the encoding role.
     */
    public final Object writer;
    /**
     * The serial name written as the discriminator value; if null, beginStructure uses the
     * descriptor's serial name.
     */
    public Serializable pendingKey;
    /**
     * The ResponseListener in the asset role, and the JsonContext in the encoding role.
     */
    public final Object descriptor;
    /**
     * While true, encodeInt and encodeLong write quoted strings instead of bare numbers.
     */
    public boolean isMapKey;

    public PolymorphicEncoder(AssetManager assetManager, Executor bgExecutor, ResponseListener browserHandler, String tagName, File file) {
        this.isMapKey = false;
        this.writer = bgExecutor;
        this.descriptor = browserHandler;
        this.tagName = tagName;
        this.config = file;
        // Android S and later select VERSION_S, P through R select VERSION_P, and older levels
        // leave mode null.
        mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? ProfileVersion.VERSION_S : switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> ProfileVersion.VERSION_P;
            default -> null;
        };
    }

    public FileInputStream openAssetStream(AssetManager assetManager, String assetPath) throws IOException {
        try {
            AssetFileDescriptor afd = assetManager.openFd(assetPath);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // When the message mentions "compressed", the listener is notified before null is
            // returned.
            if (msg != null && msg.contains("compressed")) {
                ((ResponseListener) this.descriptor).onCompressedAsset();
            }
        }

        // Returned after any FileNotFoundException; other IOExceptions propagate to the caller.
        return null;
    }

    /**
     * Runs a ResultTask on the background executor, carrying the event code, the number 2, this
     * encoder and the argument.
     */
    public void postEvent(int eventCode, Serializable arg) {
        ((Executor) this.writer).execute(new ResultTask(eventCode, 2, this, arg));
    }

    public PolymorphicEncoder(JsonWriter writer, JsonContext context, EncodeMode mode, PolymorphicEncoder[] modeReuseCache) {
        // Serves as a null check on the writer.
        writer.getClass();
        this.writer = writer;
        this.descriptor = context;
        this.mode = mode;
        this.children = modeReuseCache;
        this.config = ((JsonContext) context).configuration;
        // After this block, the cache slot for this mode's ordinal holds this encoder.
        int i = mode.ordinal();
        if (modeReuseCache != null) {
            PolymorphicEncoder reusableEncoder = modeReuseCache[i];
            if (reusableEncoder != null || reusableEncoder != this) {
                modeReuseCache[i] = this;
            }
        }
    }

    public void encodeElement(EnumDescriptor enumDescriptor, int index) {
        JsonWriter writer = (JsonWriter) this.writer;
        enumDescriptor.getClass();
        int ordinal = ((EncodeMode) this.mode).ordinal();
        // Ordinals 1, 2 and 3 have their own separator rules, and every other ordinal writes an
        // object member: a comma unless first, a new item, the quoted element name, a colon and a
        // space.
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (!writer.writingFirst) {
                        writer.print(',');
                    }

                    writer.nextItem();
                    JsonContext jsonParser = (JsonContext) this.descriptor;
                    // Prepares the descriptor's names in the context before the element name is
                    // read.
                    ViewModelScopeKt.prepareNames(jsonParser, enumDescriptor);
                    String elementName = enumDescriptor.getElementName(index);
                    encodeString(elementName);
                    writer.print(':');
                    writer.space();
                } else {
                    // For ordinal 3, index 0 only switches into key mode; index 1 writes ", " and
                    // leaves key mode; other indices write nothing.
                    if (index == 0) {
                        this.isMapKey = true;
                    }

                    if (index == 1) {
                        writer.print(',');
                        writer.space();
                        this.isMapKey = false;
                    }
                }
            } else {
                // For ordinal 2, indices alternate between key and value. For example, index 2
                // writes ',' and enters key mode, and index 3 writes ':' and a space and leaves
                // it.
                if (!writer.writingFirst) {
                    if (index % 2 == 0) {
                        writer.print(',');
                        writer.nextItem();
                        this.isMapKey = true;
                    } else {
                        writer.print(':');
                        writer.space();
                        this.isMapKey = false;
                    }
                } else {
                    this.isMapKey = true;
                    writer.nextItem();
                }
            }
        } else {
            // For ordinal 1, elements are separated only by commas, with no names.
            if (!writer.writingFirst) {
                writer.print(',');
            }

            writer.nextItem();
        }
    }

    public PolymorphicEncoder beginStructure(EnumDescriptor enumDescriptor) {
        PolymorphicEncoder[] modeReuseCache = (PolymorphicEncoder[]) this.children;
        enumDescriptor.getClass();
        JsonContext jsonParser = (JsonContext) this.descriptor;
        // The new mode comes from the descriptor and the context, and its begin and end characters
        // frame the structure.
        EncodeMode newMode = ColorParser.switchMode(jsonParser, enumDescriptor);
        char begin = newMode.begin;
        JsonWriter writer = (JsonWriter) this.writer;
        writer.print(begin);
        // Marks the structure as empty, so that the first element gets no leading comma.
        writer.writingFirst = true;

        // Set by encodeSerializableValue. For example, a tag "type" and a pending key "Dog" write
        // "type":"Dog" right after the opening character; both are then cleared, so only this
        // structure gets the pair.
        if (tagName != null) {
            String k = (String) this.pendingKey != null ? (String) this.pendingKey : enumDescriptor.getSerialName();
            writer.nextItem();
            writer.printQuoted(tagName);
            writer.print(':');
            encodeString(k);
            tagName = null;
            this.pendingKey = null;
        }

        // In the same mode, this encoder is reused.
        if ((EncodeMode) mode == newMode) {
            return this;
        }

        // Without a cache, each mode change creates a new encoder.
        if (modeReuseCache == null) {
            return new PolymorphicEncoder(writer, jsonParser, newMode, modeReuseCache);
        }

        // A cached encoder for the mode is returned as is, with its isMapKey and tag state left as
        // they were.
        PolymorphicEncoder existingEncoder = modeReuseCache[newMode.ordinal()];
        if (existingEncoder != null) {
            return existingEncoder;
        }

        // The constructor stores the new encoder in the cache slot for its mode.
        return new PolymorphicEncoder(writer, jsonParser, newMode, modeReuseCache);
    }

    /**
     * Throws NullPointerException on a null string and otherwise writes it quoted.
     */
    public void encodeString(String string) {
        string.getClass();
        ((JsonWriter) this.writer).printQuoted(string);
    }

    public void encodeSerializableValue(ValueSerializer serializer, Object value) {
        String liftedPrimitive;

        serializer.getClass();

        FetcherParams config = ((JsonContext) this.descriptor).configuration;
        config.getClass();
        // Only ordinal 1 can lift a discriminator, and only for CLASS or OBJECT kinds; ordinals 0
        // and 2 encode without one.
        switch (((ValueKind) config.discriminatorMode).ordinal()) {
            case 0:
                liftedPrimitive = null;
                break;
            case 1:
                ElementKind kind = serializer.getDescriptor().getKind();
                if (Checks.areEqual(kind, DateKind.CLASS) || Checks.areEqual(kind, DateKind.OBJECT)) {
                    EnumDescriptor elementDescriptor = serializer.getDescriptor();
                    elementDescriptor.getClass();
                    // an explicit discriminator annotation wins over the configured default
                    liftedPrimitive = (String) config.classDiscriminator;
                    for (Object annotation : elementDescriptor.getAnnotations()) {
                        if (annotation instanceof ClassDiscriminator) {
                            liftedPrimitive = ((ClassDiscriminator) annotation).discriminator();
                            break;
                        }
                    }
                    break;
                } else {
                    liftedPrimitive = null;
                    break;
                }
            case 2:
                liftedPrimitive = null;
                break;
            default:
                // An unknown ordinal ends in the helper, and the value is not serialized.
                Preconditions.throwUnexpectedBranch();
                return;
        }

        // The tag and the serial name are held until the serializer's own beginStructure writes
        // them.
        if (liftedPrimitive != null) {
            String key = serializer.getDescriptor().getSerialName();
            this.tagName = liftedPrimitive;
            this.pendingKey = key;
        }

        serializer.serialize(this, value);
    }

    public void encodeLongElement(EnumDescriptor enumDescriptor, int index, long value) {
        enumDescriptor.getClass();
        encodeElement(enumDescriptor, index);
        encodeLong(value);
    }

    /**
     * Writes the bare literal null, even in key mode.
     */
    public void encodeNull() {
        JsonWriter writer = (JsonWriter) this.writer;
        writer.getClass();
        ((TextSink) writer.output).write("null");
    }

    /**
     * Widened to long, which produces the same text; in key mode 5 is written as "5".
     */
    public void encodeInt(int number) {
        if (isMapKey) {
            encodeString(String.valueOf(number));
        } else {
            ((TextSink) ((JsonWriter) this.writer).output).write(String.valueOf((long) number));
        }
    }

    public void encodeLong(long number) {
        if (isMapKey) {
            encodeString(String.valueOf(number));
        } else {
            ((TextSink) ((JsonWriter) this.writer).output).write(String.valueOf(number));
        }
    }

    public void encodeSerializableElement(EnumDescriptor enumDescriptor, int elementId, ValueSerializer serializer, Object value) {
        enumDescriptor.getClass();
        serializer.getClass();

        encodeElement(enumDescriptor, elementId);
        encodeSerializableValue(serializer, value);
    }

    /**
     * A null value with explicitNulls off writes nothing at all, not even the element name.
     */
    public void encodeNullableSerializableElement(EnumDescriptor enumDescriptor, int index, ValueSerializer serializer, Object value) {
        enumDescriptor.getClass();
        serializer.getClass();

        if (value != null || ((FetcherParams) this.config).explicitNulls) {
            enumDescriptor.getClass();
            serializer.getClass();

            encodeElement(enumDescriptor, index);
            // A nullable serializer receives null itself; otherwise a null is written as the
            // literal null.
            if (serializer.getDescriptor().isNullable()) {
                encodeSerializableValue(serializer, value);
            } else if (value == null) {
                encodeNull();
            } else {
                encodeSerializableValue(serializer, value);
            }
        }
    }

    /**
     * The closing character comes from this encoder's mode, so endStructure must be called on the
     * encoder that beginStructure returned.
     */
    public void endStructure(EnumDescriptor enumDescriptor) {
        enumDescriptor.getClass();

        EncodeMode mode = (EncodeMode) this.mode;
        JsonWriter writer = (JsonWriter) this.writer;
        writer.getClass();

        // Reset so that an enclosing structure's next element gets its comma.
        writer.writingFirst = false;
        writer.print(mode.end);
    }

    /**
     * Returns false for every descriptor once the config is confirmed non-null.
     */
    public boolean shouldEncodeElementDefault(EnumDescriptor enumDescriptor) {
        FetcherParams config = (FetcherParams) this.config;
        config.getClass();

        return false;
    }
}
