/* Volley's request error under its short name. */
package d.c.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {
    public t(Throwable cause) {
        super(cause);
    }
}
