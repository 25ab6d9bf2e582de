/*
 * Callback that receives download progress as an integer percentage.
 */
package com.daltavio.utils.glide;

public interface ProgressListener {
    void onProgress(int progress);
}
