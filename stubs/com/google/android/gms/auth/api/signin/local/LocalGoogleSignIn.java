/*
 * account builds the signed-in account, with an expiry one hour ahead. signIn stores it on the
 * device, and signInResult also wraps it in the Intent extras that the sign-in activity returns.
 * token gives one cached token per email from the issuer that useTokens installed, so useTokens
 * must come first.
 */
package com.google.android.gms.auth.api.signin.local;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for Google sign-in, which can't be had here (its account chooser and the OAuth tokens
 * come from Google Play services and Google's servers). It plays the account chooser's answer, an
 * account that granted Drive file access, in the form the sign-in activity returns it (the result
 * Intent that GoogleSignIn.getSignedInAccountFromIntent reads), so the app's own sign-in code runs
 * on from there and keeps the account where GoogleSignIn.getLastSignedInAccount finds it; and it
 * gives the access token for such an account, taken from the token issuer it is given (the local
 * Drive server's issueToken).
 */
public final class LocalGoogleSignIn {
    public static final String DRIVE_FILE_SCOPE = "https://www.googleapis.com/auth/drive.file";

    private static volatile Function<String, String> tokenIssuer;
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private LocalGoogleSignIn() {
    }

    /** Where tokens come from from now on: account email -> a new access token. */
    public static void useTokens(Function<String, String> issuer) {
        tokenIssuer = issuer;
        tokens.clear();
    }

    /** The account that signs in with this email, having granted the drive.file scope. */
    public static GoogleSignInAccount account(String email) {
        return GoogleSignInAccount.zaa("local-" + Math.abs(email.hashCode()), null, email, email, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, Collections.singleton(new Scope(DRIVE_FILE_SCOPE)));
    }

    /**
     * The user picks this account in the sign-in activity: it is kept as the device's signed-in
     * account, and the Intent the activity returns (with RESULT_OK) is given.
     */
    public static Intent signInResult(Context context, String email) {
        GoogleSignInAccount account = signIn(context, email);
        return new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /**
     * A finished sign-in on this device, as the sign-in activity leaves it: the account is where
     * GoogleSignIn.getLastSignedInAccount finds it (also for background work).
     */
    public static GoogleSignInAccount signIn(Context context, String email) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DRIVE_FILE_SCOPE))
                .build();
        GoogleSignInAccount account = account(email);
        zbn.zbc(context).zbe(options, account);
        return account;
    }

    /** The access token of a signed-in account; the same one while the issuer stays. */
    public static String token(GoogleSignInAccount account) {
        Function<String, String> issuer = tokenIssuer;
        if (issuer == null) {
            throw new IllegalStateException("No token issuer: call LocalGoogleSignIn.useTokens first");
        }
        // The cache is keyed by the email text, and useTokens empties it, so a new issuer always
        // yields fresh tokens.
        return tokens.computeIfAbsent(String.valueOf(account.getEmail()), issuer);
    }
}
