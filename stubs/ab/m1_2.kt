// Stand-in for the library's MutableStateFlow: m sets the value, n compares and sets.
package ab

import kotlinx.coroutines.flow.MutableStateFlow

class m1_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun m(value: Any?) {
        flow.value = value
    }

    fun n(expect: Any?, value: Any?): Boolean {
        // Null expect always succeeds here; kotlinx needs the value to equal it.
        if (expect == null) {
            flow.value = value
            return true
        }
        return flow.compareAndSet(expect, value)
    }
}
