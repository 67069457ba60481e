/*
 * Shared base for the view animators. A subclass supplies its ObjectAnimators through
 * createAnimators(), which the constructor calls once and stores, and passes each one through
 * configure(). That step sets start delay, repeat count, repeat mode and interpolator, and adds a
 * listener that shows the view on its first played frame. start() launches every animator; when a
 * repeat interval is set, it pauses the animator on each repeat and schedules a ResumeTask that
 * resumes it through the config cache's handler after that interval. cancel() stops the animators
 * and cancels the pending resume tasks held in scheduledTasks.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.cache.CacheHolder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationHost;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.executor.ThreadPools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

public abstract class BaseAnimator implements AnimationHost {
    
    public View view;
    public AnimationConfig config;
    
    /**
     * Null when createAnimators() returned null; start() and cancel() then return without doing
     * anything.
     */
    public List<ObjectAnimator> animators;
    
    /**
     * Pending resume futures: the repeat listener adds entries and ResumeTask removes its own once
     * it has posted the resume.
     */
    public Set<ScheduledFuture<?>> scheduledTasks;
    
    /**
     * createAnimators() runs here, before any subclass constructor body, so inside it a subclass
     * can rely only on view, config and scheduledTasks.
     */
    public BaseAnimator(View view, AnimationConfig config) {
        this.view = view;
        this.config = config;
        this.scheduledTasks = new HashSet<>();
        this.animators = createAnimators();
    }
    
    /**
     * Static accessor that the anonymous repeat listener and ResumeTask use to reach the enclosing
     * instance's task set.
     */
    public static Set getScheduledTasks(BaseAnimator animator) {
        return animator.scheduledTasks;
    }
    
    public abstract List<ObjectAnimator> createAnimators();
    
    /**
     * Removing the update listeners keeps the visibility listener from configure() from acting
     * after a cancel; cancel(true) also interrupts a resume task that is already running.
     */
    @Override
    public void cancel() {
        if (animators == null) {
            return;
        }
        for (ObjectAnimator animator : animators) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        for (ScheduledFuture<?> task : scheduledTasks) {
            task.cancel(true);
        }
    }
    
    /**
     * Each animator is started before its repeat listener is attached; the pause/resume cycle is
     * limited to API 19 (KITKAT) and later, where Animator.pause() and resume() exist.
     */
    public void start() {
        if (animators == null) {
            return;
        }
        for (final ObjectAnimator animator : animators) {
            animator.start();// start
            
            // With an interval of zero or less, repeats run back to back with no pause.
            if (this.config.getRepeatInterval() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 每次重复时暂停，间隔一段时间后再恢复执行
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                    
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 动画循环执行的间隔暂停
                        animator.pause();
                        ResumeTask resumeTask = new ResumeTask(animator);
                        // The interval in seconds becomes milliseconds: 1.5 schedules the resume
                        // 1500 ms after the repeat paused the animator.
                        ScheduledFuture<?> future = ThreadPools.getScheduledPool().schedule(resumeTask, (long) (BaseAnimator.this.config.getRepeatInterval() * 1000.0), TimeUnit.MILLISECONDS);
                        // The task needs its own future so it can remove that entry from
                        // scheduledTasks when it runs.
                        resumeTask.setFuture(future);
                        getScheduledTasks(BaseAnimator.this).add(future);
                    }
                });
            }
        }
    }
    
    /**
     * Mutates and returns the same animator so subclasses can wrap it inline when filling their
     * list; a delay of 0.2 s becomes a 200 ms start delay.
     */
    public ObjectAnimator configure(final ObjectAnimator animator) {
        animator.setStartDelay((long) (this.config.getDelay() * 1000.0));
        
        // 动画执行是否无限循环模式
        if (this.config.getRepeatCount() > 0) {
            // The config counts total plays, while ValueAnimator counts extra plays, so a repeat
            // count of 3 becomes 2 (three plays in all); zero or less loops forever.
            animator.setRepeatCount(this.config.getRepeatCount() - 1);
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // ObjectAnimator的重复模式设置
        if (StringDecoder.decode("").equals(this.config.getDirection())) {
            // 不设置
        } else if (StringDecoder.decode("").equals(this.config.getDirection())
                || StringDecoder.decode("").equals(this.config.getDirection())) {
            // Two direction values make repeats play backwards; the first matched value keeps the
            // animator's default mode, and every other value, null included, restarts each repeat
            // from the beginning.
            animator.setRepeatMode(ValueAnimator.REVERSE);
        } else {
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        // 动画的不同的插值器，属性动画默认使用AccelerateDecelerateInterpolator（加速+减速）
        if (StringDecoder.decode("").equals(this.config.getTimingFunction())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (StringDecoder.decode("").equals(this.config.getDirection())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (StringDecoder.decode("").equals(this.config.getDirection())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            // Linear is the fallback whenever none of the decoded values match, including a null
            // config value.
            animator.setInterpolator(new LinearInterpolator());
        }
        
        // On the first update with positive play time, this shows the view, and also its parent
        // when that parent is a DynamicBaseWidgetImp. It then removes every update listener on
        // this animator, so the check does not run on each later frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getCurrentPlayTime() > 0) {
                    view.setVisibility(View.VISIBLE);
                    // 其他类型控件视图
                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) view.getParent()).setVisibility(View.VISIBLE);
                    }
                    animator.removeAllUpdateListeners();
                }
            }
        });
        return animator;
    }
    
    /**
     * Runs on the scheduled pool after a repeat interval and hands resume() to the config cache's
     * handler instead of calling it on the pool thread.
     */
    public class ResumeTask implements Runnable {
        
        public ObjectAnimator animator;
        public ScheduledFuture<?> future;
        
        public ResumeTask(ObjectAnimator animator) {
            this.animator = animator;
        }
        
        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }
        
        @Override
        public void run() {
            // When the config cache is missing, nothing is posted: the animator stays paused and
            // its future remains in the set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && CacheHolder.getInstance().getConfigCache() != null) {
                CacheHolder.getInstance().getConfigCache().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        animator.resume();
                    }
                });
                // Dropping the finished future keeps cancel() from cancelling tasks that have
                // already run.
                if (future != null) {
                    getScheduledTasks(BaseAnimator.this).remove(future);
                }
            }
        }
    }
}
