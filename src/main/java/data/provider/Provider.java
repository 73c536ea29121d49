package data.provider;

import f4.g_2;

public interface Provider {

    /**
     * No methods; any class can serve as the host passed to attach.
     */
    interface Host { }

    void attach(Host host);

    String getLabel();

    g_2<String> getItems();

}
