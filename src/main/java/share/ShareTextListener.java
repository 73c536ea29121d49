package share;

/**
 * Receives the text that is about to be shared.
 */
public interface ShareTextListener {

    /**
     * sharedText may be any CharSequence, not necessarily a String.
     */
    void textToBeSent(sharing.ShareEvent event, CharSequence sharedText);

}
