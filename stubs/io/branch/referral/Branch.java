/*
 * Stand-in for the Branch deep-link attribution service, which can't be had here. K0(activity)
 * starts a session; c(callback) sets who hears of it, d(uri) the link it opened with; a() starts
 * it and b() starts it again on the activity's newest intent. The callback gets the link's own
 * query parameters as its params: myfont://open?~channel=x gives {"~channel":"x"}.
 */
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import g.a.a.d_2;

public class Branch {
    private final Activity activity;
    private g_2 callback;
    private Uri uri;

    private Branch(Activity activity) {
        this.activity = activity;
    }

    public static Branch K0(Activity activity) {
        return new Branch(activity);
    }

    public Branch c(g_2 callback) {
        this.callback = callback;
        return this;
    }

    public Branch d(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void a() {
        if (callback == null) {
            return;
        }
        JSONObject params = new JSONObject();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                try {
                    params.put(name, uri.getQueryParameter(name));
                } catch (JSONException e) {
                    callback.a(null, new d_2(e.getMessage()));
                    return;
                }
            }
        }
        callback.a(params, null);
    }

    public void b() {
        d(activity.getIntent().getData()).a();
    }

    public interface g_2 {
        void a(JSONObject referringParams, d_2 error);
    }
}
