// Stand-in for the library's flow factories (MutableStateFlow, MutableSharedFlow).
package ab

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object z0_2 {
    @JvmStatic fun c(value: Any?) = m1_2(MutableStateFlow(value))

    @JvmStatic fun b(replay: Int, extraBufferCapacity: Int, overflow: BufferOverflow?) =
        y0_2(MutableSharedFlow(replay, extraBufferCapacity, overflow ?: BufferOverflow.SUSPEND))
}
