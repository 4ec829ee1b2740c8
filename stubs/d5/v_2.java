// Stand-in for the renderers factory.
package d5;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public class v_2 {
    public Function1 e = names -> names;
    public boolean b;
    public int a;

    public v_2(Context context) {}
}
