/*
 * Passes each percentage from the download to a CircleProgressBar, on whichever thread reads the
 * response body.
 */
package com.daltavio.utils.glide;

/**
 * Description： 用来更新加载进度的监听器
 */
public class ProgressUpdater implements ProgressListener {
    private CircleProgressBar progressBar;

    public ProgressUpdater(CircleProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
