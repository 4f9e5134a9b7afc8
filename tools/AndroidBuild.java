/*
 * main sets the static root and target paths first, and every helper resolves its paths against
 * them, so nothing else may run before main has set them. In a normal run, unpackAar fills the
 * package list and the resource-folder list that runAapt then hands to aapt, so all unpacking must
 * finish before linking. Each step skips work that is already done. copySources compares
 * modification time and size, unpackAar leaves one stamp file per AAR, and runAapt stores a key of
 * its inputs. The opened-defaults mode instead patches compiled class files in place, parsing just
 * enough of the class-file format to reach each method's flags.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by Maven (exec-maven-plugin) at generate-sources:
 * 1. copies src/main/java, less the files named in pending-sources.txt, to target/app-sources;
 * 2. unpacks the AARs that Maven resolved (target/aars-*.txt): their classes into target/classes
 *    (test-only AARs into target/test-classes) and their res/ into target/aar-res, rewritten so
 *    that Debian's aapt (Android 10) accepts them;
 * 3. links the app's and the libraries' resources with aapt into target/resources.ap_ and writes
 *    R.java for the app and for every library package;
 * 4. writes Robolectric's com/android/tools/test_config.properties.
 * Run with "opened-defaults" after the Kotlin compile, it makes the app's Kotlin default-argument
 * bridges (the constructors taking a DefaultConstructorMarker, the static "...$default" methods)
 * visible to javac, which the Java sources call: it clears their ACC_SYNTHETIC flag.
 */
public class AndroidBuild {
    /**
     * runAapt drops this package from --extra-packages, which lists the other packages that get an
     * R.java; writeTestConfig gives it to Robolectric as the custom package.
     */
    static final String APP_PACKAGE = "com.galvenix.purchaseordermaker.pogenerator";
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Set once at the start of main; every other path is derived from these two.
     */
    static Path root, target;

    public static void main(String[] args) throws Exception {
        // The first argument is the project root and defaults to the working directory;
        // normalizing it keeps the relativize calls in copySources clean.
        root = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = root.resolve("target");
        // With opened-defaults, only the class-file pass runs, over these three package folders,
        // and the whole resource build is skipped.
        if (args.length > 1 && args[1].equals("opened-defaults")) {
            for (String pkg : List.of("com/galvenix", "com/dalralin", "unnamed")) openDefaults(target.resolve("classes").resolve(pkg));
            return;
        }
        copySources();
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR on both lists is unpacked only once, into target/classes, which the test
        // classpath also includes.
        testAars.removeAll(mainAars);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Only main AARs contribute packages and res folders; passing null for test AARs also
        // makes unpackAar skip their res/ entries and macro expansion.
        for (Path aar : mainAars) unpackAar(aar, target.resolve("classes"), packages, resDirs);
        for (Path aar : testAars) unpackAar(aar, target.resolve("test-classes"), null, null);
        runAapt(packages, resDirs);
        writeTestConfig();
    }

