/*
 * Bundles twelve small jobs into one coroutine body, chosen by caseId. They schedule a periodic
 * auto-download request, send a crash report or retry a saved one, trim a disk cache, empty a view
 * model's list, and log screen views. Others run a classification, build per-episode search
 * entries, clear cached files and read a remote file's size with an HTTP HEAD request. A caller
 * builds an instance from an argument and a case number; invoke asks create for a fresh copy bound
 * to the given continuation and runs invokeSuspend on it at once. Each case casts arg to its own
 * type, so caseId and arg must agree.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.work.impl.model.WorkSpec;

import com.client.podlp.Application;
import com.client.podlp.activity.MainActivity;
import com.client.podlp.models.Podcast;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.services.AutoDownloadWorker;
import com.client.podlp.ui.navigation.AboutRoute;
import com.client.podlp.ui.navigation.CategoriesListRoute;
import com.client.podlp.ui.navigation.CategoryDetailRoute;
import com.client.podlp.ui.navigation.EpisodeRoute;
import com.client.podlp.ui.navigation.HomeScreenRoute;
import com.client.podlp.ui.navigation.PlayerRoute;
import com.client.podlp.ui.navigation.PodcastRoute;
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute;
import com.client.podlp.ui.navigation.SearchEpisodesRoute;
import com.client.podlp.ui.navigation.SearchRoute;
import com.client.podlp.ui.navigation.SettingsRoute;
import com.client.podlp.util.Util;
import com.client.podlp.util.analytics.CrashReporter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.SerializationStrategy;

public final class AppTaskCoroutine extends TypedNode implements Function2 {
   /**
    * Picks the branch in invoke, create and invokeSuspend. create passes it on, so the copy runs
    * the same branch; any value above 10 falls to default and is stored as 11 in the copy.
    */
   public final int caseId;
   /**
    * The single input of the chosen case, for example an Application for case 0, a String URL for
    * the default case and a Podcast for case 8. It is cast without a check, so a mismatched type
    * fails with ClassCastException when the case runs.
    */
   public final Object arg;

   /**
    * Only stores the case number and argument; no work starts until invoke or invokeSuspend is
    * called.
    */
   public AppTaskCoroutine(Object arg, Continuation completion, int caseId) {
      super(2, completion);
      this.caseId = caseId;
      this.arg = arg;
   }

   /**
    * Entry point with two arguments: p1 is the scope and p2 the completion. It never runs the body
    * on this instance; it builds a copy through create and runs that copy's invokeSuspend with
    * Unit.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      UnitValue unit = UnitValue.INSTANCE;
      // Cases 0, 1, 2, 3, 5, 6 and 10 discard the body's result and return Unit. Cases 4, 7, 8, 9
      // and default hand back whatever invokeSuspend returned, such as the episode entry list of
      // case 8 or the file size of the default case.
      return switch (this.caseId) {
         case 0 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         case 1 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (WorkScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         case 2 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         case 3 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         case 4 -> ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
         case 5 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         case 6 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         case 7 -> ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
         case 8 -> ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
         // Case 9 casts p1 to CapturedValue rather than CoroutineScope and case 1 casts it to
         // WorkScope, so a caller passing another type fails here before the body runs.
         case 9 -> ((AppTaskCoroutine)this.create((Continuation)p2, (CapturedValue)p1)).invokeSuspend(unit);
         case 10 -> {
            ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
            yield unit;
         }
         default -> ((AppTaskCoroutine)this.create((Continuation)p2, (CoroutineScope)p1)).invokeSuspend(unit);
      };
   }

   /**
    * p1 is only cast by the caller and is not read here. The copy gets the same arg and the same
    * completion-independent case number, and it is cast to the case's type, so a wrong arg already
    * fails at this step.
    */
   @Override
   public final Continuation create(Continuation completion, Object p1) {
      return switch (this.caseId) {
         case 0 -> new AppTaskCoroutine((Application)this.arg, completion, 0);
         case 1 -> new AppTaskCoroutine((WorkSpec)this.arg, completion, 1);
         case 2 -> new AppTaskCoroutine((Exception)this.arg, completion, 2);
         case 3 -> new AppTaskCoroutine((Context)this.arg, completion, 3);
         case 4 -> new AppTaskCoroutine((DiskCacheStore)this.arg, completion, 4);
         case 5 -> new AppTaskCoroutine((MainActivity)this.arg, completion, 5);
         case 6 -> new AppTaskCoroutine((RouteDestination)this.arg, completion, 6);
         case 7 -> new AppTaskCoroutine((ClassificationSearch)this.arg, completion, 7);
         case 8 -> new AppTaskCoroutine((Podcast)this.arg, completion, 8);
         case 9 -> new AppTaskCoroutine((CapturedValue)this.arg, completion, 9);
         case 10 -> new AppTaskCoroutine((SettingsViewModelBase)this.arg, completion, 10);
         default -> new AppTaskCoroutine((String)this.arg, completion, 11);
      };
   }

   /**
    * Runs the work of the selected case in one step. Every branch first calls throwOnFailure on
    * obj, so a failed previous result is thrown instead of being used.
    */
   @Override
   public final Object invokeSuspend(Object obj) {
      switch (this.caseId) {
         case 0: {
            RuntimeHelpers.throwOnFailure(obj);
            Application application = (Application)this.arg;
            // schedule the periodic auto-download (every 6 hours, only when connected)
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkCondition network = NetworkCondition.CONNECTED;
            NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
            // Content-URI triggers are only kept on API 24 and above; older devices get the empty
            // set. The triggers set is empty here in both cases.
            Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionHelpers.toSet(triggers) : EmptySetHolder.INSTANCE;
            WorkConstraints constraints = new WorkConstraints(networkRequest, network, false, false, true, false, -1L, -1L, contentTriggers);
            WorkRequestBuilder builder = new PeriodicRequestBuilder(AutoDownloadWorker.class, 1);
            // 21600000 ms = 6 h × 3600 s × 1000 ms.
            builder.workSpec.setPeriodic(21600000L);
            builder.workSpec.constraints = constraints.real;
            PeriodicRequest workRequest = (PeriodicRequest)builder.build();
            WorkManagerHandle workManager = WorkManagerHandle.getInstance(application);
            String workName = MathFunction.decode(-1442583487847595990L);
            // With KEEP, a unique work already queued under this name stays in place and this new
            // request is dropped, so calling case 0 at every start does not reset the schedule.
            EnqueuePolicy policy = EnqueuePolicy.KEEP;
            List requests = Collections.singletonList(workRequest);
            new UniqueWorkEnqueuer(workManager, workName, policy, requests, 0).enqueue();
            return UnitValue.INSTANCE;
         }
         case 1: {
            RuntimeHelpers.throwOnFailure(obj);
            WorkSpec workSpec = (WorkSpec)this.arg;
            WorkLogger.get();
            Objects.toString(workSpec);
            return UnitValue.INSTANCE;
         }
         case 2:
            RuntimeHelpers.throwOnFailure(obj);

            // Building, encoding and sending the report all sit inside one catch-all, so a failure
            // while reporting is dropped and the case still ends with Unit.
            try {
               Thread thread = Thread.currentThread();
               CrashReporter.CrashReport report = CrashReportSender.buildReport(thread, (Exception)this.arg);
               JsonCodec json = JsonCodec.DEFAULT;
               CrashReportSender.submit(json.encodeToString((SerializationStrategy)CrashReporter.CrashReport.Companion.serializer(), report));
            } catch (Exception e) {
            }

            return UnitValue.INSTANCE;
         case 3: {
            UnitValue unit = UnitValue.INSTANCE;
            RuntimeHelpers.throwOnFailure(obj);

            try {
               Context context = (Context)this.arg;
               File filesDir = context.getFilesDir();
               // The saved report lives in the app's files directory. When the file is missing,
               // nothing happens.
               File pendingFile = new File(filesDir, "pending_crash.json");
               if (pendingFile.exists()) {
                  String content = FileReading.readText(pendingFile);
                  // A blank file holds nothing to send and is removed straight away.
                  if (TextChecks.isBlank(content)) {
                     pendingFile.delete();
                  } else if (CrashReportSender.submit(content)) {
                     pendingFile.delete();
                  }
               }
            } catch (Exception e) {
            }

            return unit;
         }
         case 4: {
            RuntimeHelpers.throwOnFailure(obj);
            DiskCacheStore store = (DiskCacheStore)this.arg;
            // Holds the store's monitor for the whole trim-and-rewrite pass, so other code locking
            // on the same store cannot change it in between.
            synchronized (store) {
               // Nothing is done before the store is initialized or after it is closed.
               if (!store.initialized || store.closed) {
                  return UnitValue.INSTANCE;
               }

               try {
                  if (false) {
                     throw (IOException)null;
                  }
                  store.trimToSize();
               } catch (IOException e) {
                  // A trim failure is recorded in a flag and does not stop the journal check
                  // below.
                  store.trimFailed = true;
               }

               try {
                  if (false) {
                     throw (IOException)null;
                  }
                  // rewrite the journal once enough operations have piled up
                  if (store.operationCount >= 2000) {
                     store.rewriteJournal();
                  }
               } catch (IOException e) {
                  // On a failed rewrite the flag is set and journalWriter is swapped for a writer
                  // over a DiscardingSink, so later journal writes go to that sink instead of the
                  // old writer.
                  store.rewriteFailed = true;
                  DiscardingSink sink = new DiscardingSink();
                  store.journalWriter = new BufferedSinkWrapper(sink);
               }
            }

            return UnitValue.INSTANCE;
         }
         case 5: {
            RuntimeHelpers.throwOnFailure(obj);
            MainActivity activity = (MainActivity)this.arg;
            // Replaces the main view model's content with the empty list holder.
            activity.getMainViewModel().update(EmptyListHolder.INSTANCE);
            return UnitValue.INSTANCE;
         }
         case 6: {
            RuntimeHelpers.throwOnFailure(obj);
            String screenName = null;
            RouteDestination destination = (RouteDestination)this.arg;
            // log a screen view for the current route
            if (destination != null) {
               // Checks run in this order and the first matching route class sets the name. A null
               // destination or a route outside this list leaves screenName null.
               if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(HomeScreenRoute.class))) {
                  screenName = "home";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(SearchRoute.class))) {
                  screenName = "search";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(PodcastRoute.class))) {
                  screenName = "podcast";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(EpisodeRoute.class))) {
                  screenName = "episode";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(PlayerRoute.class))) {
                  screenName = "player";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(SettingsRoute.class))) {
                  screenName = "settings";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(AboutRoute.class))) {
                  screenName = "about";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(CategoriesListRoute.class))) {
                  screenName = "categories";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(CategoryDetailRoute.class))) {
                  screenName = "category_detail";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(RecommendedPodcastsRoute.class))) {
                  screenName = "recommended_podcasts";
               } else if (RuntimeHelpers.matchesRoute(destination, ClassRef.of(SearchEpisodesRoute.class))) {
                  screenName = "search_episodes";
               }

               // No event is built for an unrecognised route. The bundle carries the screen name
               // under one key.
               if (screenName != null) {
                  MathFunction.decode(-1442608922643922902L);
                  Bundle bundle = new Bundle();
                  String key = MathFunction.decode(-1442608969888563158L);
                  bundle.putString(key, screenName);
                  FirebaseAnalytics analytics = FeatureFlags.analytics;
                  // When FeatureFlags.analytics is null the bundle is built but no event is
                  // logged.
                  if (analytics != null) {
                     String eventName = MathFunction.decode(-1442609077262745558L);
                     analytics.logEvent(eventName, bundle);
                  }
               }
            }

            return UnitValue.INSTANCE;
         }
         case 7: {
            RuntimeHelpers.throwOnFailure(obj);
            ClassificationSearch search = (ClassificationSearch)this.arg;
            // The result is stored on the search object and the same value is returned to the
            // caller.
            search.results = ClassificationHelpers.classify(search.items, search.terms);
            return search.results;
         }
         case 8: {
            RuntimeHelpers.throwOnFailure(obj);
            // build a search entry (token set and normalized text) for each episode
            Iterable episodes = ((Podcast)this.arg).getEpisodes();
            ArrayList entries = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(episodes, 10));

            for(PodcastEpisode episode : (Iterable<PodcastEpisode>)episodes) {
               String title = episode.getTitle();
               String description = episode.getDescription();
               // Title and description are joined with one space before normalizing, so words at
               // the join stay separate tokens.
               String text = TextNormalizer.normalize(title + " " + description);
               ArrayList tokens = TextNormalizer.tokenize(text);
               ArrayList normalizedTokens = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(tokens, 10));
               int tokenCount = tokens.size();
               for(int index = 0; index < tokenCount; index++) {
                  normalizedTokens.add(TextNormalizer.normalizeToken((String)tokens.get(index)));
               }

               ArrayList nonEmptyTokens = new ArrayList<>();
               int normalizedCount = normalizedTokens.size();
               for(int index = 0; index < normalizedCount; index++) {
                  Object token = normalizedTokens.get(index);
                  // Tokens that normalizeToken turns into empty strings are dropped here.
                  if (((String)token).length() > 0) {
                     nonEmptyTokens.add(token);
                  }
               }

               // Turning the list into a set merges repeated tokens, so "news news update" yields
               // two entries.
               Set tokenSet = CollectionHelpers.toSet(nonEmptyTokens);
               KeyValuePair searchData = new KeyValuePair(tokenSet, text);
               // Each entry pairs the episode with a pair of its token set and its normalized
               // text, in the same order as getEpisodes.
               entries.add(new KeyValuePair(episode, searchData));
            }

            return entries;
         }
         case 9:
            RuntimeHelpers.throwOnFailure(obj);
            CapturedValue value = (CapturedValue)this.arg;
            // Returns the captured value unchanged; with invoke this hands p1's value straight
            // back.
            return value;
         case 10: {
            RuntimeHelpers.throwOnFailure(obj);
            // delete the cached files and clear the HTTP cache
            File[] files = ((SettingsViewModelBase)this.arg).storage.directory.listFiles();
            // listFiles gives null when the directory does not exist or cannot be read, and then
            // no file is deleted.
            if (files != null) {
               int length = files.length;

               for(int index = 0; index < length; ++index) {
                  files[index].delete();
               }
            }

            // The HTTP cache is cleared only when a client and its cache both exist; any error
            // while clearing is dropped so the analytics event below is still logged.
            try {
               NetworkClient client = HttpClientProvider.client;
               if (client != null) {
                  HttpCache cache = client.cache;
                  if (cache != null) {
                     cache.clear();
                  }
               }
            } catch (Exception e) {
            }

            MathFunction.decode(-1442608879694249942L);
            FirebaseAnalytics analytics = FeatureFlags.analytics;
            if (analytics != null) {
               // Logged with a null bundle, so the event has no parameters.
               analytics.logEvent("clear_cache", null);
            }

            return UnitValue.INSTANCE;
         }
         default: {
            RuntimeHelpers.throwOnFailure(obj);
            // look up the size of a remote file with a HEAD request
            HttpClientProvider.initializer.ensureInitialized();
            NetworkClient client = HttpClientProvider.client;
            HttpRequestBuilder builder = new HttpRequestBuilder(9);
            builder.url((String)this.arg);
            // HEAD asks only for the headers, so the size comes from a response header without
            // downloading the body.
            builder.method("HEAD", null);
            HttpRequest request = new HttpRequest(builder);

            HttpResponse response;
            try {
               if (false) {
                  throw (IOException)null;
               }
               // When execute throws IOException, the case returns null and no response exists to
               // close.
               response = new HttpCall(client, request, false).execute();
            } catch (IOException e) {
               return null;
            }

            sizeLookup: {
               Util.FileSize size;
               try {
                  // A non-successful status or a missing or empty header leaves the labelled
                  // block, closes the response below and returns null.
                  if (!response.successful) {
                     break sizeLookup;
                  }

                  String header = HttpResponse.header(response, MathFunction.decode(-1442629362393284566L));
                  if (header == null || header.length() == 0) {
                     break sizeLookup;
                  }

                  // A header that is not a number makes parseLong throw NumberFormatException. It
                  // is caught below, the response is closed, and the exception is thrown again out
                  // of this method.
                  long bytes = Long.parseLong(header);
                  // Zero or negative sizes become an all-zero result.
                  if (bytes <= 0L) {
                     size = new Util.FileSize(0, 0, 0.0);
                  } else if (bytes < 1024L) {
                     size = new Util.FileSize(1, 0, 0.0);
                  } else {
                     // Integer division rounds both counts down. For 5242880 bytes: kilobytes
                     // 5120, megabytes 5, and the third value 5242880 / 1024³ = 0.0048828125.
                     long kilobytes = bytes / 1024L;
                     int megabytes = (int)(kilobytes / 1024L);
                     size = new Util.FileSize((int)kilobytes, megabytes, bytes / 1024.0 / 1024.0 / 1024.0);
                  }
               } catch (Throwable failure) {
                  try {
                     if (false) {
                        throw (IOException)null;
                     }
                     // closeFinally closes the response and keeps failure as the main error. An
                     // IOException thrown here or rethrown on the next line makes the case return
                     // null; other throwables leave the method.
                     CloseableKt.closeFinally(response, failure);
                     throw failure;
                  } catch (IOException closeError) {
                     return null;
                  }
               }

               try {
                  if (false) {
                     throw (IOException)null;
                  }
                  // The response is closed before the size is returned; an IOException while
                  // closing turns the result into null.
                  response.close();
                  return size;
               } catch (IOException e) {
                  return null;
               }
            }

            try {
               if (false) {
                  throw (IOException)null;
               }
               // Closing on the no-size path ignores an IOException, since the result is null
               // anyway.
               response.close();
            } catch (IOException e) {
            }

            return null;
         }
      }
   }
}
