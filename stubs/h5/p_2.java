// Stand-in for the listener set.
package h5;

import java.util.concurrent.CopyOnWriteArrayList;

public class p_2<T> extends CopyOnWriteArrayList<T> {
    public void a(T t) {
        add(t);
    }
}
