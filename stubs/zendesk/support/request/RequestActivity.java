package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Zendesk Support's RequestActivity, the screen where a user writes a support request.
 * Zendesk's service is not here, so no request can be sent: the screen shows the request's subject
 * and says so. Like Zendesk's, this activity must be declared in the app's manifest to start on a
 * device.
 */
public class RequestActivity extends Activity {

    static final String EXTRA_SUBJECT = "zendesk.support.request.SUBJECT";
    static final String EXTRA_TAGS = "zendesk.support.request.TAGS";

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        text.setText((subject == null ? "" : subject + "\n\n")
                + "Support requests cannot be sent from this build: the support service is not connected.");
        setContentView(text);
    }
}
