package unnamed

import kotlinx.coroutines.Job

/** The job CoroutineBuilders.launchDefault hands back: the launched coroutine's own job. */
class LaunchedJob(job: Job) : Job by job
