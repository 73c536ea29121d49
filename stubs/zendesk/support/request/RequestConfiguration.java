package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Zendesk Support's request configuration: the subject and tags of a support request.
 * Its builder is also what RequestActivity.builder() gives, so show() starts the request screen.
 */
public class RequestConfiguration {

    final String subject;
    final List<String> tags;

    RequestConfiguration(String subject, List<String> tags) {
        this.subject = subject;
        this.tags = tags;
    }

    public static class Builder {
        private String subject;
        private final List<String> tags = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public RequestConfiguration config() {
            return new RequestConfiguration(subject, new ArrayList<>(tags));
        }

        /** The subject set last wins and the tags of all configurations are joined. */
        public void show(Context context, RequestConfiguration... configs) {
            String subject = this.subject;
            ArrayList<String> tags = new ArrayList<>(this.tags);
            for (RequestConfiguration config : configs) {
                if (config.subject != null) {
                    subject = config.subject;
                }
                tags.addAll(config.tags);
            }
            Intent intent = new Intent(context, RequestActivity.class)
                    .putExtra(RequestActivity.EXTRA_SUBJECT, subject)
                    .putStringArrayListExtra(RequestActivity.EXTRA_TAGS, tags);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
