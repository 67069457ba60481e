/*
 * Gzip-compresses a multipart request body; release closes it, finishing the compressed data and
 * closing the wrapped stream.
 */
package com.ralnevan.insight.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The gzip-compressed body of a multipart request.
 */
public class MultipartOutput extends GZIPOutputStream {

    public MultipartOutput(OutputStream out) throws IOException {
        super(out);
    }

    public void release() throws IOException {
        close();
    }
}
