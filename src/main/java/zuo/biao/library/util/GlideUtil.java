/*
 * Static helpers that start Glide image loads into ImageViews, each choosing a model, a cache
 * policy and callbacks for one display case. Network loads mostly wrap the URL in a GlideUrl with
 * a Connection: close header. loadS3 uses GlideUrlCacheKey so that query strings don't split the
 * cache, and local loads pass a File. Every listener returns false, so after it logs or hides the
 * spinner Glide still calls the target, which shows the result or, in most methods, a fallback
 * picture. Most methods also set the process-wide Glide memory category, so the last one to run
 * sets the memory budget for every later request.
 */
package zuo.biao.library.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;

import zuo.biao.library.R;

public class GlideUtil {

    public static final String TAG = "GlideUtil";

    /**
     * Loads a network URL into imageView through Glide's default ImageView target. A null url
     * returns at once, and failures are only logged.
     */
    public static void load(Context context, String url, ImageView imageView) {

        if (url == null) {
            return;
        }

        LazyHeaders.Builder flagBuilder  = new LazyHeaders.Builder();
        // Connection: close asks the server to drop the connection after the response rather than
        // keep it alive for reuse.
        flagBuilder.addHeader("Connection","close");
        LazyHeaders flagHeaders      = flagBuilder.build();
        GlideUrl flagUrlModel = new GlideUrl(url, flagHeaders);

        RequestOptions options = new RequestOptions();
        // AUTOMATIC lets Glide decide what to store on disk based on where the data came from.
        // dontAnimate skips the fade so the new image replaces the old one at once.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerInside()
                .dontAnimate();



        RequestManager requestManager = Glide.with(context);
        // Sets the category on the app-wide Glide instance, not on this request, so it also
        // governs loads started elsewhere.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        requestManager.load(flagUrlModel)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        e.printStackTrace();
                        Log.d(TAG,"GlideUtil.load() => error!");
                        // Returning false lets Glide go on to notify the target, here the
                        // ImageView's default target.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.load() success!");
                        return false;
                    }
                })
                .into(imageView);

    }



    /**
     * Builds a request for url with a cache signature but does not start it, so the caller must
     * call into() on the result. It returns null when building throws.
     */
    public static RequestBuilder getLoadSignature(Context context, String url, String signature, boolean isLan) {

        // An absent signature becomes the empty string so ObjectKey always gets a value. The same
        // url with two different signatures is cached as two separate entries.
        if (signature == null) {
            signature = "";
        }
        LazyHeaders.Builder flagBuilder  = new LazyHeaders.Builder();
        flagBuilder.addHeader("Connection","close");
        LazyHeaders flagHeaders      = flagBuilder.build();


        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .signature(new ObjectKey(signature))
                .centerInside()
                .dontAnimate();

        // When isLan is set, the url contains "192.168.8" and NetworkManager reports the device is
        // off that network, the request may only be served from cache. It then fails on a cache
        // miss rather than trying the network.
        if (isLan) {
            // the URL is on the 192.168.8 LAN but this device is not
            if (url.contains("192.168.8")) {
                if (! app.city.NetworkManager.isOnCameraNetwork()) {
                    options.onlyRetrieveFromCache(true);
                }
            }
        }

        RequestBuilder requestBuilder = null;

        try {
            // Any exception from building the model or the request is caught below, so the method
            // returns null rather than throwing.
            GlideUrl flagUrlModel = new GlideUrl(url, flagHeaders);
            RequestManager requestManager = Glide.with(context);

            requestBuilder = requestManager
                    .load(flagUrlModel)
                    .apply(options);

        }
        catch (Exception e) {
            e.printStackTrace();
            Log.d(GlideUtil.class.getSimpleName(),"GlideUtil.getLoadSignature() => read cache failed!");
        }

        return requestBuilder;
    }


    /**
     * Shorthand for the four-argument loadLocal with no target.
     */
    public static void loadLocal(Context context, String url, ImageView imageView) {
        loadLocal(context, url, imageView, null);
    }

    /**
     * Loads a local file as a 320x180 thumbnail. A loadType greater than 1 marks a video: its
     * overlay viewVideoLeft is shown on success, and on failure the overlay is hidden and
     * video_default is drawn instead of pic_fail.
     */
    public static void loadLocalThumb(Context context, String url, int loadType, ImageView imageView, View viewVideoLeft) {
        if (url == null) {
            return;
        }

        // The url is used as a filesystem path, not as a URI.
        File imageFile = new File(url);

        RequestOptions options = new RequestOptions();
        // RESOURCE stores the downscaled 320x180 result on disk, so a later load with the same
        // options reads the small result rather than decoding the full file again.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerInside()
                .override(320, 180)
                .dontAnimate();

        RequestManager requestManager = Glide.with(context);
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(imageFile)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.loadLocalThumb() error!");

                        // The listener runs first, and the target's onLoadFailed below then sets
                        // the same fallback drawable again.
                        if (loadType > 1) {
                            if (viewVideoLeft != null) {
                                viewVideoLeft.setVisibility(View.GONE);
                            }

                            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.video_default, null));
                        }
                        else {
                            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_fail, null));
                        }

                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.loadLocalThumb() success!");
                        return false;
                    }
                });

        // A SimpleTarget is not tied to the view's size, so the 320x180 override decides the
        // decode size. Its callbacks set the drawable and toggle the overlay themselves.
        requestBuilder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A null resource leaves the previous drawable in place, but the overlay
                        // is still shown for videos.
                        if (resource != null) {
                            imageView.setImageDrawable(resource);
                        }

                        if (loadType > 1) {
                            if (viewVideoLeft != null) {
                                viewVideoLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (loadType > 1) {
                            if (viewVideoLeft != null) {
                                viewVideoLeft.setVisibility(View.GONE);
                            }
                            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.video_default, null));
                        }
                        else {
                            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_fail, null));
                        }

                        super.onLoadFailed(errorDrawable);
                    }
                });

    }


    /**
     * Decodes the file at url into imageView and keeps nothing in Glide's disk cache.
     * optionalCenterInside applies the scaling only when the decoded type supports it and skips it
     * otherwise rather than failing.
     */
    public static void loadLocal(Context context, String url, ImageView imageView, final SimpleTarget<Drawable> target) {

        if (url == null) {
            return;
        }

        File imageFile = new File(url);

        Log.d("currentVo", "loadLocal:"+url );

        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
                .optionalCenterInside()
                .dontAnimate();

        RequestManager requestManager = Glide.with(context);
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        requestManager.load(imageFile)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.loadLocal() error!");
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.loadLocal() success !");
                        // Logs the width and height of the drawable's bounds as handed to the
                        // listener.
                        Log.d(TAG,"w:"+resource.getBounds().width()+" h:"+resource.getBounds().height());
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * Loads a remote image cached under its URL without the query string, so links that differ
     * only in query parameters reuse one cached copy. The spinner is shown at once and hidden on
     * either outcome, and a loadType greater than 1 means video, as in loadLocalThumb. No
     * Connection header is sent here.
     */
    public static void loadS3(Context context, String url, int loadType, ImageView imageView, SpinKitView loadingView, View viewVideoLeft) {

        if (url == null) {
            return;
        }

        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);

        GlideUrlCacheKey flagUrlModel = new GlideUrlCacheKey(url);


        RequestOptions options = new RequestOptions();
        // The disk policy matches load(), and only the cache key differs.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerInside()
                .dontAnimate();

        RequestBuilder requestBuilder = null;

        try {
            RequestManager requestManager = Glide.with(context);
            Glide.with(context).load(flagUrlModel).apply(options);

            requestBuilder = requestManager
                    .load(flagUrlModel)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            e.printStackTrace();


                            if (loadType > 1) {
                                if (viewVideoLeft != null) {
                                    viewVideoLeft.setVisibility(View.GONE);
                                }
                            }

                            // The listener hides the overlay and spinner, and then the target's
                            // onLoadFailed below sets the fallback picture.
                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (loadingView != null) loadingView.setVisibility(View.GONE);

                            return false;
                        }
                    });

            // Subclassing DrawableImageViewTarget keeps Glide's binding to the view, so a new load
            // into the same ImageView replaces this one. The overrides set the drawable and the
            // fallbacks themselves instead of using the base behaviour.
            requestBuilder.into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            if (resource != null) {
                                imageView.setImageDrawable(resource);
                            }

                            if (loadType > 1) {
                                if (viewVideoLeft != null) {
                                    viewVideoLeft.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Log.d(GlideUtil.class.getSimpleName(),"GlideUtil.loadS3() => onLoadFailed!");
                            if (loadType > 1) {
                                if (viewVideoLeft != null) {
                                    viewVideoLeft.setVisibility(View.GONE);
                                }
                                // Videos get video_default and everything else gets pic_fail, the
                                // same choice as in loadLocalThumb and loadSignature.
                                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.video_default, null));
                            }
                            else {
                                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_fail, null));
                            }

                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                        }
                    });

        }
        catch (Exception e) {
            e.printStackTrace();
            Log.d(GlideUtil.class.getSimpleName(),"GlideUtil.loadS3() => read cache failed!");

            // Reached only when building or starting the request throws. The view then gets the
            // same fallback as a failed load.
            if (loadType > 1) {
                if (viewVideoLeft != null) {
                    viewVideoLeft.setVisibility(View.GONE);
                }

                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.video_default, null));
            }
            else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_fail, null));
            }

            if (loadingView != null) loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the image at the given URL, showing the loading view until the request finishes.
     */
    public static void loadWithLoading(Context context, String url, ImageView imageView, SpinKitView loadingView, boolean isOpenNetwork) {
        if (url == null) {
            return;
        }

        // The spinner is shown before the request starts, and every path below, whether success,
        // failure or exception, hides it again.
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);

        LazyHeaders.Builder flagBuilder  = new LazyHeaders.Builder();
        flagBuilder.addHeader("Connection","close");
        LazyHeaders flagHeaders      = flagBuilder.build();
        GlideUrl flagUrlModel = new GlideUrl(url, flagHeaders);


        RequestOptions options = new RequestOptions();
        // The options are the same as in load(). Only the spinner handling and the optional
        // cache-only rule differ.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerInside()
                .dontAnimate();

        // Same cache-only rule as getLoadSignature, controlled here by isOpenNetwork.
        if (isOpenNetwork) {
            // the URL is on the 192.168.8 LAN but this device is not
            if (url.contains("192.168.8")) {
                if (! app.city.NetworkManager.isOnCameraNetwork()) {
                    options.onlyRetrieveFromCache(true);
                }
            }
        }

        RequestBuilder requestBuilder = null;

        try {
            RequestManager requestManager = Glide.with(context);
            Glide.get(context).setMemoryCategory(MemoryCategory.LOW);

            requestBuilder = requestManager
                    .load(flagUrlModel)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            e.printStackTrace();
                            Log.d(TAG,"GlideUtil.loadWithLoading() => error!");

                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (loadingView != null) loadingView.setVisibility(View.GONE);

                            return false;
                        }
                    });

            // A SimpleTarget is used so the scale type can be set just before the drawable.
            requestBuilder.into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Log.d(TAG,"GlideUtil.loadWithLoading() => onLoadFailed!");
                            // On failure no fallback is drawn: the view keeps its old drawable and
                            // only its scale type is reset to CENTER_INSIDE.
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource != null) {
                                // Exceptions from setting the drawable are caught and logged here,
                                // so the callback never throws and the previous image stays.
                                try {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    imageView.setImageDrawable(resource);
                                }
                                catch (Exception e) {
                                    String err = e.getMessage();
                                    if (err != null && err.contains("too large")) {
                                    }
                                    Log.e(TAG, "glide into exception:"+ e.getMessage());
                                }
                            }
                        }
                    });

        }
        catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG,"GlideUtil.loadWithLoading() => read cache failed!");

            if (loadingView != null) loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Works like loadWithLoading, with a cache signature, video overlay handling, fallback
     * pictures and the HIGH memory category added. A null url returns before the spinner is shown.
     */
    public static void loadSignature(Context context, String url, int loadType, ImageView imageView, SpinKitView loadingView, String signature, View viewVideoLeft, boolean isOpenNetwork) {
        if (url == null) {
            return;
        }

        // A null signature becomes the empty string before it is wrapped in ObjectKey, so it still
        // forms part of the cache key.
        if (signature == null) {
            signature = "";
        }
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);

        LazyHeaders.Builder flagBuilder  = new LazyHeaders.Builder();
        flagBuilder.addHeader("Connection","close");
        LazyHeaders flagHeaders      = flagBuilder.build();
        GlideUrl flagUrlModel = new GlideUrl(url, flagHeaders);


        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .signature(new ObjectKey(signature))
                .centerInside()
                .dontAnimate();

        // Same cache-only rule as getLoadSignature and loadWithLoading.
        if (isOpenNetwork) {
            // the URL is on the 192.168.8 LAN but this device is not
            if (url.contains("192.168.8")) {
                if (! app.city.NetworkManager.isOnCameraNetwork()) {
                    options.onlyRetrieveFromCache(true);
                }
            }
        }

        RequestBuilder requestBuilder = null;

        try {
            RequestManager requestManager = Glide.with(context);
            // HIGH raises the shared Glide memory budget, and it stays in force until another
            // method here sets LOW.
            Glide.get(context).setMemoryCategory(MemoryCategory.HIGH);

            requestBuilder = requestManager
                    .load(flagUrlModel)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            e.printStackTrace();
                            Log.d(TAG,"GlideUtil.loadWithLoading() => error!");

                            // Unlike the target below, this hides the overlay for every loadType,
                            // before the target's own failure handling runs.
                            if (viewVideoLeft != null) {
                                viewVideoLeft.setVisibility(View.GONE);
                            }

                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (loadingView != null) loadingView.setVisibility(View.GONE);

                            return false;
                        }
                    });

            requestBuilder.into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            if (resource != null) {
                                imageView.setImageDrawable(resource);
                            }

                            // The overlay is shown only for videos, that is, when loadType is
                            // greater than 1.
                            if (loadType > 1) {
                                if (viewVideoLeft != null) {
                                    viewVideoLeft.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Log.d(TAG,"GlideUtil.loadWithLoading() => onLoadFailed!");
                            if (loadType > 1) {
                                if (viewVideoLeft != null) {
                                    viewVideoLeft.setVisibility(View.GONE);
                                }
                                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.video_default, null));
                            }
                            else {
                                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_fail, null));
                            }

                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                        }
                    });

        }
        catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG,"GlideUtil.loadWithLoading() => read cache failed!");

            if (loadType > 1) {
                if (viewVideoLeft != null) {
                    viewVideoLeft.setVisibility(View.GONE);
                }

                // The fallback picture is chosen the same way as in the target's onLoadFailed
                // above.
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.video_default, null));
            }
            else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_fail, null));
            }

            if (loadingView != null) loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * load picture thumbnail
     */
    public static void loadThumbnail(Context context, String url, ImageView imageView) {

        // A null url returns without starting a request.
        if (url == null) {
            return;
        }
        // The headers are empty, so unlike load() no Connection header is sent.
        LazyHeaders headers   = new LazyHeaders.Builder().build();
        GlideUrl glideUrl = new GlideUrl(url, headers);

        RequestOptions options = new RequestOptions();
        // ALL keeps both the downloaded original and the 320x180 result on disk, so a later
        // full-size load of the same URL can reuse the original.
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .override(320, 180)
                .dontAnimate();

        RequestManager requestManager = Glide.with(context);
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        requestManager.load(glideUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.loadThumbnail() error!");
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(TAG,"GlideUtil.loadThumbnail() success!");
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * load picture
     */
    public static void loadPicture(Context context, String url, ImageView imageView) {

        if (url == null) {
            return;
        }
       // Uses the fixed signature "isCache", so these requests share cache entries with
       // four-argument calls that pass the same string.
       loadPicture(context, url, imageView, "isCache");

    }
    /**
     * isCache is used as the cache signature, so passing a new string makes Glide treat the url as
     * not yet cached and fetch it again.
     */
    public static void loadPicture(Context context, String url, ImageView imageView, String isCache) {

        if (url == null) {
            return;
        }

        LazyHeaders headers   = new LazyHeaders.Builder().build();
        GlideUrl glideUrl = new GlideUrl(url, headers);


        RequestOptions options = new RequestOptions();
        // ic_default_image serves as both the placeholder and the error picture. dontTransform
        // applies no Glide transformation and leaves fitting to the CENTER_INSIDE scale type set
        // below.
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .signature(new ObjectKey(isCache))
                .dontTransform();

        RequestManager requestManager = Glide.with(context);
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
        RequestBuilder requestBuilder = requestManager.load(glideUrl)
                .apply(options);
        // A SimpleTarget has no view of its own, so each callback copies the placeholder, error or
        // result drawable into imageView itself. Each one checks imageView for null first.
        requestBuilder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (imageView != null) imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (imageView != null) imageView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource != null && imageView != null) {
                            // As in loadWithLoading, a failure to set the drawable is logged and
                            // the previous image stays.
                            try {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                imageView.setImageDrawable(resource);
                            }
                            catch (Exception e) {
                                String err = e.getMessage();
                                if (err != null && err.contains("too large")) {
                                }
                                Log.e(TAG, "glide into exception:"+ e.getMessage());
                            }
                        }
                    }
                });

    }

}
