// Stand-in for the library's immutable list (ImmutableList).
package k9;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class g0_2 extends AbstractList<Object> {
    private final List<Object> items;

    g0_2(Object[] items) {
        this.items = List.of(items);
    }

    public static g0_2 l(Object[] items) {
        return items.length == 0 ? w0_2.n : new g0_2(items);
    }

    public static g0_2 o(Object item) {
        return new g0_2(new Object[]{item});
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public e0_2 listIterator(int index) {
        return new e0_2(items.listIterator(index));
    }
}
