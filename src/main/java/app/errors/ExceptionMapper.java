/*
 * Contract with one method that turns any Throwable into a LinkData value.
 */
package app.errors;

import app.camera.options.LinkData;

public interface ExceptionMapper {
    LinkData map(Throwable t);
}
