package placeholder;

import input.Input;

/**
 * An input that the input list shows as a disabled placeholder row.
 */
public abstract class PlaceholderInput extends Input {
}
