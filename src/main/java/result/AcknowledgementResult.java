package result;

import converter.Converter;

import results.ResultProvider;

/**
 * A task that only acknowledges: nothing is stored and the subscriber receives null before the
 * task completes (also named NoopConverter, TagDeleteResponse, SubscriptionResult and
 * TaxBundleResult).
 */
public class AcknowledgementResult implements Converter<Object>, ResultProvider<Object> {

    @Override
    public String convert(Object data) {
        return null;
    }

    @Override
    public Object provide(String source) {
        return null;
    }
}
