/*
 * Narrows Glide's RequestManager so that each entry point hands back a GlideRequestBuilder or a
 * GlideRequests instead of the raw base types. Each raw override forwards to a typed method with a
 * different name, which calls the matching super method and casts its result. The builder casts
 * hold because RequestManager creates its builders through as(Class), which here is routed to
 * asClassBuilder; load and download likewise start from asDrawable or downloadOnly. Options given
 * to the manager pass through setRequestOptions, which wraps plain RequestOptions in
 * GlideRequestOptions.
 */
package com.daltavio.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * The raw overrides below keep the base signatures and forward to the typed methods further
     * down. Those methods call super, not this, so no override re-enters itself.
     */
    @Override
    public RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return withDefaultOptions(requestOptions);
    }
    @Override
    public RequestBuilder as(Class aClass) {
        // Unlike the other typed methods, this one builds directly rather than calling super.as.
        // That is what makes the other casts hold.
        return asClassBuilder(aClass);
    }
    @Override
    public RequestBuilder asBitmap() {
        return asBitmapRequest();
    }

    @Override
    public RequestBuilder asDrawable() {
        return asDrawableRequest();
    }
    @Override
    public RequestBuilder asFile() {
        return asFileRequest();
    }
    @Override
    public RequestBuilder asGif() {
        return asGifRequest();
    }
    @Override
    public RequestBuilder download(Object o) {
        return downloadRequest(o);
    }
    @Override
    public RequestBuilder downloadOnly() {
        return downloadOnlyBuilder();
    }
    @Override
    @Deprecated
    public RequestBuilder load(URL url) {
        return loadUrl(url);
    }
    @Override
    public RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return replaceDefaultOptions(requestOptions);
    }

    /**
     * The arguments go straight to RequestManager, which sets the glide and context fields that
     * asClassBuilder reads.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    public <ResourceType> GlideRequestBuilder<ResourceType> asClassBuilder(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    // They mirror the implementations in RequestManager, but return GlideRequestBuilder
    // instead of RequestBuilder for chained calls.

    /**
     * @see RequestManager#applyDefaultRequestOptions(RequestOptions)
     */
    public GlideRequests withDefaultOptions(RequestOptions requestOptions) {
        // The cast holds because RequestManager returns the same manager from this call.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * @see RequestManager#setDefaultRequestOptions(RequestOptions)
     */
    @SuppressWarnings("unchecked")
    public GlideRequests replaceDefaultOptions(RequestOptions requestOptions) {
        // The base method stores the options through setRequestOptions, so the override at the
        // bottom wraps them first.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<Bitmap> asBitmapRequest() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<GifDrawable> asGifRequest() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<Drawable> asDrawableRequest() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload starts from asDrawable, which comes back through as(Class), so the
     * Drawable-typed cast matches what is created.
     */
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * Typed form of the deprecated load(URL); the raw override above delegates here.
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public GlideRequestBuilder<Drawable> loadUrl(URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(byte[] bytes) {
        return (GlideRequestBuilder<Drawable>) super.load(bytes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GlideRequestBuilder<Drawable> load(Object o) {
        return (GlideRequestBuilder<Drawable>) super.load(o);
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<File> downloadOnlyBuilder() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    /**
     * In the base class, download(o) goes through downloadOnly, which is overridden to reach
     * downloadOnlyBuilder, so the result is a GlideRequestBuilder.
     */
    public GlideRequestBuilder<File> downloadRequest(Object o) {
        return (GlideRequestBuilder<File>) super.download(o);
    }

    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<File> asFileRequest() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are already a GlideRequestOptions are stored as given. Any other
        // RequestOptions is first passed to withOptions on a new GlideRequestOptions before being
        // stored.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withOptions(toSet));
        }
    }
}
