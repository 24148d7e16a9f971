/*
 * Static helpers that point a SimpleDraweeView at an image, or warm Fresco's memory cache, through
 * the Fresco image pipeline. Several string-URL methods build an ImageRequest whose URL may carry
 * a size query and whose ResizeOptions cap the decoded bitmap. They then install a new controller
 * that is handed the view's previous one. The listener variants also fetch the same request
 * through the pipeline and report success on the UI thread. Thin overloads delegate with the
 * resize flag set to true, and Fresco must be initialized before any helper runs.
 */
package com.cylebex.enlighten.util;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {
    /**
     * Keeps the source aspect ratio at a given width: height = originalHeight / originalWidth *
     * width, computed in float and then truncated. Example: a 400x300 original at width 200 gives
     * 300/400*200 = 150. A zero originalWidth makes the quotient infinite, which the int cast
     * turns into Integer.MAX_VALUE, or 0 when originalHeight is also 0. The view must already have
     * LayoutParams, because they are changed in place and set back to trigger a relayout.
     */
    public static void setLayoutAspectSize(SimpleDraweeView simpleDraweeView, int
            originalWidth, int originalHeight, int width) {
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) ((float) originalHeight / originalWidth * width);
        simpleDraweeView.setLayoutParams(layoutParams);
    }

    /**
     * Auto-play starts an animated image as soon as it is loaded. Unlike the other URL setters,
     * this one does not pass the old controller and does not check the URL for emptiness.
     */
    public static void loadGif(String url, SimpleDraweeView draweeView) {
        if (draweeView == null) {
            return;
        }

        Uri uri = Uri.parse(url);
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)    // 自动播放
                .setUri(uri)
                .build());

    }

    /**
     * Builds the same resized request as setImageUrl with needResize true. A later setImageUrl
     * call with the same url, width and height therefore asks for an identical request.
     */
    public static void prefetchBitmap(String url, int width, int height) {
        prefetchBitmap(url, true, width, height);
    }

    public static void setImageUrl(SimpleDraweeView draweeView, String url, int width, int height) {
        setImageUrl(draweeView, url, true, width, height);
    }

    /**
     * Delegates with isAliyun true, so the fill-resize query is appended.
     */
    public static void setImageUrlWithAliyun(SimpleDraweeView draweeView, String url, int width, int height) {
        setImageUrlWithAliyun(draweeView, url, true, width, height);
    }

    /**
     * Lets the view's height follow the image. Once the final image is set, the listener resizes
     * the view to the given width and the decoded image's aspect ratio. Null views and empty URLs
     * are ignored, and neither a size query nor ResizeOptions is applied.
     */
    public static void setImageUrlWrapHeight(final SimpleDraweeView simpleDraweeView, final String
            imageUrl, final int width) {
        if (simpleDraweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setOldController
                (simpleDraweeView.getController()).setControllerListener(new
                ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            // imageInfo carries the decoded dimensions that setViewAspectSize turns into the
            // view's height.
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable
                    animatable) {
                setViewAspectSize(simpleDraweeView, imageInfo.getWidth(), imageInfo.getHeight(), width);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }
        }).setUri(Uri.parse(imageUrl)).build());
    }

    public static void setImageWithListener(SimpleDraweeView draweeView, String url, LoadImageListener
            imageListener, int width, int height) {
        setImageWithListener(draweeView, url, true, imageListener, width, height);
    }

    public static void setPipeImageUrl(SimpleDraweeView draweeView, String url, int width, int
            height) {
        setPipeImageUrl(draweeView, url, true, width, height, null);
    }

    public static void setViewAspectSize(SimpleDraweeView simpleDraweeView, int originalWidth, int
            originalHeight, int width) {
        setLayoutAspectSize(simpleDraweeView, originalWidth, originalHeight, width);
    }

    /**
     * With needResize the URL gets ?imageView2/0/w/{width}/h/{height}/interlace/1. For example,
     * "a.jpg" at 200x100 becomes "a.jpg?imageView2/0/w/200/h/100/interlace/1". The query is joined
     * with "?", so the url is expected to carry no query of its own.
     */
    public static void prefetchBitmap(String url, boolean needResize, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url + (needResize ? "?imageView2/0/w/" + width + "/h/" + height + "/interlace/1" : "")))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // Decodes into the bitmap memory cache with no caller context. The returned DataSource
            // is dropped, so completion is not observed.
            imagePipeline.prefetchToBitmapCache(request, null);
        }
    }

    public static void setImageUrl(SimpleDraweeView draweeView, String url, boolean needResize, int width, int height) {
        if (draweeView == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url + (needResize ? "?imageView2/0/w/" + width + "/h/" + height + "/interlace/1" : "")))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            // Passing the current controller lets Fresco reuse it instead of building a fresh one.
            // ResizeOptions cap the decoded size at about width x height, whatever the URL query
            // returns.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        } else {
            // An empty or null url resets the view to an empty URI instead of leaving the previous
            // request in place.
            draweeView.setImageURI("");
        }
    }

    public static void setImageUrlWithAliyun(SimpleDraweeView draweeView, String url, boolean isAliyun, int width, int height) {
        if (draweeView == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            // With isAliyun the query becomes
            // ?x-oss-process=image/resize,m_fill,h_{height},w_{width}. For 200x100 that ends in
            // h_100,w_200, with height before width, unlike the imageView2 form.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url + (isAliyun ? "?x-oss-process=image/resize,m_fill,h_" + height + ",w_" + width : "")))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        } else {
            draweeView.setImageURI("");
        }
    }


    /**
     * Shows the image through a controller and separately fetches the same decoded request from
     * the pipeline, only to learn when a result exists. Null views return silently, and empty URLs
     * clear the view without calling the listener.
     */
    public static void setImageWithListener(SimpleDraweeView draweeView, String url, boolean needResize, final LoadImageListener loadImageListener, int width, int height) {
        if (draweeView == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url + (needResize ? "?imageView2/0/w/" + width + "/h/" + height + "/interlace/1" : "")))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).build();
            draweeView.setController(controller);
            ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);
            // The UI-thread immediate executor runs these callbacks on the main thread, so
            // loadImageSuccess may touch views directly.
            dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>>
                                                       dataSource) {
                    // onNewResultImpl runs for each new result, so the listener can be called more
                    // than once for one load. A finished source with no result is routed to
                    // onFailureImpl, whose body is empty.
                    boolean isFinish = dataSource.isFinished();
                    dataSource.getProgress();
                    CloseableReference<CloseableImage> image = dataSource.getResult();
                    if (image != null) {
                        if (loadImageListener != null) {
                            loadImageListener.loadImageSuccess();
                        }
                    } else if (isFinish) {
                        onFailureImpl(dataSource);
                    }
                    // The decoded image is only checked for presence, so its reference is released
                    // at once; closeSafely accepts null.
                    CloseableReference.closeSafely(image);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>>
                                                     dataSource) {
                }

            }, UiThreadImmediateExecutorService.getInstance());
        } else {
            draweeView.setImageURI("");
        }
    }

    public static void setPipeImageUrl(SimpleDraweeView draweeView, String url, boolean needResize,
                                       int width, int height) {
        setPipeImageUrl(draweeView, url, needResize, width, height, null);
    }

    /**
     * Same flow as setImageWithListener but without the empty-URL branch, so the request is always
     * built from url and the listener may be null.
     */
    public static void setPipeImageUrl(SimpleDraweeView draweeView, String url, boolean needResize,
                                       int width, int height, final LoadImageListener loadImageListener) {

        if (draweeView == null) {
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url + (needResize ? "?imageView2/0/w/" + width + "/h/" + height + "/interlace/1" : "")))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).build();
        draweeView.setController(controller);

        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>>
                                                   dataSource) {
                boolean isFinish = dataSource.isFinished();
                dataSource.getProgress();
                CloseableReference<CloseableImage> image = dataSource.getResult();
                if (image != null) {
                    if (loadImageListener != null) {
                        loadImageListener.loadImageSuccess();
                    }
                } else if (isFinish) {
                    onFailureImpl(dataSource);
                }
                CloseableReference.closeSafely(image);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }

        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Loads a drawable resource by id, and an id of 0 leaves the view unchanged. The old
     * controller is handed over only when one exists.
     */
    public static void setImageUrl(SimpleDraweeView draweeView, int resId) {
        if (resId == 0 || draweeView == null) {
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(resId).build();
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        DraweeController oldController = draweeView.getController();
        if (oldController != null) {
            controllerBuilder.setOldController(oldController);
        }
        controllerBuilder.setImageRequest(imageRequest);
        draweeView.setController(controllerBuilder.build());
    }

    /**
     * Like the one-id overload but with ResizeOptions. A zero id also leaves the view as it was,
     * without clearing it.
     */
    public static void setImageUrl(SimpleDraweeView draweeView, int resId, int width, int height) {
        if (draweeView == null) {
            return;
        }

        if (resId != 0) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(resId)
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        }
    }

    /**
     * Loads the URL as given, with no size query and no ResizeOptions.
     */
    public static void setImageUrl(SimpleDraweeView draweeView, String url) {
        if (draweeView == null) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        } else {
            draweeView.setImageURI("");
        }
    }

    /**
     * Callback for setImageWithListener and setPipeImageUrl, fired on the UI thread when the
     * pipeline holds a decoded result.
     */
    public interface LoadImageListener {
        void loadImageSuccess();
    }
}
