/*
 * Builds and reads the backup archive. A manager derives one AES key and IV from fixed seed
 * strings and keeps an encrypting and a decrypting Cipher built with them, next to the Gson used
 * for the sections. zipDirectory writes folder trees into an open ZipOutputStream. unzipEntries
 * reads an already opened ZipInputStream into a staging folder under the cache. Only after every
 * entry is read and at least one section was found does it swap the staged attachment and media
 * folders into place, and readPrefs then parses the staged prefs JSON.
 */
package com.galvenix.purchaseorderapp.data.managers.backup;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backup file's format. A backup is a ZIP, encrypted as a whole with AES (CBC, PKCS5 padding)
 * under the app's fixed backup key, so a backup made on one device restores on any other: one
 * entry per data section (its rows as JSON, named by the section: vendors, items, ..., prefs) and
 * the attachment and media folders' files under their folder names. encryptCipher and
 * decryptCipher wrap the file streams; unzipEntries extracts a backup for the import
 * (DataImportTask), which reads the sections with gson() and the settings with readPrefs.
 */
public final class DataBackupManager {
    /** Where unzipEntries puts the sections' JSON files, under the cache directory. */
    public static final String IMPORT_FOLDER = "backup_import";
    /**
     * The key and IV are the first 16 bytes of each seed's SHA-256 digest (see cipher). Changing
     * either seed means earlier backups no longer decrypt.
     */
    private static final String KEY_SEED = "com.galvenix.purchaseorderapp.backup.key";
    private static final String IV_SEED = "com.galvenix.purchaseorderapp.backup.iv";

    public final Context context;
    public final Object gson;
    public final Object encryptCipher;
    public final Object decryptCipher;

    /**
     * The application context is kept so the manager does not hold on to a screen. Both ciphers
     * are initialised here, so a device without AES fails at construction with
     * IllegalStateException.
     */
    public DataBackupManager(Context context) {
        this.context = context.getApplicationContext();
        this.gson = new Gson();
        this.encryptCipher = cipher(Cipher.ENCRYPT_MODE);
        this.decryptCipher = cipher(Cipher.DECRYPT_MODE);
    }

    private static Cipher cipher(int mode) {
        try {
            // Truncating the 32-byte digest with Arrays.copyOf fixes the key at 16 bytes, a
            // 128-bit AES key. The same truncation gives the 16-byte IV that CBC needs.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(IV_SEED.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /**
     * Adds every file under folder to the zip, named by its path relative to basePath (so with
     * the folder's parent as basePath each name starts with the folder's own name).
     */
    public static void zipDirectory(File folder, ZipOutputStream out, String basePath) throws IOException {
        // listFiles gives null when the folder is missing or is not a directory, so an absent
        // folder simply adds nothing.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The recursion keeps the same basePath, so nested files keep their full relative
                // path, e.g. media/sub/a.png. Directories themselves get no entry.
                zipDirectory(file, out, basePath);
                continue;
            }
            // Precondition: every file's absolute path starts with basePath. Example: basePath
            // /x/files and file /x/files/media/a.png give /media/a.png; the loop strips the
            // leading separator, and the entry becomes media/a.png with forward slashes.
            String name = file.getAbsolutePath().substring(basePath.length());
            while (name.startsWith(File.separator)) {
                name = name.substring(1);
            }
            out.putNextEntry(new ZipEntry(name.replace(File.separatorChar, '/')));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            out.closeEntry();
        }
    }

