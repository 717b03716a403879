package unnamed;

import android.app.DownloadManager;

import com.client.podlp.data.db.EpisodeIndexDao;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.data.db.SponsorDao;
import com.client.podlp.data.db.Subscription;
import com.client.podlp.data.db.SubscriptionSettingsDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.services.AutoDownloadWorker;

import java.util.Iterator;

/**
 * Holds worker state across suspensions. Each field keeps a value that doWork needs when it
 * resumes with this object.
 */
public final class AutoDownloadWorkerContinuation extends BaseTransform {

    /**
     * These fields are mutable and are written between resumes, not at construction.
     */
    public int retryCount;

    public PodcastEpisode episode;
    public final AutoDownloadWorker worker;
    public Object result;

    public int suspendFlags;

    public Iterator episodeIterator;
    public Iterator subscriptionIterator;
    public Subscription subscription;
    public SponsorDao downloadStore;
    public EpisodeUserDataDao userDataDao;
    public String workTag;
    public SubscriptionSettingsDao settingsStore;
    public SubscriptionStore subscriptionStore;
    public DownloadManager downloadManager;
    public EpisodeIndexDao episodeStore;
    public boolean shouldDownload;

    /**
     * Creates a new instance of the {@code AutoDownloadWorkerContinuation}.
     *
     * @param worker     The worker instance performing the work.
     * @param completion The continuation to resume with the result.
     */
    public AutoDownloadWorkerContinuation(AutoDownloadWorker worker, BaseTransform completion) {
        super(completion);

        this.worker = worker;
    }

    /**
     * Stores the result and resumes the worker.
     *
     * @param result The result passed to the Continuation.
     * @return The execution result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume, before the same object is passed back to doWork.
        this.suspendFlags |= Integer.MIN_VALUE;

        return worker.doWork(this);
    }
}
