package com.google.android.gms.internal.measurement;

import android.os.UserManager;

/**
 * Holds the user manager the measurement library reads; not set in this build.
 */
public final class a {
    public static UserManager a;
}
