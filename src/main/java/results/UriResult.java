package results;

import android.net.Uri;

import converter.Converter;

/**
 * A link or a downloaded file, stored as the Uri's text (also named TaxFormResponse).
 */
public class UriResult implements Converter<Uri>, ResultProvider<Uri> {

    @Override
    public String convert(Uri data) {
        return data.toString();
    }

    @Override
    public Uri provide(String source) {
        return Uri.parse(source);
    }
}
