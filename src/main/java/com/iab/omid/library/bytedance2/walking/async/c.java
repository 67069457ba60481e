package com.iab.omid.library.bytedance2.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c implements b.a {

    public final ArrayDeque<b> c = new ArrayDeque<>();
    public b d = null;

    public final BlockingQueue<Runnable> a = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor b = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, a);

    private void a()
    {
        d = c.poll();
        if( d != null )
        {
            d.a(b);
        }
    }

    @Override
    public void a(b task) {
        d = null;
        a();
    }

    public void b( b task )
    {
        task.a(this);
        c.add(task);
        if( d == null )
        {
            a();
        }
    }
}
