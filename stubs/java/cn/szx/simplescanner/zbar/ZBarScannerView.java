/*
 * Stand-in for SimpleScanner (not served): cn.szx.simplescanner.zbar.ZBarScannerView. There is no
 * camera or ZBar decoder here: the view shows its view finder over a dark preview area, and
 * onDecoded(text) is where decoded text comes in (what the decoder calls for each code it reads).
 * As in the library, a result is handed to the ResultHandler only while the camera is started, and
 * after each result no more are handed over until getOneMoreFrame() is called.
 */
package cn.szx.simplescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.szx.simplescanner.base.IViewFinder;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final IViewFinder viewFinder;
    private final ResultHandler resultHandler;
    private boolean cameraStarted;
    private boolean wantFrame;
    private boolean shouldAdjustFocusArea;

    public ZBarScannerView(Context context, IViewFinder viewFinderView, ResultHandler resultHandler) {
        super(context);
        this.viewFinder = viewFinderView;
        this.resultHandler = resultHandler;
        setBackgroundColor(Color.BLACK);
        if (viewFinderView instanceof View) {
            addView((View) viewFinderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setShouldAdjustFocusArea(boolean shouldAdjustFocusArea) {
        this.shouldAdjustFocusArea = shouldAdjustFocusArea;
    }

    public void startCamera() {
        cameraStarted = true;
        wantFrame = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        wantFrame = false;
    }

    /** Lets the next decoded code through after a result was handled. */
    public void getOneMoreFrame() {
        if (cameraStarted) wantFrame = true;
    }

    /**
     * Decoded text of one code. It reaches the ResultHandler, on the main thread, only while the
     * camera runs and a frame is wanted; returns whether it was taken.
     */
    public boolean onDecoded(String text) {
        if (!cameraStarted || !wantFrame || text == null) return false;
        wantFrame = false;
        final Result result = new Result();
        result.setContents(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultHandler.handleResult(result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    resultHandler.handleResult(result);
                }
            });
        }
        return true;
    }
}
