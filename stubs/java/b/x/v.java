package b.x;

import android.content.Context;

import c.b.b.o;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Stand-in: Volley.newRequestQueue(Context) under its short name {@code i1}. */
public class v {
    public static o i1(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        o queue = new o(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
