/*
 * Builds and sends one HTTP request whose body is a sequence of boundary-delimited parts. Those
 * parts are written through either a MultipartOutput or a BufferedOutput, depending on the
 * multipart flag chosen at construction. The constructor opens the connection and its output
 * stream, and the add methods then append parts in call order. readResponse must come last: it
 * writes the closing delimiter, releases the stream and only then asks for the response. Every
 * write branches on multipart, and only the output chosen in the constructor is ever created.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util2.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultipartRequest {

    /**
     * The current time in milliseconds sits between two fixed strings, and every part delimiter
     * and the closing delimiter of one request reuse it. Two requests built in the same
     * millisecond get the same boundary.
     */
    public final String boundary;
    public HttpURLConnection connection;
    public MultipartOutput multipartOutput;
    public BufferedOutput plainOutput;
    public String contentType;
    public boolean multipart;

    /**
     * Request properties are set before getOutputStream because HttpURLConnection refuses property
     * changes once connected. Opening the stream here means a constructor that returns has already
     * connected.
     */
    public MultipartRequest(String requestURL, String contentType, boolean multipart) throws IOException {
        this.contentType = contentType;
        this.multipart = multipart;
        boundary = i.a.a.a.a.a.a.c.a("") + System.currentTimeMillis() + i.a.a.a.a.a.a.c.a("");

        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod(i.a.a.a.a.a.a.c.a(""));

        // The boundary-bearing property is set in both modes; only multipart mode adds the second
        // property below.
        connection.setRequestProperty(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a("") + boundary);

        if (multipart) {
            connection.setRequestProperty(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
            multipartOutput = new MultipartOutput(connection.getOutputStream());
        } else {
            plainOutput = new BufferedOutput(connection.getOutputStream());
        }
    }

    public String readResponse() throws IOException {
        String line;
        int status;
        List<String> response = new ArrayList<>();
        // The closing delimiter is written before the response is requested so the body is
        // complete when the exchange happens.
        byte[] end_data = (i.a.a.a.a.a.a.c.a("") + boundary + i.a.a.a.a.a.a.c.a("") + "\r\n").getBytes();
        if (multipart) {
            multipartOutput.write(end_data);
            multipartOutput.finish();
            multipartOutput.release();
        } else {
            plainOutput.write(end_data);
            plainOutput.flush();
            plainOutput.release();
        }
        // getResponseCode is what completes the exchange, so the body must already be flushed or
        // finished above.
        status = connection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // Lines are appended with no separator, so a body of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            // Any status other than 200, including other 2xx codes, surfaces as an IOException
            // carrying the numeric status.
            throw new IOException(i.a.a.a.a.a.a.c.a("") + status);
        }
        StringBuilder builder = new StringBuilder();
        for (String x : response) {
            builder.append(x);
        }
        return builder.toString();
    }

    /**
     * Writes one file part: a delimiter, a header naming the field and the file's own name, and
     * one extra header line per map entry. These are followed by a blank line, the raw file bytes
     * and a trailing CRLF. headers must be non-null since its entry set is iterated; an empty map
     * adds no extra lines.
     */
    public void addFile(String fieldName, File uploadFile, Map<String, String> headers) throws IOException {
        String fileName = uploadFile.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(boundary);
        sb.append("\r\n");
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(fieldName);
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(fileName);
        sb.append(i.a.a.a.a.a.a.c.a(""));

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            sb.append(i.a.a.a.a.a.a.c.a(""));
            sb.append(entry.getKey());
            sb.append(i.a.a.a.a.a.a.c.a(""));
            sb.append(entry.getValue());
            sb.append(i.a.a.a.a.a.a.c.a(""));
        }

        sb.append("\r\n");

        sb.append(i.a.a.a.a.a.a.c.a(""));
        // This CRLF pair ends the header block, and the part body must start only after that blank
        // line.
        sb.append("\r\n");
        sb.append("\r\n");

        // Header text is encoded with the platform default charset via getBytes().
        if (multipart) {
            multipartOutput.write(sb.toString().getBytes());
        } else {
            plainOutput.write(sb.toString().getBytes());
        }

        int left;
        FileInputStream inputStream = new FileInputStream(uploadFile);
        // The file is streamed in chunks of at most 8192 bytes rather than held whole. Only the
        // count returned by read is written, so a short last read of 3616 bytes writes just those
        // bytes.
        byte[] buffer = new byte[8 * 1024];
        while ((left = inputStream.read(buffer)) != -1) {
            if (multipart) {
                multipartOutput.write(buffer, 0, left);
            } else {
                plainOutput.write(buffer, 0, left);
            }
        }
        inputStream.close();

        // Only the plain stream is flushed after the part; the multipart stream is left to
        // finish() in readResponse.
        if (multipart) {
            multipartOutput.write("\r\n".getBytes());
        } else {
            plainOutput.write("\r\n".getBytes());
            plainOutput.flush();
        }
    }

    /**
     * Plain fields are written unencrypted, with the layout of addEncryptableField.
     */
    public void addField(String name, String value) {
        addEncryptableField(name, value, false);
    }

    /**
     * Writes a text part: a delimiter, a header naming the field, a header carrying this request's
     * contentType, a blank line, then the value bytes and CRLF. With encrypt set, the value's
     * bytes go through the encrypt implementation configured in ApmInsight first. IOExceptions
     * from both writes are caught here, so this method never passes them to the caller.
     */
    public void addEncryptableField(String name, String value, boolean encrypt) {
        StringBuilder sb = new StringBuilder();
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(this.boundary);
        sb.append("\r\n");
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(name);
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append("\r\n");
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(this.contentType);
        sb.append("\r\n");
        sb.append("\r\n");
        try {
            if (multipart) {
                this.multipartOutput.write(sb.toString().getBytes());
            } else {
                this.plainOutput.write(sb.toString().getBytes());
            }
        } catch (IOException ignored) {
        }
        // value must be non-null, since getBytes on null throws NullPointerException.
        byte[] bytes = value.getBytes();
        if (encrypt) {
            bytes = ApmInsight.getConfig().getEncryptImpl().encrypt(bytes);
        }
        try {
            if (multipart) {
                multipartOutput.write(bytes);
                multipartOutput.write("\r\n".getBytes());
            } else {
                plainOutput.write(bytes);
                plainOutput.write("\r\n".getBytes());
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Writes one part covering several files, using name both as the field name and as the file
     * name in the header. It then hands the active stream and the files to FileUtils.zipFiles to
     * produce the part body.
     */
    public void addFiles(String name, File... uploadFiles) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(boundary);
        sb.append("\r\n");
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(name);
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append(name);
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append("\r\n");
        sb.append(i.a.a.a.a.a.a.c.a(""));
        sb.append("\r\n");
        sb.append("\r\n");

        if (multipart) {
            multipartOutput.write(sb.toString().getBytes());
        } else {
            plainOutput.write(sb.toString().getBytes());
        }
        // The ternary passes whichever output the constructor created, so the body lands in the
        // same stream as the header just written.
        FileUtils.zipFiles(multipart ? multipartOutput : plainOutput, uploadFiles);
        if (multipart) {
            multipartOutput.write("\r\n".getBytes());
        } else {
            plainOutput.write("\r\n".getBytes());
            plainOutput.flush();
        }
    }
}
