// Stand-in for the media source factory.
package r5;

public class p_2 {
    public final t0.l_2 dataSource;
    public final z5.l_2 extractors;

    public p_2(t0.l_2 dataSource, z5.l_2 extractors) {
        this.dataSource = dataSource;
        this.extractors = extractors;
    }
}
