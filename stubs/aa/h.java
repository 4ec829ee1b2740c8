// Stand-in for the library's map builder behind a set builder.
package aa;

import java.util.LinkedHashMap;

public final class h {
    final LinkedHashMap<Object, Boolean> map = new LinkedHashMap<>();
    public int r;
    boolean frozen;

    public void b() {
        frozen = true;
    }

    boolean add(Object item) {
        if (frozen) throw new UnsupportedOperationException();
        boolean added = map.put(item, Boolean.TRUE) == null;
        r = map.size();
        return added;
    }
}
