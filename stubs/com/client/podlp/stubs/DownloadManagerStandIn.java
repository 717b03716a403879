/*
 * A stand-in for the system's DownloadManager, which downloads nothing under Robolectric: a shadow
 * (registered in src/test/resources/robolectric.properties) over Robolectric's own. Each enqueued
 * request's URL is fetched on a thread of its own, through the stub server while the system property
 * podlp.hosts names it (the request goes to that server with the host it was meant for in
 * X-Original-Host), into the request's destination; then the row's status is set (successful or
 * failed; its size and bytes so far as they come) and DOWNLOAD_COMPLETE is broadcast with the download's id, on the main looper.
 * The answer comes a mobile network's round trip after the request, and the transfer goes at its pace on the phone's clock (BYTES_PER_SECOND of
 * SystemClock.uptimeMillis, which Robolectric moves on as the main looper's time passes), so a
 * download takes the phone's time and its row's bytes so far can be read between. A transfer whose
 * clock went back (the next test's, reset) is left: nothing is stored or broadcast for it.
 */
package com.client.podlp.stubs;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class DownloadManagerStandIn extends ShadowDownloadManager {
    /** The transfer's pace: 24 KiB a second of the phone's clock. */
    static final long BYTES_PER_SECOND = 24 * 1024;
    /** A request's round trip on a mobile network, on the phone's clock. */
    static final long ROUND_TRIP_MILLIS = 300;

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest row = Shadow.extract(request);
        row.setStatus(DownloadManager.STATUS_RUNNING);
        Thread thread = new Thread(() -> {
            int status = fetch(row, row.getUri(), row.getDestination());
            if (status == 0) {
                return;
            }
            row.setStatus(status);
            new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
        }, "download-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    /** STATUS_SUCCESSFUL or STATUS_FAILED; 0 when the transfer was left (the phone's clock went back). */
    private static int fetch(ShadowRequest row, Uri uri, Uri destination) {
        try {
            String hosts = System.getProperty("podlp.hosts");
            URL url = new URL(uri.toString());
            HttpURLConnection connection;
            if (hosts != null) {
                String file = url.getFile().isEmpty() ? "/" : url.getFile();
                connection = (HttpURLConnection) new URL(hosts + file).openConnection();
                connection.setRequestProperty("X-Original-Host", url.getHost());
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            long sent = SystemClock.uptimeMillis();
            int code = connection.getResponseCode();
            // The answer arrives a network's round trip after the request, on the phone's clock.
            for (long now; (now = SystemClock.uptimeMillis()) < sent + ROUND_TRIP_MILLIS; Thread.sleep(5)) {
                if (now < sent) {
                    return 0;
                }
            }
            if (code != 200) {
                return DownloadManager.STATUS_FAILED;
            }
            File target = new File(destination.getPath());
            target.getParentFile().mkdirs();
            row.setTotalSize(connection.getContentLengthLong());
            try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
                byte[] buffer = new byte[4096];
                long started = SystemClock.uptimeMillis();
                for (int n; (n = in.read(buffer)) > 0; ) {
                    // These bytes arrive once the phone's clock has reached their time at the pace.
                    long due = started + (row.getBytesSoFar() + n) * 1000 / BYTES_PER_SECOND;
                    for (long now; (now = SystemClock.uptimeMillis()) < due; Thread.sleep(5)) {
                        if (now < started) {
                            return 0;
                        }
                    }
                    out.write(buffer, 0, n);
                    row.setBytesSoFar(row.getBytesSoFar() + n);
                }
            }
            return DownloadManager.STATUS_SUCCESSFUL;
        } catch (Exception e) {
            return DownloadManager.STATUS_FAILED;
        }
    }
}
