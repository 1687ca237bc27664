/*
 * Stand-in for the app's helper library: a0 gives the app's one Volley request queue, made on first
 * use. a(String) would reveal the code's hidden strings; by the project's rule it decodes nothing
 * and hands its argument back.
 */
package c.i.b;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class b_2 {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue a0(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static String a(String hidden) {
        return hidden;
    }
}
