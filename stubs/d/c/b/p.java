/* Volley's response listeners under their short names. */
package d.c.b;

public class p {
    public interface b_2 {
        void a(Object response);
    }

    public interface a {
        void a(t error);
    }
}
