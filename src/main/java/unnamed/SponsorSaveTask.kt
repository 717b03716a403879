/*
 * Turns each host entry into a Sponsor and inserts the whole list through the repository's sponsor
 * DAO in one suspend call. A missing feed URL, artist, category or image URL becomes an empty
 * string. Link and description are always empty, and the funding fields are null.
 */
package unnamed

import com.client.podlp.data.db.Sponsor

/** Kind 0: stores hosts (HostEntry) in the sponsors table (receiver, continuation). */
class SponsorSaveTask(
    private val repo: HostSource,
    private val hosts: List<Any?>,
    completion: Continuation?,
    private val kind: Int
) : TwoArgFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspend(continuation as Continuation) {
        // The casts run in an eager map before insertSponsors is called, so a single element that
        // is not a HostEntry throws ClassCastException and nothing is inserted.
        repo.sponsorDao.insertSponsors(hosts.map { it as HostEntry }.map { host ->
            Sponsor(
                feedUrl = host.feedUrl.orEmpty(),
                id = host.id,
                title = host.name,
                link = "",
                fundingLinkTitle = null,
                fundingLinkUrl = null,
                description = "",
                artist = host.artist.orEmpty(),
                category = host.category.orEmpty(),
                imageUrl = host.imageUrl.orEmpty(),
                localImageUri = host.localImageUri,
            )
        })
        Unit
    }
}
