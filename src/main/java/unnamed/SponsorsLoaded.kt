package unnamed

/** The featured podcasts flow's emission: featured podcasts (HostEntry) to show. */
class SponsorsLoaded(val hosts: List<Any?>)
