/*
 * Resolves host entries from a comma list of ids and a comma list of names, emitting each entry as
 * it is found and ending with EmptyBatch. The ids go in one batch call, with one call per id if
 * that throws. A name is skipped if it matches the name of an entry already resolved, ignoring
 * case.
 */
package unnamed

import java.util.Locale

suspend fun resolveHosts(
	hostsCsv: String,
	personCsv: String,
	hostSource: HostSource,
	collector: Collector,
) {
	val guids = hostsCsv.split(",").filter { it.isNotBlank() }.map { it.trim() }
	val names = personCsv.split(",").filter { it.isNotBlank() }.map { it.trim() }
	// Without a client nothing is emitted, not even EmptyBatch.
	val client = hostSource.provide() ?: return
	val resolved = mutableListOf<HostEntry>()

	if (guids.isNotEmpty()) {
		var batchOk = false
		try {
			val entries = client.fetchBatchByGuids(guids)
			if (entries.isNotEmpty()) {
				resolved.addAll(entries)
				collector.emit(HostBatch(entries))
			}
			batchOk = true
		} catch (e: Exception) {
			// fall back to fetching each id on its own
		}
		if (!batchOk) {
			for (guid in guids) {
				try {
					val entry = client.fetchByFeedId(guid)
					if (entry != null) {
						resolved.add(entry)
						collector.emit(HostBatch(listOf(entry)))
					}
				} catch (e: Exception) {
					// skip this id
				}
			}
		}
	}

	val resolvedNames = resolved.map { it.name.lowercase() }.toHashSet()
	for (name in names) {
		if (name.lowercase() in resolvedNames) continue
		try {
			val entry = client.fetchByUrl(name)
			if (entry != null) {
				resolved.add(entry)
				collector.emit(HostBatch(listOf(entry)))
			}
		} catch (e: Exception) {
			// skip this name
		}
	}
	collector.emit(EmptyBatch)
}
