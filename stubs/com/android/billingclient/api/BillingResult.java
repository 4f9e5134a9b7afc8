package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (Play Billing is not served here): a response code
 * (BillingClient.BillingResponseCode) and a debug message.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    /**
     * Made by this public constructor here; the library offers BillingResult.newBuilder() for
     * this.
     */
    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage == null ? "" : debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