    /**
     * Extracts a backup: each data section into a JSON file of the import folder, and the files
     * under the attachment and media folders' names into those folders, replacing what they held.
     * Returns section name -> JSON file path. The folders are replaced only once the whole archive
     * has been read and holds data: a damaged file (the ZIP or its decryption fails) or a foreign
     * one (no data section in it) throws and leaves them as they were. Entry names that would leave
     * their folder are skipped.
     */
    public static Map<String, String> unzipEntries(DataBackupManager manager, ZipInputStream in, String attachedDir,
            String mediaDir) throws IOException {
        File attached = new File(attachedDir);
        File media = new File(mediaDir);
        // Any previous import is deleted first, so stale section files from an earlier backup
        // cannot be read as part of this one.
        File importDir = new File(manager.context.getCacheDir(), IMPORT_FOLDER);
        if (importDir.exists()) {
            deleteRecursively(importDir);
        }
        importDir.mkdirs();
        // The staged folders carry the live folders' names, which are also the prefixes their
        // entries carry inside the archive.
        File stagedAttached = new File(importDir, attached.getName());
        File stagedMedia = new File(importDir, media.getName());
        Map<String, String> sections = new LinkedHashMap<>();
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null) {
            String name = entry.getName();
            if (entry.isDirectory()) {
                continue;
            }
            File target;
            File root;
            // Entries are routed by their first path part. Names under the attachment or media
            // folder name go to the staged folders with the prefix removed, and a bare name is a
            // section saved as name.json (vendors becomes vendors.json). Any other nested name is
            // ignored.
            if (name.startsWith(attached.getName() + "/")) {
                root = stagedAttached;
                target = new File(root, name.substring(attached.getName().length() + 1));
            } else if (name.startsWith(media.getName() + "/")) {
                root = stagedMedia;
                target = new File(root, name.substring(media.getName().length() + 1));
            } else if (!name.contains("/")) {
                root = importDir;
                target = new File(importDir, name + ".json");
                sections.put(name, target.getAbsolutePath());
            } else {
                continue;
            }
            // Canonical paths resolve .. and links, so an entry like media/../../x that lands
            // outside its root is skipped unread, and getNextEntry moves past it.
            if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                continue;
            }
            // Creates the subfolders an entry name implies, since directory entries are skipped
            // above.
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                // copy stops at -1, which ZipInputStream returns at the end of the current entry,
                // so only this entry's bytes are written.
                copy(in, out);
            }
            in.closeEntry();
        }
        // An archive with no bare-named entry throws here, after staging but before replaceFolder,
        // so the live folders stay untouched. The staged files stay in the import folder until the
        // next import deletes them.
        if (sections.isEmpty()) {
            throw new IOException("Not a backup of this app: it holds no data");
        }
        // Each replacement deletes the live folder before moving the staged one in. A backup
        // without media entries therefore leaves the media folder empty, not as it was.
        replaceFolder(stagedAttached, attached);
        replaceFolder(stagedMedia, media);
        return sections;
    }

    /** The Gson the sections are written and read with. */
    public Gson gson() {
        return (Gson) gson;
    }

    /**
     * The "prefs" section's entries (each a map of setting name to [type, value]) read from its
     * JSON file; empty when the file is missing or empty.
     */
    public List<Map<String, Object>> readPrefs(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return Collections.emptyList();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic list-of-maps type that Gson needs
            // at runtime. A null from Gson, as for an empty file, becomes an empty list below.
            List<Map<String, Object>> prefs = gson().fromJson(reader, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            return prefs == null ? Collections.<Map<String, Object>>emptyList() : prefs;
        }
    }

    /** Puts the staged folder in the place of target (an empty folder when nothing was staged). */
    private static void replaceFolder(File staged, File target) throws IOException {
        if (target.exists()) {
            deleteRecursively(target);
        }
        // With nothing staged, the target is recreated empty. Otherwise renameTo is tried first to
        // move the tree in one step; when it fails, as it can across file systems, the tree is
        // copied and the staged copy deleted.
        if (!staged.exists()) {
            target.mkdirs();
        } else if (!staged.renameTo(target)) {
            copyTree(staged, target);
            deleteRecursively(staged);
        }
    }

    /**
     * Copies depth-first, creating each destination folder before its children. A folder whose
     * listing is null copies nothing under it.
     */
    private static void copyTree(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyTree(child, new File(to, child.getName()));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies 8 KB at a time. The streams are neither flushed nor closed here; the callers own
        // them.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static void deleteRecursively(File file) {
        // A plain file lists as null and is deleted directly. Folders are emptied first because
        // File.delete fails on a non-empty folder, and delete failures are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
