// Stand-in for the library's set builder (buildSet), backed by aa.h.
package aa;

import java.util.AbstractSet;
import java.util.Iterator;

public final class k extends AbstractSet<Object> {
    public static final k k_2 = new k(new h());
    public final h j;

    static {
        k_2.j.b();
    }

    public k(h builder) {
        this.j = builder;
    }

    @Override
    public boolean add(Object item) {
        return j.add(item);
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Collections.unmodifiableSet(j.map.keySet()).iterator();
    }

    @Override
    public int size() {
        return j.map.size();
    }
}
