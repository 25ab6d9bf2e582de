/*
 * Subclasses Glide's RequestBuilder so chained calls keep returning GlideRequestBuilder instead of
 * the base type. Each inherited override forwards to a with-prefixed method (or loadUrl and
 * asDownloadOnly), which calls the superclass implementation explicitly and casts the result back.
 * The casts rely on the superclass returning this builder or a clone of it. The with methods must
 * keep calling super rather than the overridden name, or each pair would call itself back until
 * the stack overflows.
 */
package com.daltavio.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>  implements Cloneable  {

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        // Callers holding only a RequestBuilder reference still pass through withOptions, so
        // options merged here end up on the typed path.
        return withOptions(requestOptions);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Transition options set how the loaded resource animates in. The wildcard bound accepts
        // options written for any supertype of TranscodeType.
        return withTransition(transitionOptions);

    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // listener replaces any earlier request listener, while addListener below keeps earlier
        // ones and adds another. Both accept null.
        return withListener(requestListener);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return withAddedListener(requestListener);

    }

    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    public RequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // The error builder is the request Glide runs when this one fails. It is forwarded
        // unchanged to withErrorBuilder.
        return withErrorBuilder(errorBuilder);
    }

    @SuppressWarnings("checked")
    @SafeVarargs
    @Override
    @CheckResult
    @Nullable
    public final RequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // The varargs overload is final because @SafeVarargs is only allowed on methods that
        // cannot be overridden. It forwards the array unchanged.
        return withThumbnailBuilders(thumbnails);

    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> thumbnail(@FloatRange(from = 0.0f, to = 1.0f) float sizeMultiplier) {
        // The multiplier is expected between 0 and 1, as the FloatRange annotation states; 0.25
        // asks for a thumbnail at a quarter of the target size.
        return withThumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return withThumbnailBuilder(thumbnailRequest);
    }

    @NonNull
    @Override
    @Deprecated
    public RequestBuilder<TranscodeType> load(@Nullable URL url) {
        // The deprecated URL overload goes through loadUrl, which calls super.load with the same
        // URL.
        return loadUrl(url);
    }

    @NonNull
    @Override
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        // Supplies Glide with a request whose result is the downloaded File rather than
        // TranscodeType.
        return asDownloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> withOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> withTransition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> withListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> withAddedListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    public GlideRequestBuilder<TranscodeType> withErrorBuilder(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    @CheckResult
    @Nullable
    public GlideRequestBuilder<TranscodeType> withThumbnailBuilder(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequestBuilder);
    }

    @SuppressWarnings("checked")
    @SafeVarargs
    @CheckResult
    @Nullable
    public final GlideRequestBuilder<TranscodeType> withThumbnailBuilders(
            @Nullable RequestBuilder<TranscodeType>... thumbnailBuilders) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailBuilders);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withThumbnail(@FloatRange(from = 0.0f, to = 1.0f) float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    protected GlideRequestBuilder<File> asDownloadOnly() {
        // The copy constructor carries this builder's state into a new builder whose result type
        // is File. DOWNLOAD_ONLY_OPTIONS is then applied through withOptions so the result stays a
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(File.class, this).withOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Each load overload forwards to the matching superclass overload. Which overload runs is
        // chosen at compile time from the argument's static type, so a String held in an Object
        // variable comes here.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Package-private, so only code in this package can create builders. Glide, the request
     * manager, the result class and the context go straight to the superclass.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies another builder's settings while switching the result type, as asDownloadOnly does.
     */
    GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String s) {
        return (GlideRequestBuilder<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Integer integer) {
        return (GlideRequestBuilder<TranscodeType>) super.load(integer);
    }

    @NonNull
    @Deprecated
    public GlideRequestBuilder<TranscodeType> loadUrl(@Nullable URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Relies on the superclass clone keeping the runtime class, so the cast holds and the copy
        // can be changed without touching the original.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
