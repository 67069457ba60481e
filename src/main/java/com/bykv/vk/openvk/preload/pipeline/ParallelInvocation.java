/*
 * Fans a list input out over an executor, running each item through the rest of the chain in its
 * own task. The caller blocks until every task has counted down the latch. It then returns the
 * collected results, or throws all recorded failures together as a CompositeException. The
 * executor comes from the step's args, or from the global config when there are no args.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.exception.CompositeException;
import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import text.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class ParallelInvocation<T> extends Invocation {
    public Executor executor;

    /**
     * Runs one item; the output list, failure list and latch are shared by all tasks of the same
     * invoke call.
     */
    private class ParallelTask implements Runnable {
        public Callback2 chain;
        public Object input;
        public ParallelInvocation invocation;
        public CopyOnWriteArrayList output;
        public CountDownLatch splitLatch;
        public List<Throwable> throwables;

        public ParallelTask(ParallelInvocation parallelInvocation, Callback2 callback2, Object t, CopyOnWriteArrayList copyOnWriteArrayList, List<Throwable> list, CountDownLatch countDownLatch) {
            this.invocation = parallelInvocation;
            this.chain = callback2;
            this.input = t;
            this.output = copyOnWriteArrayList;
            this.throwables = list;
            this.splitLatch = countDownLatch;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                try {
                    // Skip the remaining items once any of them has failed
                    if (this.throwables.isEmpty()) {
                        this.output.add(this.chain.proceed(this.input));
                    }
                } catch (Throwable th) {
                    this.throwables.add(th);
                }
            } finally {
                // Counted down in finally, so the waiting invoke is released even when the item
                // fails or is skipped.
                this.splitLatch.countDown();
            }
        }
    }

    @Override // com.bykv.vk.openvk.preload.pipeline.Invocation
    public final Object invoke(Callback2 callback2, Object obj) throws Throwable {
        List list = (List) obj;
        // An empty list gives a zero latch, so await returns at once and the result is an empty
        // list.
        CountDownLatch countDownLatch = new CountDownLatch(list.size());
        // Results are appended as tasks finish, so their order follows completion, not input
        // order.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        List<Throwable> throwables = new CopyOnWriteArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.executor.execute(new ParallelTask(this, callback2, it.next(), copyOnWriteArrayList, throwables, countDownLatch));
        }
        countDownLatch.await();
        if (throwables.isEmpty()) {
            return copyOnWriteArrayList;
        }
        throw new CompositeException(throwables);
    }

    @Override // com.bykv.vk.openvk.preload.pipeline.Invocation
    public final void configure(Object... objArr) {
        super.configure(objArr);
        // Null args (a step built without args) select the shared executor; otherwise exactly one
        // Executor argument is required.
        if (objArr == null) {
            this.executor = GeckoConfig.getExecutor();
            return;
        }
        if (objArr.length == 1) {
            if (objArr[0] instanceof Executor) {
                this.executor = (Executor) objArr[0];
                return;
            }
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }
}
