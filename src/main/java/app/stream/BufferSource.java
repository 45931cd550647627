/*
 * Declares a source reading into okio Buffers; close declares no checked IOException.
 */
package app.stream;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface BufferSource extends Closeable {
    @Override
    void close();

    Timeout timeout();

    long read(Buffer buffer, long count);
}
