package com.ralnevan.insight.upload;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The plain buffered body of a multipart request.
 */
public class BufferedOutput extends BufferedOutputStream {

    public BufferedOutput(OutputStream out) {
        super(out);
    }

    public void release() throws IOException {
        close();
    }
}
