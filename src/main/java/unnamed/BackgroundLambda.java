/*
 * Reads a Uri's text as UTF-8 through the app's content resolver and returns it as a String, or
 * null on any failure, for a coroutine caller to await.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block (run with withContext on the IO dispatcher) that reads the whole text of a
 * content Uri, lines joined with '\n'; null when it cannot be opened or read. kind is the caller's
 * tag for the block.
 */
public final class BackgroundLambda implements Function2<Object, Object, Object> {
    public final Application application;
    public final Uri uri;
    public final int kind;

    public BackgroundLambda(Application application, Uri uri, Object completion, int kind) {
        this.application = application;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // try-with-resources closes the stream on every path, including the early null return.
        try (InputStream input = application.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            String line;
            // readLine strips \n, \r and \r\n, and a separator goes only between lines. So
            // "a\r\nb\n" becomes "a\nb", and an empty source becomes "".
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
            return text.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
