// Stand-in for the Compose runtime: a composer drawing plain views, composition locals, float state.
package c1

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

class o_2(val root: LinearLayout) {
    val context: Context get() = root.context
    // The destination's scope; a failed load is logged, not thrown.
    var scope = newScope()
        private set
    private var content: (o_2) -> Unit = {}
    private val watched = HashSet<StateFlow<*>>()
    private val made = HashMap<Any, Any?>()
    private val edits = ArrayList<EditText>()
    private var kept = emptyList<String>()

    fun show(content: (o_2) -> Unit) {
        scope.cancel(); scope = newScope(); watched.clear(); made.clear(); edits.clear()
        this.content = content; draw(emptyList())
    }
    fun redraw() = draw(edits.map { it.text.toString() })
    private fun newScope() = MainScope() + CoroutineExceptionHandler { _, e -> Log.e("Composer", "load failed", e) }
    private fun draw(keep: List<String>) { kept = keep; edits.clear(); root.removeAllViews(); content(this) }
    private fun <V : View> add(v: V): V { root.addView(v); return v }
    fun text(s: CharSequence): TextView = add(TextView(context)).apply { text = s }
    fun button(label: String, onClick: () -> Unit): Button =
        add(Button(context)).apply { text = label; setOnClickListener { onClick() } }
    fun field(hint: String, label: String?, onSubmit: (String) -> Unit): EditText {
        val e = add(EditText(context)); e.hint = hint
        kept.getOrNull(edits.size)?.let { e.setText(it) }; edits += e
        if (label != null) button(label) { onSubmit(e.text.toString()) }
        return e
    }
    fun <T> state(flow: StateFlow<T>): T {
        // Each new value after the first redraws every view under root, unlike Compose, which
        // recomposes only the scopes that read the state.
        if (watched.add(flow)) scope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { flow.drop(1).collect { redraw() } }
        return flow.value
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> produce(key: Any, load: suspend () -> T): T? {
        if (key !in made) { made[key] = null; scope.launch { made[key] = load(); redraw() } }
        return made[key] as T?
    }
}

object v_2 {
    @JvmStatic fun J(flags: Int): Int = flags
    @JvmStatic fun B(scope: t1_2, local: f3_2): Any? = local.read(scope)
}

class t1_2(val context: Context)
class f3_2(val read: (t1_2) -> Any?)
class k1_2(private var v: Float) { fun g(): Float = v; fun h(f: Float) { v = f } }
