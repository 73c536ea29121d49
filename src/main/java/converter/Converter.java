package converter;

/**
 * Turns a handler's result into the text stored on its task (RTask.resultSource). The class that
 * converts is stored by name next to the text and reads it back as a results.ResultProvider, so
 * every converter also provides and needs a public no-argument constructor.
 */
public interface Converter<R> {
    String convert(R data) throws Exception;
}
