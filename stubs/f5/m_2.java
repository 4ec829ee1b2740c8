// Stand-in for the HTTP data source factory.
package f5;

public class m_2 {
    public String n;
    public boolean l;

    public m_2(int unused) {}
}
