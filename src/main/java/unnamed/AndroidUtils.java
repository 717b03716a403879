/*
 * Static helpers over Android platform APIs. Each notification channel creator runs only on SDK 26
 * or later and creates its channel only if that id is not yet registered. The bitmap helpers
 * report a bitmap's byte size and translate between Config values and integer codes 0 to 4.
 * toBitmapConfig and toConfigCode act as inverses, except that ARGB_4444 encodes to 0 and decodes
 * back as ARGB_8888. isInstantApp keeps its answer in two static fields, guarded by the class
 * lock. The remaining methods pass straight through to a single platform call.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.drawable.Icon;
import android.os.Build.VERSION;
import android.os.Handler;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import com.client.podlp.R;
import com.client.podlp.services.PlaybackService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class AndroidUtils {

   /**
    * A null wrapper fails the instanceof test, so it throws rather than returning null.
    */
   public static final Bitmap getBitmap(BitmapWrapper wrapper) {
      if (wrapper instanceof BitmapWrapper) {
         return wrapper.bitmap;
      } else {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
      }
   }

   public static Icon createAdaptiveIcon(Bitmap bitmap) {
      return Icon.createWithAdaptiveBitmap(bitmap);
   }

   public static void createDownloadsChannel(Context context) {
      if (VERSION.SDK_INT >= 26) {
         NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
         // Repeated calls leave an existing channel untouched.
         if (manager.getNotificationChannel("downloads_channel") == null) {
            manager.createNotificationChannel(new NotificationChannel("downloads_channel", "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
         }
      }

   }

   public static void createLauncherChannel(Context context) {
      if (VERSION.SDK_INT >= 26) {
         NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
         // Name, description and badge settings apply only on first creation.
         if (manager.getNotificationChannel("app_launcher") == null) {
            String channelName = context.getString(R.string.launcher_notification_channel);
            NotificationChannel channel = new NotificationChannel("app_launcher", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setDescription(context.getString(R.string.launcher_notification_channel_description));
            manager.createNotificationChannel(channel);
         }
      }

   }

   public static void createDefaultChannel(Context context) {
      if (VERSION.SDK_INT >= 26) {
         NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
         // The playback notification's channel when the launcher one is not used. Its low
         // importance makes no sound.
         if (manager.getNotificationChannel("default_channel_id") == null) {
            String channelName = context.getString(R.string.default_notification_channel_name);
            manager.createNotificationChannel(new NotificationChannel("default_channel_id", channelName, NotificationManager.IMPORTANCE_LOW));
         }
      }
   }

   /**
    * The channel is named after the app; like the other creators, it leaves an existing playback
    * channel as it is.
    */
   public static void createPlaybackChannel(PlaybackService service) {
      if (VERSION.SDK_INT >= 26) {
         NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
         if (manager.getNotificationChannel("playback") == null) {
            String channelName = service.getString(R.string.app_name);
            manager.createNotificationChannel(new NotificationChannel("playback", channelName, NotificationManager.IMPORTANCE_LOW));
         }
      }

   }

   /**
    * Prefers the platform's allocation count and estimates only if that call throws. The estimate
    * is width times height times bytes per pixel, so a 100 x 50 RGB_565 bitmap gives 5000 x 2 =
    * 10000. A recycled bitmap throws IllegalStateException before either path.
    */
   public static final int getBitmapByteSize(Bitmap bitmap) {
      if (bitmap.isRecycled()) {
         throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
      }
      try {
         return bitmap.getAllocationByteCount();
      } catch (Exception e) {
         // Estimate from the pixel count and the bytes used per pixel of the config.
         int pixelCount = bitmap.getWidth() * bitmap.getHeight();
         Config cfg = bitmap.getConfig();
         int bytesPerPixel;
         if (cfg == Config.ALPHA_8) {
            bytesPerPixel = 1;
         } else if (cfg == Config.RGB_565 || cfg == Config.ARGB_4444) {
            bytesPerPixel = 2;
         } else if (VERSION.SDK_INT >= 26 && cfg == ConfigHelper.rgbaF16Config()) {
            bytesPerPixel = 8;
         } else {
            bytesPerPixel = 4;
         }
         return pixelCount * bytesPerPixel;
      }
   }

   public static AutofillId autofillIdOf(View view) {
      return view.getAutofillId();
   }

   public static float horizontalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledHorizontalScrollFactor();
   }

   public static float verticalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledVerticalScrollFactor();
   }

   /**
    * Below API 26 this is false for every config.
    */
   public static final boolean isHardwareConfig(Config config) {
      boolean result;
      if (VERSION.SDK_INT >= 26 && config == ConfigHelper.hardwareConfig()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Application context that the cached answer belongs to, written by isInstantApp under the
    * class lock.
    */
   public static Context cachedContext;

   /**
    * Cached answer, null until it is first computed.
    */
   public static Boolean cachedInstantApp;

   // The result is cached for the application context it was computed for.
   public static boolean isInstantApp(Context context) {
      synchronized (AndroidUtils.class) {

         // The cache is keyed on the application context by reference, so any context from the
         // same app hits the cache.
         final Context appContext = context.getApplicationContext();
         if (cachedContext == null || cachedInstantApp == null || cachedContext != appContext) {
            cachedInstantApp = null;

            if (VersionCheck.isAtLeastO()) {
               cachedInstantApp = appContext.getPackageManager().isInstantApp();
            } else {
               // Before Android O, the app counts as an instant app if the instant-apps runtime
               // class loads through the given context's class loader.
               boolean hasRuntime;
               try {
                  context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                  hasRuntime = true;
               } catch (ClassNotFoundException e) {
                  hasRuntime = false;
               }

               cachedInstantApp = hasRuntime;
            }

            cachedContext = appContext;

            return cachedInstantApp;
         } else {
            return cachedInstantApp;
         }
      }
   }

   /**
    * An existing target is overwritten. An IOException yields false, while unchecked exceptions
    * propagate.
    */
   public static boolean moveFile(File source, File target) {
      boolean moved = true;

      try {
         Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException e) {
         moved = false;
      }

      return moved;
   }

   public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // Registers with no permission, no handler and flags 0. The return is a sticky intent
      // matching the filter, or null.
      return context.registerReceiver(receiver, filter, (String) null, (Handler) null, 0);
   }

   public static final void setJustificationMode(StaticLayout.Builder builder, int val) {
      builder.setJustificationMode(val);
   }

   public static void startForegroundService(Context context, Intent intent) {
      context.startForegroundService(intent);
   }

   /**
    * Codes 0 to 2 map on every API level, while 3 and 4 map only on API 26 or later. Any other
    * code falls back to ARGB_8888, as does code 4 on API 25.
    */
   public static final Config toBitmapConfig(int code) {
      Config cfg;
      if (code == 0) {
         cfg = Config.ARGB_8888;
      } else if (code == 1) {
         cfg = Config.ALPHA_8;
      } else if (code == 2) {
         cfg = Config.RGB_565;
      } else {
         boolean isF16;
         if (VERSION.SDK_INT >= 26 && code == 3) {
            isF16 = true;
         } else {
            isF16 = false;
         }

         if (isF16) {
            cfg = ConfigHelper.rgbaF16Config();
         } else {
            if (VERSION.SDK_INT >= 26 && code == 4) {
               cfg = ConfigHelper.hardwareConfig();
            } else {
               cfg = Config.ARGB_8888;
            }
         }
      }

      return cfg;
   }

   /**
    * ARGB_4444, a null config and ARGB_8888 all encode to 0, so decoding the code of ARGB_4444
    * yields ARGB_8888.
    */
   public static final int toConfigCode(Config cfg) {
      int code;
      if (cfg == Config.ALPHA_8) {
         code = 1;
      } else if (cfg == Config.RGB_565) {
         code = 2;
      } else if (cfg != Config.ARGB_4444 && VERSION.SDK_INT >= 26 && cfg == ConfigHelper.rgbaF16Config()) {
         code = 3;
      } else if (cfg != Config.ARGB_4444 && VERSION.SDK_INT >= 26 && cfg == ConfigHelper.hardwareConfig()) {
         code = 4;
      } else {
         code = 0;
      }

      return code;
   }
}
