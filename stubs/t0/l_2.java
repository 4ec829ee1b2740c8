// Stand-in for the default data source factory.
package t0;

import android.content.Context;

public class l_2 {
    public final Context context;
    public final f5.m_2 upstream;

    public l_2(Context context, f5.m_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
