/*
 * Stand-in for the Branch deep-link attribution service, which can't be had here.
 * sessionBuilder(activity) starts a session; withCallback(callback) sets who hears of it,
 * withData(uri) the link it opened with; init() starts it and reInit() starts it again on the
 * activity's newest intent. The callback gets the link's own query parameters as its params:
 * myfont://open?~channel=x gives {"~channel":"x"}.
 */
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri uri;

        private InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri uri) {
            this.uri = uri;
            return this;
        }

        public void init() {
            if (callback == null) {
                return;
            }
            JSONObject params = new JSONObject();
            if (uri != null && uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    try {
                        params.put(name, uri.getQueryParameter(name));
                    } catch (JSONException e) {
                        callback.onInitFinished(null, new BranchError(e.getMessage()));
                        return;
                    }
                }
            }
            callback.onInitFinished(params, null);
        }

        public void reInit() {
            withData(activity.getIntent().getData()).init();
        }
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
