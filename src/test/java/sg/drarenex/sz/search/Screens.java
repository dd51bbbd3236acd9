package sg.drarenex.sz.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowWebView;

import sg.drarenex.R;

/** Reads a screen's header, web page and next started screen. */
class Screens {
    static String head(Activity a) {
        return ((TextView) a.findViewById(R.id.head_text_name)).getText().toString();
    }

    static String page(Activity a, int webId) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) a.findViewById(webId)).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }

    /** The next screen the activity started: "Class extra=value ..." for the given extra names. */
    static String next(Activity a, String... extras) {
        Intent i = shadowOf(a).getNextStartedActivity();
        StringBuilder b = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String e : extras) b.append(' ').append(e).append('=').append(i.getStringExtra(e));
        return b.toString();
    }
}
