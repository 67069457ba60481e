/*
 * Persists crash reports and uploads them through `Environment2`. The launch, ANR and Java save
 * methods first write the JSON to a file under the base dir, then upload it and delete the file
 * only on success, so a failed upload leaves the file on disk. `sendNativeReport` uploads the
 * given files without writing one, and `saveAsync` uploads on the default executor with no local
 * copy. The instance is a lazily built static singleton.
 */
package com.ralnevan.insight.upload;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.RuntimeStore;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.SoFileCache;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.FeatureSwitch;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ProcessUtils;

import text.StringDecoder;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportStore {
  @SuppressLint("StaticFieldLeak")
  public static volatile ReportStore instance;
  public volatile Context context;

  public ReportStore(@NonNull Context context) {
    this.context = context;
  }

  /**
   * Built on the first call from the `ApmInsight` context.
   */
  public static ReportStore getInstance() {
    if (instance == null) {
      instance = new ReportStore(ApmInsight.getContext());
    }
    return instance;
  }

  public void saveLaunchReport(JSONObject jsonObject) {
    // A null or empty object returns before any file is written.
    if (jsonObject == null || jsonObject.length() <= 0) {
      return;
    }
    boolean isUploaded;
    try {
      String url = Environment2.getLaunchUrl();

      File file = new File(PathUtils.getBaseDir(context), PathUtils.getFormattedPath());
      FileUtils.writeJsonFileQuiet(file, file.getName(), url, jsonObject, Environment2.getDefaultFlag());
      isUploaded =
          Environment2.upload(url, jsonObject.toString()).isSuccess();
      // The file is removed only after a successful upload; otherwise it stays under the base dir.
      if (isUploaded) {
        FileUtils.deleteRecursively(file);
      }
    } catch (Throwable t) {
      DebugLog.warn(t);
    }
  }

  public void saveAnrReport(JSONObject jsonObject, long anrTime, boolean isUpload) {
    if (jsonObject == null || jsonObject.length() <= 0) {
      return;
    }
    boolean isUploaded;
    try {
      String url = Environment2.getReportUrl();
      // The file name comes from the ANR time and type, so each ANR time maps to its own file.
      File file = new File(PathUtils.getBaseDir(context), ApmInsight.getCrashFileName(anrTime, CrashType.ANR, false, false));
      FileUtils.writeJsonFileQuiet(file, file.getName(), url, jsonObject, Environment2.getDefaultFlag());

      // The file is written even when uploading is skipped or stopped, so the report stays on
      // disk.
      if (!isUpload || Npth.isStopUpload()) {
        return;
      }
      jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
      jsonObject.put(StringDecoder.decode(""), file.getName());
      FeatureSwitch.appendFlags(jsonObject);
      // the other processes' session dirs go with the report when enabled
      File[] otherFileDir = null;
      // With upload-all on, the array has room for every process session plus two. Sessions fill
      // from index 0, skipping this process. For example, three sessions including this one give
      // length 5: indices 0 and 1 are filled, 2 stays null, 3 is the log dir and 4 is this
      // session's dir.
      if (LimitChecker.isUploadAllEnabled()) {
        Map<String, RuntimeStore.ProcessSession> map = RuntimeStore.getProcessSessions(anrTime, StringDecoder.decode(""));
        otherFileDir = new File[map.size() + 2];
        int index = 0;
        for (Map.Entry<String, RuntimeStore.ProcessSession> entry : map.entrySet()) {
          if (entry.getKey().equals(ProcessUtils.getProcessName(context))) {
            continue;
          }
          otherFileDir[index] = PathUtils.getSubDir(context, entry.getValue().sessionId);
          index += 1;
        }
      } else {
        otherFileDir = new File[2];
      }
      // The last two slots always hold this process's session dir and the log dir for the ANR
      // time.
      otherFileDir[otherFileDir.length - 1] = PathUtils.getSubDir(context, ApmInsight.getSessionId());
      otherFileDir[otherFileDir.length - 2] = RuntimeStore.getLogDir(anrTime);
      isUploaded =
        Environment2.upload(url, jsonObject.toString(), otherFileDir).isSuccess();
      if (isUploaded) {
        FileUtils.deleteRecursively(file);
        // The process dir is also removed, but only when no crash has been recorded.
        if (!Npth.hasCrash()) {
          FileUtils.deleteRecursively(PathUtils.getProcessDir(ApmInsight.getContext()));
        }
      }
    } catch (Throwable t) {
    }
  }

  public boolean saveJavaReport(long crashTime, JSONObject jsonObject) {
    if (jsonObject == null || jsonObject.length() <= 0) {
      return false;
    }
    boolean isUploaded;
    try {
      String url = Environment2.getReportUrl();
      // Named from the process start time, so one file holds this run's Java crash.
      File file = new File(PathUtils.getBaseDir(context), PathUtils.getPrefixedPath(ApmInsight.getStartTime()));
      FileUtils.writeJsonFileQuiet(file, file.getName(), url, jsonObject, Environment2.getJavaFlag());
      jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
      FeatureSwitch.appendFlags(jsonObject);
      isUploaded =
          Environment2.uploadCrash(url, jsonObject.toString()).isSuccess();
      if (isUploaded) {
        FileUtils.deleteRecursively(file);
      }
      // Returns the upload result; it is false for empty input and for any exception.
      return isUploaded;
    } catch (Throwable t) {
      DebugLog.warn(t);
    }
    return false;
  }

  public boolean sendNativeReport(JSONObject jsonObject, File reportFile, File npthLogFile) {
    boolean isUploaded = false;
    try {
      // Nothing is written locally; the report file, its log file, the current log dir and the
      // so-file cache dir go up with the JSON.
      String url = Environment2.getNativeUrl();
      FeatureSwitch.appendFlags(jsonObject);
      isUploaded =
          Environment2.upload(
              url,
              jsonObject.toString(),
              reportFile,
              npthLogFile,
              RuntimeStore.getLogDir(System.currentTimeMillis()),
              new File(SoFileCache.getBaseDir())).isSuccess();
    } catch (Throwable t) {
      DebugLog.warn(t);
    }

    return isUploaded;
  }

  /**
   * The upload runs on the default executor and its result is ignored. A failure to add the marker
   * field is printed, and the upload is still sent.
   */
  public void saveAsync(final JSONObject jsonObject) {
    if (jsonObject == null || jsonObject.length() == 0) {
      return;
    }
    TaskExecutor.getDefault()
      .post(
        new Runnable() {
          @Override
          public void run() {
            String url = Environment2.getReportUrl();
            try {
              jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
              e.printStackTrace();
            }
            Environment2.uploadCrash(url, jsonObject.toString());
          }
        });
  }
}
