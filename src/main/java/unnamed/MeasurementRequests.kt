package unnamed

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

// The ad-services measurement requests (real AndroidX requests) as MeasurementProvider and
// MeasurementManagerFutures name them; the calls that take them are not in the tree.

class ox0(@JvmField val request: DeletionRequest)

class DeletionInput(@JvmField val request: DeletionRequest)

class bs4(@JvmField val request: SourceRegistrationRequest)

class SourceRequest(@JvmField val request: SourceRegistrationRequest)

class zj5(@JvmField val request: WebSourceRegistrationRequest)

class WebSourceRequest(@JvmField val request: WebSourceRegistrationRequest)

class ak5(@JvmField val request: WebTriggerRegistrationRequest)

class TriggerRequest(@JvmField val request: WebTriggerRegistrationRequest)
