/*
 * Makes ValueStream another name for kotlinx Flow, not a new type.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

typealias ValueStream<T> = Flow<T>
