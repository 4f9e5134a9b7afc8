/*
 * Contract for a client connection: connect and disconnect with state checks, sign-in mode, scopes
 * and account name, supported features, request resolution and callbacks.
 */
package unnamed;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ClientHolder {
    boolean isEnabled();

    Set getScopes();

    void setAccountName(String str);

    void connect(ComponentList componentList);

    int getSignInMode();

    boolean isConnecting();

    RolloutInfo[] getFeatures();

    void disconnect();

    void setCallbacks(ResultCallback3 resultCallback3);

    String getPackageName();

    boolean isConnected();

    void resolveRequest(IAccountAccessor resolveOptions, Set set);
}
