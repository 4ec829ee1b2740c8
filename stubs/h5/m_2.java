// Stand-in for the player builder.
package h5;

import android.content.Context;

public class m_2 {
    public b5.e_2 d, e, f;
    public a5.h j;
    public boolean k, n, m, E;
    public int l, p;
    public long u, t;
    public d5.v_2 renderersFactory;

    /**
     * d and f stay null; media3's builder sets every supplier.
     */
    public m_2(Context context, d5.v_2 renderersFactory) {
        this.renderersFactory = renderersFactory;
        e = new b5.e_2(2, new u5.r_2(context));
    }
}
