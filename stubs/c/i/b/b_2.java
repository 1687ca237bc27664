/*
 * Stand-in for the app's helper library: a0 gives a Volley request queue. a(String) would reveal
 * the code's hidden strings; by the project's rule it decodes nothing and hands its argument back.
 */
package c.i.b;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class b_2 {
    public static RequestQueue a0(Context context) {
        return Volley.newRequestQueue(context);
    }

    public static String a(String hidden) {
        return hidden;
    }
}
