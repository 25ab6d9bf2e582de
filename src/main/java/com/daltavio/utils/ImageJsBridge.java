/*
 * Exposes openImage to a WebView's JavaScript, which opens ShowPhotoPlusActivity over every URL
 * collected through addImages. The context must be a BaseActivity, since the preview starts
 * through its openActivity.
 */
package com.daltavio.utils;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.daltavio.module.base.BaseActivity;
import com.daltavio.widget.ShowPhotoPlusActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageJsBridge {

    private Context context;
    private List<String> images = new ArrayList<>();

    public ImageJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img) {
        int position = 0;
        // Matching is by substring and the loop keeps the last match, so with a/1.jpg and b/1.jpg,
        // "1.jpg" opens position 1; no match opens position 0.
        for (int i = 0; i < getImages().size(); i++) {
            if (getImages().get(i).contains(img)) {
                position = i;
            }
        }
        startPreview(position);
    }

    public void addImages(String[] array) {
        if (array == null || array.length <= 0) return;
        for (String e : array) {
            getImages().add(e);
        }
    }

    public List<String> getImages() {
        return images;
    }


    /**
     * 显示图片预览
     */
    private void startPreview(int position) {
        // The copy is an ArrayList because putStringArrayList takes only that type.
        ArrayList<String> images = new ArrayList<String>();
        for (String url : getImages()) {
            images.add(url);
        }
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("img_list", images);
        bundle.putInt("position", position);

        ((BaseActivity) context).openActivity(bundle, ShowPhotoPlusActivity.class);
    }

}