    /**
     * Gives an empty list for a missing or blank file; otherwise splits on the platform path
     * separator, so a.aar:b.aar on Linux gives two paths.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** target/app-sources mirrors src/main/java without the pending files. */
    static void copySources() throws IOException {
        Path src = root.resolve("src/main/java");
        Path out = target.resolve("app-sources");
        Set<String> pending = new HashSet<>();
        Path list = root.resolve("pending-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                // Entries are paths relative to the project root, such as src/main/java/x/Y.java;
                // blank lines and lines starting with # are ignored.
                if (!line.isEmpty() && !line.startsWith("#")) pending.add(line);
            }
        }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // rel is root-relative with forward slashes so it matches pending entries on any
                // OS, while dest keeps only the path below src/main/java.
                String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                if (pending.contains(rel)) continue;
                Path dest = out.resolve(src.relativize(f).toString());
                // dest is recorded before the up-to-date check so the sweep below does not delete
                // unchanged files.
                wanted.add(dest);
                // Same modification time and size count as unchanged; COPY_ATTRIBUTES below
                // carries the source time over so this check holds on the next run.
                if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(f))
                        && Files.size(dest) == Files.size(f)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Deletes every mirrored file not produced in this run, so newly pending or removed
        // sources disappear; empty directories are left behind.
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) Files.delete(f);
                }
            }
        }
    }

    static void unpackAar(Path aar, Path classesDir, List<String> packages, List<Path> resDirs) throws IOException {
        // Only a trailing .aar is dropped, so foo-1.0.aar gives foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // The stamp is kept per AAR and per role. Once it exists nothing is extracted again, but
        // the zip is still read to recover pkg and hasRes.
        Path stamp = target.resolve("aar-unpacked").resolve(name + (packages == null ? ".test" : ".main"));
        Path resOut = target.resolve("aar-res").resolve(name);
        boolean done = Files.exists(stamp);
        String pkg = null;
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    // The first package attribute in the manifest names the package whose R.java
                    // aapt writes.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) pkg = m.group(1);
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    hasRes = true;
                    if (!done && packages != null) {
                        // folder is the part between res/ and the file name, so
                        // res/values-v31/values.xml gives values-v31.
                        String folder = n.substring(4, n.lastIndexOf('/'));
                        if (tooNew(folder)) continue;
                        Path dest = resOut.resolve(n);
                        Files.createDirectories(dest.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; images and other binaries are copied byte for
                        // byte.
                        if (n.endsWith(".xml")) {
                            data = rewrite(folder, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(dest, data);
                    }
                } else if (!done && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        unpackJar(jar, classesDir);
                    }
                }
            }
        }
        // Each library package is listed once, even when several AARs share it.
        if (packages != null && pkg != null && !packages.contains(pkg)) packages.add(pkg);
        if (resDirs != null && hasRes) resDirs.add(resOut.resolve("res"));
        // Macros are expanded only after the whole res/ is written, because a macro may be defined
        // in one file and used in another.
        if (!done && packages != null && hasRes) expandMacros(resOut.resolve("res"));
        Files.createDirectories(stamp.getParent());
        // The stamp is written last, so an AAR whose unpacking threw is redone in full on the next
        // run.
        Files.writeString(stamp, aar.toString());
    }

    static void unpackJar(ZipInputStream jar, Path dir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories, module descriptors, multi-release copies and other META-INF
            // files, but keeps service registrations and .kotlin_module files.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module"))) continue;
            Path dest = dir.resolve(n);
            Files.createDirectories(dest.getParent());
            // Files.copy reads only the current entry's bytes; the loop then advances to the next
            // entry.
            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Folders for API 30 and newer: Debian's aapt knows API 29 at most. */
    static boolean tooNew(String folder) {
        // Only the first -vNN qualifier counts: values-v31 gives true, layout-v21 false, and a
        // folder without one is kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static String rewrite(String folder, String xml) {
        if (folder.startsWith("values")) {
            // Rewrites the <id> shorthand into the equivalent <item type="id"> element.
            xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
            // android: attributes are declared by the framework: no format here
            xml = xml.replaceAll("(<attr name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"", "$1");
            // The same as above, for when format comes before name.
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z]+\")", "<attr $1");
            // a framework attribute that API 29 lacks becomes a local one (its styleable index stays)
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // Style items that set lStar are removed, since the local attribute above replaces
            // only the declaration.
            xml = xml.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
            // fractions given as dimensions
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            xml = xml.replaceAll("<dimen format=\"fraction\" name=\"([^\"]+)\">([^<]*)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // Every @id/ reference outside values becomes @+id/, so an id first met in a layout or
            // similar file is created rather than left unresolved.
            xml = xml.replace("\"@id/", "\"@+id/");
            // As in values, lStar attributes are stripped from all other XML.
            xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        }
        return xml;
    }

    /** Material declares <macro> values: aapt knows none, so each @macro/ use gets its value. */
    static void expandMacros(Path res) throws IOException {
        // Two passes over the library's XML: first every macro definition is gathered, then
        // definitions are removed and uses are substituted.
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : xmls) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : xmls) {
            String text = Files.readString(f);
            // Definitions are stripped from every file, but only files whose text changed are
            // written back.
            String out = def.matcher(text).replaceAll("");
            // Up to five rounds resolve macros whose values are themselves @macro/ references; an
            // unknown name stays as written and survives all five rounds.
            for (int i = 0; i < 5 && use.matcher(out).find(); i++) {
                Matcher m = use.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                m.appendTail(sb);
                out = sb.toString();
            }
            if (!out.equals(text)) Files.writeString(f, out);
        }
    }

    static void runAapt(List<String> packages, List<Path> resDirs) throws Exception {
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path appRes = root.resolve("src/main/res");
        Path apk = target.resolve("resources.ap_");
        Path gen = target.resolve("generated-sources/aapt");
        Path inputs = target.resolve("aapt-inputs.txt");
        // The key changes with the package list, the res folders, any file under src/main/res or
        // the manifest time; newest adds the entry count, so a deleted file changes it too.
        String key = packages + "|" + resDirs + "|" + newest(appRes) + "|" + Files.getLastModifiedTime(manifest).toMillis();
        // The key is stored only after aapt succeeds, so a failed link is retried on the next run.
        if (Files.exists(apk) && Files.exists(inputs) && Files.readString(inputs).equals(key)) return;
        Files.createDirectories(gen);
        // -m creates package folders under -J; --non-constant-id makes the R fields non-final, so
        // javac does not inline their values into callers.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", apk.toString()));
        // The app's res goes first; aapt takes the first match among -S folders, so app resources
        // win, and --auto-add-overlay lets later folders add new resources.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Each other package gets its own R.java with the same ids, joined with colons, as in
        // com.a:com.b.
        List<String> extra = packages.stream().filter(p -> !p.equals(APP_PACKAGE)).collect(Collectors.toList());
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // inheritIO sends aapt's output to the Maven log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Files.writeString(inputs, key);
    }

    /**
     * Returns the latest modification time in milliseconds plus the number of entries walked, or 0
     * for a missing folder; three entries with the newest at 1000 give 1003.
     */
    static long newest(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return 0;
        try (Stream<Path> files = Files.walk(dir)) {
            List<Path> all = files.collect(Collectors.toList());
            return all.stream().mapToLong(f -> f.toFile().lastModified()).max().orElse(0) + all.size();
        }
    }

    static void writeTestConfig() throws IOException {
        // Robolectric reads this file from the test classpath to find the manifest, assets,
        // resource APK and package.
        Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        // The trailing empty string ends the file with a newline.
        Files.writeString(file, String.join("\n",
                "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml"),
                "android_merged_assets=" + root.resolve("src/main/assets"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + APP_PACKAGE, ""));
    }

    /**
     * Only class files whose bytes openDefaults(byte[]) changed are written back.
     */
    static void openDefaults(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return;
        List<Path> classes;
        try (Stream<Path> files = Files.walk(dir)) {
            classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path f : classes) {
            byte[] data = Files.readAllBytes(f);
            if (openDefaults(data)) Files.write(f, data);
        }
    }

    /** Walks one class file; returns whether a default-argument bridge lost its synthetic flag. */
    static boolean openDefaults(byte[] b) {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b);
        // Skips the 4-byte magic and the two 2-byte version fields.
        buf.position(8);
        // The pool count is one more than the number of entries, and index 0 is unused, so i
        // starts at 1.
        int count = buf.getShort() & 0xffff;
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = buf.get();
            switch (tag) {
                // A Utf8 entry is a 2-byte length followed by its bytes; it is kept by index so
                // that method names and descriptors can be looked up later.
                case 1: {
                    int len = buf.getShort() & 0xffff;
                    utf8[i] = new String(b, buf.position(), len, StandardCharsets.UTF_8);
                    buf.position(buf.position() + len);
                    break;
                }
                // These entries have a 4-byte body: Integer, Float, the three ref kinds,
                // NameAndType, Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: buf.position(buf.position() + 4); break;
                // Long and Double take 8 bytes and two pool slots, so i skips one extra index.
                case 5: case 6: buf.position(buf.position() + 8); i++; break;
                // Class, String, MethodType, Module and Package each hold one 2-byte index.
                case 7: case 8: case 16: case 19: case 20: buf.position(buf.position() + 2); break;
                // A MethodHandle entry holds a 1-byte kind and a 2-byte index.
                case 15: buf.position(buf.position() + 3); break;
                default: throw new IllegalStateException("constant pool tag " + tag);
            }
        }
        // Skips access flags, this_class and super_class, two bytes each.
        buf.position(buf.position() + 6);
        int interfaces = buf.getShort() & 0xffff;
        buf.position(buf.position() + 2 * interfaces);
        // Fields share the member layout: 6 bytes of flags, name and descriptor, then their
        // attributes.
        skipMembers(buf);
        boolean changed = false;
        int methods = buf.getShort() & 0xffff;
        for (int m = 0; m < methods; m++) {
            int flagsAt = buf.position();
            int flags = buf.getShort() & 0xffff;
            String name = utf8[buf.getShort() & 0xffff];
            String descriptor = utf8[buf.getShort() & 0xffff];
            // A bridge is any method named with a $default suffix, or any method or constructor
            // whose descriptor has a DefaultConstructorMarker parameter.
            boolean bridge = name.endsWith("$default") || descriptor.contains("Lkotlin/jvm/internal/DefaultConstructorMarker;");
            // 0x1000 is ACC_SYNTHETIC. Only that bit is cleared, written with an absolute put at
            // the saved offset so the read position is unaffected.
            if ((flags & 0x1000) != 0 && bridge) {
                buf.putShort(flagsAt, (short) (flags & ~0x1000));
                changed = true;
            }
            skipAttributes(buf);
        }
        // Class attributes after the methods are never read, since only method flags change.
        return changed;
    }

    static void skipMembers(java.nio.ByteBuffer buf) {
        int n = buf.getShort() & 0xffff;
        for (int i = 0; i < n; i++) {
            buf.position(buf.position() + 6);
            skipAttributes(buf);
        }
    }

    /**
     * Each attribute is a 2-byte name index and a 4-byte length followed by that many bytes, so
     * nested attributes such as those inside Code are skipped whole.
     */
    static void skipAttributes(java.nio.ByteBuffer buf) {
        int n = buf.getShort() & 0xffff;
        for (int i = 0; i < n; i++) {
            buf.position(buf.position() + 2);
            int length = buf.getInt();
            buf.position(buf.position() + length);
        }
    }
}
