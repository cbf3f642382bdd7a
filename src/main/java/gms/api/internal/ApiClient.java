/*
 * Declares what a connectable API client offers: scopes, account name, version, request
 * registration, disconnecting and connection state.
 */
package gms.api.internal;

import java.util.Set;

import connection.ConnectionRequest;

public interface ApiClient {
    Set getScopes();
    void setAccountName(String accountName);
    void disconnect();
    int getVersion();
    void registerRequest(ConnectionRequest request, Set set);
    boolean isConnected();
}
