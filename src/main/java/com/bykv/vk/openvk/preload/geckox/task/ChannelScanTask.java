/*
 * Scans the resource folder for channels already installed on the device. For each access key in
 * channels, it lists the subfolders of dir/accessKey, asks FileUtils.getLatestVersion for each
 * one, and collects (channel, version) pairs. The result maps each access key to its pair list and
 * is passed to the next pipeline step through callback2.proceed. configure must run before invoke,
 * because it sets dir and channels.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelScanTask extends Invocation {
    public List<String> channels;
    public File dir;

    @Override
    public final Object invoke(Callback2 callback2, Object obj) throws Throwable {
        String str = (String) obj;
        ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), str);
        HashMap hashMap = new HashMap();
        // Every access key gets a map entry. The entry is an empty list when its folder is
        // missing, empty or holds no versioned subfolder.
        for (String accessKey : this.channels) {
            File file = new File(this.dir, accessKey);
            String[] list = file.list();
            ArrayList arrayList = new ArrayList();
            if (list != null && list.length > 0) {
                for (String channel : list) {
                    File channelDir = new File(file, channel);
                    if (channelDir.isDirectory()) {
                        Long version = FileUtils.getLatestVersion(channelDir);
                        // A channel folder that yields no latest version (null) is left out
                        // instead of being reported as version 0.
                        if (version != null) {
                            arrayList.add(new Pair(channel, version));
                        }
                    }
                }
            }
            hashMap.put(accessKey, arrayList);
        }
        return callback2.proceed(hashMap);
    }

    @Override
    public final void configure(Object... args) {
        super.configure(args);
        this.dir = (File) args[0];
        this.channels = (List) args[1];
    }
}
