/*
 * Wraps a byte array as a read window that is either filled from an input stream or preset over an
 * existing slice. position is the next byte to read and limit is one past the last valid byte.
 * readByte advances position and calls fillBuffer once position reaches limit. fillBuffer appends
 * stream data after position and never moves earlier bytes.
 */
package stream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public interface StreamParser {
    class RewindableStream implements StreamParser {
        public final byte[] buffer;
        /**
         * Index where reading began: 0 for the stream form, the slice start for the array form.
         */
        public final int origin;
        public int position;
        public int limit;
        public final InputStream stream;

        public RewindableStream(InputStream inputStream, byte[] buffer) {
            this.stream = inputStream;
            this.buffer = buffer;
            this.origin = 0;
            this.position = 0;
            this.limit = 0;
        }

        /**
         * Reads more bytes from the stream into the free part of the buffer.
         *
         * @return whether unread bytes are available
         */
        public final boolean fillBuffer() throws IOException {
            int position = this.position;
            if (position < this.limit) {
                return true;
            }
            InputStream inputStream = this.stream;
            if (inputStream == null) {
                return false;
            }
            byte[] buffer = this.buffer;
            // Only the space after position is filled, so with position 64 in a 64-byte buffer no
            // more bytes can be read and readByte throws.
            int length = buffer.length - position;
            if (length < 1) {
                return false;
            }
            int read = inputStream.read(buffer, position, length);
            if (read <= 0) {
                return false;
            }
            this.limit += read;
            return true;
        }

        public final byte readByte() throws IOException {
            if (position >= limit && !fillBuffer()) {
                throw new EOFException(new StringBuilder("Failed auto-detect: could not read more than ").append(position)
                        .append(" bytes (max buffer size: ").append(buffer.length).append(")").toString());
            }
            return buffer[position++];
        }

        public RewindableStream(byte[] buffer, int start, int length) {
            this.stream = null;
            this.buffer = buffer;
            this.position = start;
            this.origin = start;
            this.limit = start + length;
        }
    }
}
