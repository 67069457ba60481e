/*
 * Reads lines from a byte stream through a fixed-size buffer, ending each line at a newline and
 * dropping one carriage return right before it. position and end mark the unread bytes in buffer;
 * readLine scans them and, when a line runs past the buffered data, gathers it across refills. All
 * reading and closing lock on the stream. close nulls the buffer so that later reads fail.
 */
package com.bytedance.sdk.component.cache.disk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import text.StringDecoder;

public class LineReader implements Closeable {
    public int position;
    public int end;
    public final InputStream in;
    public final Charset charset;
    public byte[] buffer;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Refills from the start of the buffer. Reaching the end of the stream throws EOFException,
     * which readLine lets escape as the end of input.
     */
    private void fillBuffer() throws IOException {
        InputStream inputStream = this.in;
        byte[] bytes = this.buffer;
        int read = inputStream.read(bytes, 0, bytes.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.position = 0;
        this.end = read;
    }

    /**
     * True only after readLine reached the end of the stream while collecting a line that had no
     * newline. This holds because end is set to -1 before each refill, and a failed refill leaves
     * it there.
     */
    public boolean hasUnterminatedLine() {
        return this.end == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            if (this.buffer != null) {
                this.buffer = null;
                this.in.close();
            }
        }
    }

    /**
     * Accepts only PRIMARY_CHARSET and a non-negative capacity; null arguments fail at once.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        }
        if (capacity >= 0) {
            if (charset.equals(FileUtils.PRIMARY_CHARSET)) {
                this.in = inputStream;
                this.charset = charset;
                this.buffer = new byte[capacity];
                return;
            }
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buffer == null) {
                throw new IOException(StringDecoder.decode(""));
            }
            if (this.position >= this.end) {
                fillBuffer();
            }
            // 10 is '\n', 13 is '\r'
            for (int i = this.position; i != this.end; i++) {
                if (this.buffer[i] == 10) {
                    // A carriage return is dropped only when it lies inside the current line. For
                    // buffered "ab\r\n" at position 0, the newline at index 3 gives lineEnd 2, the
                    // line "ab" and a new position of 4.
                    int lineEnd = (i != this.position && this.buffer[i - 1] == 13) ? i - 1 : i;
                    String line = new String(this.buffer, this.position, lineEnd - this.position, this.charset.name());
                    this.position = i + 1;
                    return line;
                }
            }
            // The line continues past the buffered data; collect it across refills.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(this.end - this.position + 80) {
                @Override
                public String toString() {
                    // Strips a trailing carriage return from the collected bytes, since it may
                    // have arrived at the end of an earlier chunk.
                    int length = this.count;
                    if (length > 0 && this.buf[length - 1] == 13) {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byteArrayOutputStream.write(this.buffer, this.position, this.end - this.position);
                this.end = -1;
                fillBuffer();
                for (int i = this.position; i != this.end; i++) {
                    if (this.buffer[i] == 10) {
                        if (i != this.position) {
                            byteArrayOutputStream.write(this.buffer, this.position, i - this.position);
                        }
                        this.position = i + 1;
                        return byteArrayOutputStream.toString();
                    }
                }
            }
        }
    }
}
