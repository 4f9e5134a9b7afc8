/*
 * Renders a generated message as indented protobuf-style text by reflection. printMessage finds
 * fields from the message's getters, setters and has-methods in getter-name order, and passes each
 * present value to printField. printField writes a newline, the indent and a snake_case name, then
 * the value. Nested messages and map entries recurse through printField two spaces deeper, and
 * appendIndent writes those spaces from the shared buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatter {
    /**
     * A pool of 80 spaces that appendIndent copies from in chunks, so no indent string has to be
     * built per call.
     */
    public static final char[] spaces;

    static {
        char[] cArr = new char[80];
        spaces = cArr;
        Arrays.fill(cArr, ' ');
    }

    /**
     * A List prints each element as its own field under the same name, which is how repeated
     * fields appear. A Map prints each entry as a key/value block. Both recurse before any newline
     * of their own is written.
     */
    public static void printField(StringBuilder sb, int i, String str, Object obj) {
        String str2;
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                printField(sb, i, str, it.next());
            }
            return;
        }
        if (!(obj instanceof Map)) {
            sb.append('\n');
            appendIndent(i, sb);
            // Converts the camel-case name to snake case, so FooBar becomes foo_bar. An empty name
            // is written as is, and numeric names from unknown fields pass unchanged because
            // digits are never upper case.
            if (str.isEmpty()) {
                str2 = str;
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(str.charAt(0)));
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char charAt = str.charAt(i2);
                    if (Character.isUpperCase(charAt)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(charAt));
                }
                str2 = sb2.toString();
            }
            sb.append(str2);
            if (obj instanceof String) {
                sb.append(": \"");
                String str3 = (String) obj;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                boolean escaped = false;
                for (int i3 = 0; i3 < str3.length(); i3++) {
                    char charAt2 = str3.charAt(i3);
                    // Any character outside printable ASCII switches to escaping the whole
                    // string's UTF-8 bytes, so é is written as two octal escapes.
                    if (charAt2 < ' ' || charAt2 > '~') {
                        // Byte escaping already covers quotes and backslashes
                        str3 = ResultsKt.escapeBytes(str3.getBytes(StandardCharsets.UTF_8));
                        escaped = true;
                        break;
                    }
                    if (charAt2 == '\"') {
                        z2 = true;
                    } else if (charAt2 == '\'') {
                        z = true;
                    } else if (charAt2 == '\\') {
                        z3 = true;
                    }
                }
                if (!escaped) {
                    // Backslashes are doubled first, because doing it after the quote replacements
                    // would also double the backslashes those replacements add. Example: it's
                    // becomes it\'s.
                    if (z3) {
                        str3 = str3.replace("\\", "\\\\");
                    }
                    if (z) {
                        str3 = str3.replace("'", "\\'");
                    }
                    if (z2) {
                        str3 = str3.replace("\"", "\\\"");
                    }
                }
                sb.append(str3);
                sb.append('\"');
                return;
            }
            if (obj instanceof ByteStringValue) {
                sb.append(": \"");
                sb.append(ResultsKt.escapeBytes(((ByteStringValue) obj).toByteArray()));
                sb.append('\"');
                return;
            }
            // A nested message opens a brace, prints its fields two spaces deeper and closes the
            // brace at this field's own indent.
            if (obj instanceof ProtoMessage) {
                sb.append(" {");
                printMessage((ProtoMessage) obj, sb, i + 2);
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            }
            // Any other value, such as a number, boolean or enum, is written with toString after a
            // colon.
            if (!(obj instanceof Map.Entry)) {
                sb.append(": ");
                sb.append(obj);
                return;
            }
            // A map entry becomes a block with key and value fields two spaces deeper, each
            // printed recursively, so message values nest.
            int i4 = i + 2;
            sb.append(" {");
            Map.Entry entry = (Map.Entry) obj;
            printField(sb, i4, "key", entry.getKey());
            printField(sb, i4, "value", entry.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) obj).entrySet()) {
            printField(sb, i, str, entry2);
        }
    }

    /**
     * Methods are grouped by prefix. Any non-static set* name marks a settable field, and public
     * zero-argument has* methods give presence checks. Public zero-argument get* methods go into a
     * TreeMap, so fields print in alphabetical getter order.
     */
    public static void printMessage(ProtoMessage generatedMessage, StringBuilder sb, int i) {
        boolean z;
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        for (Method method : generatedMessage.getClass().getDeclaredMethods()) {
            // Names shorter than 3 characters are skipped, so the prefix checks and substring(3)
            // below never see them.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            // Handles repeated fields: getTagsList returning List prints under Tags, which is
            // written as tags. OrBuilderList views and a bare getList are excluded.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(sb, i, substring.substring(0, substring.length() - 4), ProtoMessage.invokeGetter(method2, generatedMessage));
                    continue;
                }
            }
            // Handles map fields: a public, non-deprecated getLabelsMap returning Map prints under
            // labels. Other getters ending in Map fall through to the singular path.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(sb, i, substring.substring(0, substring.length() - 3), ProtoMessage.invokeGetter(method3, generatedMessage));
                    continue;
                }
            }
            // A singular field needs a matching setter. A getXBytes getter is skipped when getX
            // also exists, so a string field is not printed twice, once as text and once as bytes.
            if (hashSet.contains("set".concat(substring)) && (!substring.endsWith("Bytes") || !treeMap.containsKey("get".concat(substring.substring(0, substring.length() - 5))))) {
                Method method4 = (Method) entry.getValue();
                Method method5 = (Method) hashMap.get("has".concat(substring));
                if (method4 != null) {
                    Object invokeGetter = ProtoMessage.invokeGetter(method4, generatedMessage);
                    // Without a has-method, a value counts as present only when it differs from
                    // its default: false, 0, positive zero, an empty string, empty bytes, the
                    // object invokeMethod(6) returns (compared by identity), or ordinal 0. Values
                    // of other types always print.
                    if (method5 == null) {
                        if (invokeGetter instanceof Boolean) {
                            if (((Boolean) invokeGetter).booleanValue()) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else if (invokeGetter instanceof Integer) {
                            z = ((Integer) invokeGetter).intValue() != 0;
                        } else if (invokeGetter instanceof Float) {
                            // Raw bits are compared, so -0.0 and NaN count as set while +0.0 does
                            // not; the double branch below works the same way.
                            if (Float.floatToRawIntBits(((Float) invokeGetter).floatValue()) != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else if (invokeGetter instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) invokeGetter).doubleValue()) != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else if (invokeGetter instanceof String) {
                            z = !invokeGetter.equals("");
                        } else if (invokeGetter instanceof ByteStringValue) {
                            z = !invokeGetter.equals(ByteStringValue.EMPTY);
                        } else if (invokeGetter instanceof MessageContract) {
                            if (invokeGetter != ((ProtoMessage) ((ProtoMessage) (MessageContract) invokeGetter).invokeMethod(6))) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else if (invokeGetter instanceof Enum) {
                            if (((Enum) invokeGetter).ordinal() != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else {
                            z = true;
                        }
                    } else {
                        z = ((Boolean) ProtoMessage.invokeGetter(method5, generatedMessage)).booleanValue();
                    }
                    if (z) {
                        printField(sb, i, substring, invokeGetter);
                    }
                }
            }
        }
        // Unknown fields print under their field number. Shifting the tag right by 3 drops the
        // wire type, so tag 42 prints as field 5.
        UnknownFieldTable unknownFieldSet = generatedMessage.unknownFields;
        if (unknownFieldSet != null) {
            for (int i2 = 0; i2 < unknownFieldSet.count; i2++) {
                printField(sb, i, String.valueOf(unknownFieldSet.tags[i2] >>> 3), unknownFieldSet.values[i2]);
            }
        }
    }

    /**
     * Writes i spaces in chunks of at most 80 from the shared buffer. An indent of 100 appends 80
     * spaces, then 20; an indent of zero or below appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int min = Math.min(80, i);
            sb.append(spaces, 0, min);
            i -= min;
        }
    }
}
