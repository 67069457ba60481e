/*
 * Finds, for each requested channel name, the latest local version under dir/subDir and passes a
 * list of (channel, version) pairs to the next step. Unlike ChannelScanTask, it looks in one fixed
 * folder and keeps every requested channel. configure must set dir and subDir before invoke.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;
import text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalVersionTask extends Invocation {
    public File dir;
    public String subDir;

    @Override
    public final Object invoke(Callback2 callback2, Object obj) throws Throwable {
        List list = (List) obj;
        ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), list);
        File file = new File(this.dir, this.subDir);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String channel = (String) it.next();
            Long version = FileUtils.getLatestVersion(new File(file, channel));
            // A null version becomes 0, so the output has the same length and order as the input
            // list.
            arrayList.add(new Pair(channel, Long.valueOf(version == null ? 0 : version.longValue())));
        }
        return callback2.proceed(arrayList);
    }

    @Override
    public final void configure(Object... args) {
        super.configure(args);
        this.dir = (File) args[0];
        this.subDir = (String) args[1];
    }
}
