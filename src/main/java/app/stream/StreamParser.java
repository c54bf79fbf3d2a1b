/*
 * Contract for reading an input stream into a parsed result object.
 */
package app.stream;

import java.io.InputStream;

public interface StreamParser<T, R> {

    Object parse(InputStream stream);
}
