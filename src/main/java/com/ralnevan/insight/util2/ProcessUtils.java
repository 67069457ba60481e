/*
 * Gathers process facts for crash reports: memory statistics as JSON, foreground state, this
 * process's not-responding error entry, its process name, and static fields read by reflection
 * from an app class. addMemoryInfo drives the memory part. It calls putDebugMemoryInfo, then
 * putSystemMemory when an ActivityManager exists, then putNativeHeapInfo, and each nests its own
 * JSONObject in the target under a decoded key. Static fields cache the process name, the
 * reflected class and its two Fields, so most lookups happen once per process.
 */
package com.ralnevan.insight.util2;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralnevan.insight.anr.Throttle;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.anr.ActivityStateTracker;
import text.StringDecoder;

public final class ProcessUtils {
   /**
    * A non-empty value, including one set through setProcessName, is returned by getProcessName
    * without any system lookup.
    */
   public static String processName;
   public static Class<?> appRClass;
   public static Field stringField;
   public static Field intField;
   /**
    * When true while appRClass is null, the class was not found and the lookup is not retried.
    */
   public static boolean classLookupDone;

   public static void setProcessName(String name) {
      processName = name;
   }

   /**
    * Debug.MemoryInfo reports kilobytes, so most entries pass through kbToBytes. A value below
    * zero is stored as 0.
    */
   public static void putDebugMemoryInfo(JSONObject target) throws JSONException {
      Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
      Debug.getMemoryInfo(memoryInfo);
      JSONObject stats = new JSONObject();
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.dalvikPrivateDirty));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.dalvikPss));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.dalvikSharedDirty));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.nativePrivateDirty));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.nativePss));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.nativeSharedDirty));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.otherPrivateDirty));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.otherPss));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.otherSharedDirty));
      String memoryStat;
      // getMemoryStat exists from API 23. On older devices, or when the stat is empty or not an
      // integer, this entry is simply omitted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         try {
            memoryStat = memoryInfo.getMemoryStat(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(memoryStat)) {
               stats.put(StringDecoder.decode(""), kbToBytes(Integer.parseInt(memoryStat)));
            }
         } catch (Throwable ignored) {
         }
      }

      // These two DebugMemoryStats values and getTotalPrivateDirty below are stored as returned,
      // without kbToBytes.
      stats.put(StringDecoder.decode(""), DebugMemoryStats.getTotalPrivateClean(memoryInfo));
      stats.put(StringDecoder.decode(""), memoryInfo.getTotalPrivateDirty());
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.getTotalPss()));
      stats.put(StringDecoder.decode(""), DebugMemoryStats.getTotalSharedClean(memoryInfo));
      stats.put(StringDecoder.decode(""), kbToBytes(memoryInfo.getTotalSharedDirty()));
      stats.put(StringDecoder.decode(""), kbToBytes(DebugMemoryStats.getTotalSwappablePss(memoryInfo)));

      target.put(StringDecoder.decode(""), stats);
   }

   public static void putNativeHeapInfo(JSONObject target, ActivityManager activityManager) throws JSONException {
      JSONObject heap = new JSONObject();
      // flags a native heap above 200 MB
      if (Debug.getNativeHeapAllocatedSize() > 209715200L) {
         CrashEntity.putNestedValue(target, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(true));
      } else {
         CrashEntity.putNestedValue(target, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(false));
      }

      heap.put(StringDecoder.decode(""), Debug.getNativeHeapSize());
      heap.put(StringDecoder.decode(""), Debug.getNativeHeapAllocatedSize());
      heap.put(StringDecoder.decode(""), Debug.getNativeHeapFreeSize());
      Runtime runtime = Runtime.getRuntime();
      long maxMemory = runtime.maxMemory();
      long freeMemory = runtime.freeMemory();
      long totalMemory = runtime.totalMemory();
      heap.put(StringDecoder.decode(""), maxMemory);
      heap.put(StringDecoder.decode(""), freeMemory);
      heap.put(StringDecoder.decode(""), totalMemory);
      float maxMemoryFloat = (float)maxMemory;
      // flags a Java heap using more than 95% of the allowed maximum
      if ((float)(totalMemory - freeMemory) > maxMemoryFloat * 0.95F) {
         CrashEntity.putNestedValue(target, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(true));
      } else {
         CrashEntity.putNestedValue(target, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(false));
      }

      // addMemoryInfo may pass null here. The two memory-class entries are then left out.
      if (activityManager != null) {
         heap.put(StringDecoder.decode(""), activityManager.getMemoryClass());
         heap.put(StringDecoder.decode(""), activityManager.getLargeMemoryClass());
      }

      target.put(StringDecoder.decode(""), heap);
   }

   /**
    * Requires a non-null activityManager, because getMemoryInfo is called on it without a check.
    */
   public static void putSystemMemory(JSONObject target, ActivityManager activityManager) throws JSONException {
      JSONObject system = new JSONObject();
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      system.put(StringDecoder.decode(""), memoryInfo.availMem);
      system.put(StringDecoder.decode(""), memoryInfo.lowMemory);
      system.put(StringDecoder.decode(""), memoryInfo.threshold);
      system.put(StringDecoder.decode(""), MemoryInfoConverter.getTotalMemory(memoryInfo));
      target.put(StringDecoder.decode(""), system);
   }

   public static boolean isForeground(Context context) {
      // With a null context only the tracker is consulted. Otherwise the system check runs only
      // when the tracker does not report resumed.
      return context == null ? ActivityStateTracker.getInstance().isResumed() : ActivityStateTracker.getInstance().isResumed() || isAppForeground(context);
   }

   /**
    * Below Lollipop it compares the top task's package. From Lollipop on it stops at the first
    * process with foreground importance and compares only that process's first package.
    */
   public static boolean isAppForeground(Context context) {
      boolean foreground = false;
      String packageName = context.getPackageName();

      try {
         ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
         if (activityManager == null) {
            return false;
         }

         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
               return false;
            }

            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity == null) {
               return false;
            }

            if (packageName.equals(topActivity.getPackageName())) {
               return true;
            }
         } else {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes == null) {
               return false;
            }

            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

            while(iterator.hasNext()) {
               ActivityManager.RunningAppProcessInfo process = iterator.next();
               // 100 is IMPORTANCE_FOREGROUND
               if (process.importance == 100) {
                  if (packageName.equals(process.pkgList[0])) {
                     foreground = true;
                  }

                  // Returns on the first foreground process found, so later foreground processes
                  // are never examined.
                  return foreground;
               }
            }
         }
      } catch (Throwable ignored) {
      }

      return false;
   }

   /**
    * Polls up to attempts times, 200 ms apart, for an error entry with this pid and condition 2.
    * With 5 attempts and no match that means 4 sleeps, about 800 ms plus query time. An attempts
    * value of 0 or less queries nothing and returns null.
    */
   public static ActivityManager.ProcessErrorStateInfo findCrashedProcess(Context context, int attempts) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
      if (activityManager == null) {
         return null;
      } else {
         int myPid = android.os.Process.myPid();
         int attempt = 0;

         while(attempt < attempts) {
            List<ActivityManager.ProcessErrorStateInfo> errorStates = activityManager.getProcessesInErrorState();
            if (errorStates != null) {
               Iterator<ActivityManager.ProcessErrorStateInfo> iterator = errorStates.iterator();

               while(iterator.hasNext()) {
                  ActivityManager.ProcessErrorStateInfo errorState = iterator.next();
                  // condition 2 is NOT_RESPONDING
                  if (errorState.pid == myPid && errorState.condition == 2) {
                     return errorState;
                  }
               }
            }

            ++attempt;
            // This check sits before the sleep, so there is no wait after the last attempt. A stop
            // request from Throttle also ends polling early.
            if (attempts == attempt || Throttle.isStopRequested()) {
               break;
            }

            SystemClock.sleep(200L);
         }

         return null;
      }
   }

   /**
    * Lookup order is the cached name, then the running-process list matched by pid, then
    * readProcStatus.
    */
   public static String getProcessName(Context context) {
      if (!TextUtils.isEmpty(processName)) {
         return processName;
      } else {
         try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
            if (activityManager != null) {
               // A null list from getRunningAppProcesses throws here, and the catch sends the
               // lookup to the file fallback.
               Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();

               while(iterator.hasNext()) {
                  ActivityManager.RunningAppProcessInfo process = iterator.next();
                  if (process.pid == myPid) {
                     processName = process.processName;
                     return processName;
                  }
               }
            }
         } catch (Throwable ignored) {
         }

         // A null result is cached as null but returned as "". Because the cache stays empty, the
         // next call retries the whole lookup.
         processName = readProcStatus();
         return processName == null ? "" : processName;
      }
   }

   public static boolean isMainProcess(Context context) {
      String name = getProcessName(context);
      boolean mainProcess = false;
      // A name containing the decoded marker is never the main process, even if it would match the
      // package name.
      if (name != null && name.contains(StringDecoder.decode(""))) {
         return false;
      } else if (name != null && name.equals(context.getPackageName())) {
         return true;
      } else {
         if (name != null) {
            mainProcess = name.equals(context.getApplicationInfo().processName);
         }

         return mainProcess;
      }
   }

   /**
    * The Field is cached once found, but its value is read on every call. A static value of null
    * comes back as the string "null", while a missing class or field, or a failed read, gives "".
    */
   public static String getStaticStringField(Context context) {
      Class<?> targetClass = getAppRClass(context);
      if (stringField == null && targetClass != null) {
         try {
            stringField = targetClass.getDeclaredField(StringDecoder.decode(""));
         } catch (NoSuchFieldException ignored) {
         }
      }

      if (stringField == null) {
         return "";
      } else {
         try {
            return String.valueOf(stringField.get((Object)null));
         } catch (Throwable ignored) {
            return "";
         }
      }
   }

   public static int getStaticIntField(Context context) {
      Class<?> targetClass = getAppRClass(context);
      if (intField == null && targetClass != null) {
         try {
            intField = targetClass.getDeclaredField(StringDecoder.decode(""));
         } catch (NoSuchFieldException ignored) {
         }
      }

      if (intField == null) {
         return -1;
      } else {
         try {
            // The cast unboxes the value. A null or non-Integer value throws and yields -1, the
            // same as a missing field.
            return (Integer)intField.get((Object)null);
         } catch (Throwable ignored) {
            return -1;
         }
      }
   }

   /**
    * Multiplying as long avoids int overflow. For example, 2048 kB becomes 2097152, and 3000000 kB
    * becomes 3072000000, which is too large for an int.
    */
   public static long kbToBytes(int kilobytes) {
      return kilobytes < 0 ? 0L : (long)kilobytes * 1024L;
   }

   public static String readProcStatus() {
      BufferedReader reader = null;

      String content;
      try {
         // The path is built around this process's pid and read with a decoded charset name.
         reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")), StringDecoder.decode("")));
         StringBuilder builder = new StringBuilder();
         int read;
         // stops at the first NUL character or end of stream
         while((read = reader.read()) > 0) {
            builder.append((char)read);
         }

         content = builder.toString();
      } catch (Throwable ignored) {
         IoUtils.closeQuietly(reader);
         // Returns null on any failure, which getProcessName turns into "".
         return null;
      }

      IoUtils.closeQuietly(reader);
      return content;
   }

   public static void addMemoryInfo(Context context, JSONObject target) {
      // One try covers all three sections. If an earlier section throws, the later ones are
      // skipped, and entries already added to the target stay there.
      try {
         putDebugMemoryInfo(target);
         ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
         if (activityManager != null) {
            putSystemMemory(target, activityManager);
         }

         putNativeHeapInfo(target, activityManager);
      } catch (Throwable ignored) {
      }

   }

   public static Class<?> getAppRClass(Context context) {
      if (appRClass != null || classLookupDone) {
         return appRClass;
      } else {
         try {
            // Loads a class named by the package name plus a decoded suffix. Only
            // ClassNotFoundException is caught, so another Throwable propagates before
            // classLookupDone is set, and a later call tries again.
            appRClass = Class.forName(context.getPackageName() + StringDecoder.decode(""));
         } catch (ClassNotFoundException ignored) {
         }

         classLookupDone = true;
         return appRClass;
      }
   }
}
