/* Volley's string request under its short name: method 1 is POST. */
package d.c.b.w;

import com.android.volley.toolbox.StringRequest;

import d.c.b.p;
import d.c.b.t;

public class i extends StringRequest {
    public i(int method, String url, p.b_2 listener, p.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new t(error)));
    }
}
