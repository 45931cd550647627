/*
 * Declares a sink over okio Buffers; its close and flush overrides declare no checked IOException.
 */
package app.stream;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface BufferSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long count);
}
