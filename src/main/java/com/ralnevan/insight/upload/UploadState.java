package com.ralnevan.insight.upload;

/**
 * Whether no upload of stored crashes is under way.
 */
public final class UploadState {

    public static boolean isFinished() {
        CrashUploader uploader = CrashUploader.getInstance();
        return uploader.isFinished() || uploader.groups == null;
    }
}
