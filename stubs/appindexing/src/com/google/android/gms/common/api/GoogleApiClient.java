// Stand-in for Google Play services (com.google.android.gms.common.api): the app only declares a field of this type.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
