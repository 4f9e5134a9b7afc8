/*
 * Builds a new Drive client on every call from three inputs: the account, the optional static
 * tokenSource, and the root URL, which is read from the default shared preferences each time. Each
 * client is fixed to one kind of authorisation when it is built. Later changes to tokenSource
 * affect only clients built afterwards.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.util.Collections;

/**
 * Builds the Drive v3 client for a signed-in account. Its root URL comes from the setting
 * "drive_root_url" (the app's default SharedPreferences; Google's Drive when unset). Requests are
 * authorised with the account's OAuth token through Google's account credential, unless a
 * {@link TokenSource} is set: then each request carries "Authorization: Bearer" and the token it
 * gives for the account.
 */
public final class DriveServiceFactory {
    public static final String KEY_ROOT_URL = "drive_root_url";

    /** Gives the access token for an account. */
    public interface TokenSource {
        String token(GoogleSignInAccount account);
    }

    /** The token source the sign-in side provides; null means Google's account credential. */
    public static volatile TokenSource tokenSource;

    private DriveServiceFactory() {
    }

    /** The Drive root URL the app uses. */
    public static String rootUrl(Context context) {
        String url = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(KEY_ROOT_URL, null);
        // A stored empty value counts as unset, so it falls back to Drive.DEFAULT_ROOT_URL in the
        // same way as a missing key.
        return url == null || url.isEmpty() ? Drive.DEFAULT_ROOT_URL : url;
    }

    public static Drive createDriveService(Context context, GoogleSignInAccount account) {
        HttpRequestInitializer initializer;
        // The field is read once into a local, so the null check and the lambda use the same
        // source even if another thread changes the volatile field in between.
        TokenSource source = tokenSource;
        if (source == null) {
            // The credential asks only for the drive.file scope, which is the scope
            // DriveSignInClient requests at sign-in.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context,
                    Collections.singleton(DriveSignInClient.DRIVE_FILE_SCOPE));
            credential.setSelectedAccount(account.getAccount());
            initializer = credential;
        } else {
            // The token is fetched on every request, not when the client is built, so the source
            // is asked again for each call the client makes.
            initializer = request -> request.getHeaders().setAuthorization("Bearer " + source.token(account));
        }
        // The application name comes from the app_name string resource.
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), initializer)
                .setRootUrl(rootUrl(context))
                .setApplicationName(context.getString(R.string.app_name))
                .build();
    }
}
