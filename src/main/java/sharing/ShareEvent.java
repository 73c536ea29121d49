package sharing;

/**
 * A share that is about to be sent, as share.ShareTextListener hears of it with its text.
 */
public class ShareEvent {
}
