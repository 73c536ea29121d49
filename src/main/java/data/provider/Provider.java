/*
 * Contract for a labelled, host-attached source whose items arrive as a String Task.
 */
package data.provider;

import com.google.android.gms.tasks.Task;

public interface Provider {

    interface Host { }

    void attach(Host host);

    String getLabel();

    Task<String> getItems();

}
