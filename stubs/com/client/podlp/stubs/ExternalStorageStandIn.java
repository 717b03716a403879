/*
 * A stand-in for the device's shared storage under Robolectric, whose own shadow puts the external
 * storage directory (external-cache) apart from the public directories in it (external-files/TYPE).
 * Here, as on a phone, the public directories (Download...) lie in the external storage directory,
 * so paths under it (a FileProvider's external-path) find the files saved there. Registered in
 * src/test/resources/robolectric.properties.
 */
package com.client.podlp.stubs;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ExternalStorageStandIn extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStorageDirectory() {
        return getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile();
    }
}
