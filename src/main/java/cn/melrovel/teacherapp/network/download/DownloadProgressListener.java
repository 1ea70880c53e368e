/*
 * Receives download progress as total bytes, remaining bytes and a completion flag.
 */
package cn.melrovel.teacherapp.network.download;

public interface DownloadProgressListener {
    void update(long totalBytes, long remainingBytes, boolean done);
}
