/*
 * Tests FullPackageVerifyTask.verify on a small zip written to a temporary folder. The expected
 * MD5 comes from an UpdatePackage built by Gson, and next records whatever verify passes on. A
 * matching digest must proceed with the downloaded File and the same UpdatePackage. A wrong digest
 * must throw VerifyException before anything is proceeded.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.exception.VerifyException;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullPackageVerifyTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The last value handed to next.proceed, left null when verify never calls it. JUnit makes a
     * new instance for each test, so it starts null in both.
     */
    private Object proceeded;

    /**
     * Stores the value given to proceed and returns it; inputOf and outputOf answer null.
     */
    private final Callback2<Pair<File, UpdatePackage>> next = new Callback2<Pair<File, UpdatePackage>>() {
        @Override
        public Object proceed(Pair<File, UpdatePackage> value) {
            proceeded = value;
            return value;
        }

        @Override
        public Object inputOf(Class cls) {
            return null;
        }

        @Override
        public Object outputOf(Class cls) {
            return null;
        }
    };

    /**
     * Writes one entry, index.html, with fixed content. Closing the stream at the end of the try
     * finishes the archive before its length and digest are read.
     */
    private File makeZip() throws Exception {
        File zip = new File(tmp.newFolder("update"), "package.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html></html>".getBytes("UTF-8"));
            out.closeEntry();
        }
        return zip;
    }

    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        // Signum 1 keeps the digest positive, and %032x pads to 32 lowercase hex digits, so a
        // digest whose first byte is 0x0a prints as "0a..." rather than "a...".
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static UpdatePackage updatePackage(String md5) {
        // JSON for channel ch with a full package of id 7 whose md5 is the given text; Gson maps
        // it onto UpdatePackage.
        return new Gson().fromJson("{\"channel\":\"ch\",\"fullPackage\":{\"id\":\"7\",\"md5\":\"" + md5 + "\"}}",
                UpdatePackage.class);
    }

    @Test
    public void matchingMd5ProceedsWithTheDownloadedFile() throws Throwable {
        File zip = makeZip();
        // The buffer is sized to the whole file, zip.length() bytes.
        Buffer buffer = BufferFactory.create(zip, zip.length());
        UpdatePackage pkg = updatePackage(md5(zip));

        FullPackageVerifyTask.verify(next, new Pair<>(buffer, pkg));

        Pair<?, ?> out = (Pair<?, ?>) proceeded;
        // What is proceeded is the File itself, not the Buffer that was passed in, paired with the
        // identical UpdatePackage object.
        assertEquals(zip, out.first);
        assertSame(pkg, out.second);
    }

    @Test
    public void wrongMd5FailsVerification() throws Throwable {
        File zip = makeZip();
        Buffer buffer = BufferFactory.create(zip, zip.length());
        try {
            FullPackageVerifyTask.verify(next, new Pair<>(buffer, updatePackage("00000000000000000000000000000000")));
            fail();
        } catch (VerifyException expected) {
            // verify threw before calling proceed, so nothing was passed on.
            assertEquals(null, proceeded);
        }
    }
}
