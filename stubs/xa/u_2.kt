// Stand-in for the library's coroutine-context element of a job.
package xa

import kotlin.coroutines.CoroutineContext

open class u_2 : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<u_2>
}
