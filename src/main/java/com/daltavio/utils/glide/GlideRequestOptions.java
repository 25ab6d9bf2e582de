/*
 * Subclasses Glide's RequestOptions so every option call in a chain keeps the GlideRequestOptions
 * type. Each inherited setter is overridden to forward to a with-prefixed twin, which calls the
 * superclass version explicitly and casts what it returns. The casts rely on the superclass
 * returning this object or a clone of it. When the superclass builds one option by calling another
 * of its own methods, Java dispatches that call back through these overrides and twins. A twin
 * that called the unqualified name instead of super would therefore loop into its own override.
 * The class is final, so no subclass can alter this routing.
 */
package com.daltavio.utils.glide;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable{


    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions apply(@NonNull RequestOptions options) {
        // Any RequestOptions may be passed, not only this subclass. Its values are merged in by
        // withOptions.
        return withOptions(options);
    }

    @CheckResult
    @Override
    @NonNull
    @SuppressWarnings({
            "CheckResult",
            "WeakerAccess"
    })
    public RequestOptions timeout(int timeout) {
        // The timeout value is passed to the superclass unchanged, with no range check here.
        return withTimeout(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions centerCrop() {
        // centerCrop fills the target and crops the excess. fitCenter fits the whole image inside
        // the target, centerInside only ever shrinks, and circleCrop crops to a circle.
        return withCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions centerInside() {
        return withCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions circleCrop() {
        return withCircleCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A single bitmap transformation. transforms takes several and applies them in the order
        // given; it must stay final to carry @SafeVarargs.
        return withTransform(transformation);
    }

    @SafeVarargs
    @CheckResult
    @Override
    @NonNull
    public final RequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return withTransforms(transformations);
    }

    @CheckResult
    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public RequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Optional transformations are skipped for resource types they cannot handle instead of
        // failing the load. The overload taking a class limits one transformation to that resource
        // class.
        return withOptionalTransform(transformation);
    }

    @CheckResult
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> RequestOptions optionalTransform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return withOptionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public <T> RequestOptions transform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return withTransform(resourceClass, transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public RequestOptions dontTransform() {
        // Removes transformations set earlier, so images are shown as decoded.
        return withoutTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions dontAnimate() {
        // Disables animation of animated resources.
        return withoutAnimation();
    }

    @Override
    @NonNull
    @SuppressWarnings({"checkResult", "WeakerAccess"})
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Generic option setter. The compiler checks through T that the value matches the Option's
        // type parameter.
        return withOption(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        // Fixes the class the resource is decoded to, for example Bitmap.class.
        return withDecodeType(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return withEncodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions encodeQuality(int quality) {
        // Quality for encoded bitmaps, used together with the compression format set by
        // encodeFormat. The value is passed on unchanged.
        return withEncodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions frame(long frameTimeMicros) {
        // Time in microseconds of the frame to decode from a video, so 2000000 selects the frame
        // at two seconds.
        return withFrame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions format(@NonNull DecodeFormat format) {
        return withFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions disallowHardwareConfig() {
        // Keeps Glide from decoding into hardware bitmaps, so the pixels stay readable by software
        // code.
        return withoutHardwareConfig();
    }

    @Override
    @NonNull
    @SuppressWarnings({"checkResult", "WeakerAccess"})
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        // The downsample strategy decides how a large source is scaled down while decoding.
        return withDownsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions optionalCircleCrop() {
        return withOptionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions lock() {
        // After locking, the superclass refuses further changes. Clone the options first to derive
        // a changed copy.
        return lockRequest();
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    public RequestOptions autoClone() {
        // With auto-clone on, each later change is made on a clone rather than this instance, so
        // callers must keep the returned object.
        return autoCloneRequest();
    }

    @Override
    @NonNull
    @SuppressWarnings({"CheckResult"})
    public RequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Expected between 0 and 1; 0.5 loads at half the target width and height.
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return withUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        // The animation pool and the unlimited source-generators pool choose which executor pools
        // Glide uses for these loads.
        return withAnimationPool(useAnimationPool);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, the load is served only from cache and fails instead of fetching the source.
        return withOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // DiskCacheStrategy.NONE writes nothing to disk, while ALL keeps both source and
        // transformed data.
        return withDiskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        return withPlaceholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions placeholder(int resourceId) {
        // placeholder, fallback and error each come in drawable and resource-id forms. placeholder
        // shows while loading, fallback when the model is null, and error when the load fails.
        return withPlaceholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions fallback(@Nullable Drawable drawable) {
        return withFallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions fallback(int resourceId) {
        return withFallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions error(@Nullable Drawable drawable) {
        return withError(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions error(int resourceId) {
        return withError(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving drawables from resource ids, such as the placeholder or
        // error ids above.
        return withTheme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // When true, results are neither read from nor written to the memory cache.
        return withSkipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions override(int width, int height) {
        // Forces a fixed target size in pixels. override(size) uses the same value for both sides,
        // so override(100) equals override(100, 100).
        return withOverride(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions override(int size) {
        return withOverride(size);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it makes cached results for the same
        // model miss.
        return withSignature(key);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withSizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(
                useUnlimitedSourceGeneratorsPool);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withPriority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withPlaceholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withFallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withFallback(int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withError(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withError(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withTheme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOverride(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOverride(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withSignature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Relies on the superclass copy keeping the runtime class, so the cast holds. Cloning is
        // also the way to change options that are locked.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    public <T> GlideRequestOptions withOption(
            @NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withDecodeType(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withEncodeQuality(int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withFrame(long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withFormat(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withoutHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withTimeout(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOptionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withCenterCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOptionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withFitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOptionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withCenterInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOptionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withCircleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequestOptions withTransforms(@NonNull Transformation<Bitmap>... transformations) {
        // final because @SafeVarargs is only allowed on methods that cannot be overridden. The
        // array is passed to the superclass unchanged.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOptionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    public <T> GlideRequestOptions withOptionalTransform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public <T> GlideRequestOptions withTransform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withoutTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withoutAnimation() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    public GlideRequestOptions withOptions(@NonNull RequestOptions other) {
        // Values set in other are merged over this object's values, so for options both have set,
        // other's value wins.
        return (GlideRequestOptions) super.apply(other);
    }


    @NonNull
    @CheckResult
    public GlideRequestOptions lockRequest() {
        return (GlideRequestOptions) super.lock();
    }
    @NonNull
    @CheckResult
    public GlideRequestOptions autoCloneRequest() {
        // Forwards to the superclass autoClone; autoClone above is the override that calls this,
        // so the two names must stay distinct.
        return (GlideRequestOptions) super.autoClone();
    }
}
