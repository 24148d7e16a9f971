/*
 * Overlays loading, empty and error states on top of any view. withView moves the target into a
 * new FrameLayout at the target's old slot in its parent and caches one ViewHolder per target. The
 * holder's status calls then ask an Adapter for a status view and stack it in that container over
 * the content. LoadingAdapter is the default Adapter: it inflates a fresh layout with a GIF and a
 * message on each call, and destroy releases its view binding.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class Loading {

    /**
     * Status codes 0 to 3, passed to Adapter.generateView to pick what is shown.
     */
    public static final int STATUS_DATA = 0;
    public static final int STATUS_LOADING = STATUS_DATA + 1;
    public static final int STATUS_EMPTY = STATUS_DATA + 2;
    public static final int STATUS_ERROR = STATUS_DATA + 3;

    /**
     * Used for holders created afterwards; a holder already cached for a target keeps the adapter
     * it was created with.
     */
    public Adapter adapter;
    /**
     * Keyed by the target view itself, so calling withView again for the same view returns the
     * same holder and does not wrap it twice.
     */
    public Map<Object, ViewHolder> holderMap = new HashMap<>();
    public ViewHolder currentHolder;
    public Context context;

    public Loading(Context context) {
        this.context = context;
        adapter = new LoadingAdapter(context);
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    public ViewHolder withView(View target, Adapter newAdapter) {
        this.adapter = newAdapter;
        return withView(target);
    }

    public ViewHolder withView(View target) {
        currentHolder = holderMap.get(target);
        if (currentHolder == null) {
            FrameLayout container = new FrameLayout(target.getContext());
            // The container takes the target's layout params so it fills the same slot. The target
            // keeps only their width and height inside the container.
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            if (lp != null) {
                container.setLayoutParams(lp);
            }
            // The wrapper takes the target's index, so sibling order in the old parent is
            // unchanged.
            if (target.getParent() != null) {
                ViewGroup oldContainer = (ViewGroup) target.getParent();
                int index = oldContainer.indexOfChild(target);
                oldContainer.removeView(target);
                oldContainer.addView(container, index);
            }
            container.addView(target, new ViewGroup.LayoutParams(lp.width, lp.height));
            currentHolder = new ViewHolder(context, target, adapter, container);
            holderMap.put(target, currentHolder);
        }
        return currentHolder;
    }

    public abstract static class Adapter {

        public abstract View generateView(View convertView, int status);

        public abstract void destroy();
    }

    public static class LoadingAdapter extends Adapter {

        @BindView(R.id.sdv_loading)
        SimpleDraweeView sdvLoading;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public Context context;
        public Unbinder unbinder;

        public LoadingAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View generateView(View convertView, int status) {
            // A new layout is inflated and bound on every call, so sdvLoading, tvStatus and
            // unbinder always refer to the latest view.
            View reView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null, false);
            unbinder = ButterKnife.bind(this, reView);
            FrescoUtils.loadGif("asset:///list_loading.gif", sdvLoading);
            reView.setVisibility(View.VISIBLE);
            // Defaults are content hidden, overlay shown and GIF hidden; each case changes only
            // what differs, so an unknown status leaves the content hidden under an overlay with
            // an empty message.
            convertView.setVisibility(View.GONE);
            sdvLoading.setVisibility(View.GONE);
            String content = "";
            switch (status) {
                case STATUS_DATA:
                    // For STATUS_DATA the content is shown and the overlay hidden, though the
                    // overlay is still returned and added to the container.
                    convertView.setVisibility(View.VISIBLE);
                    reView.setVisibility(View.GONE);
                    break;
                case STATUS_LOADING:
                    sdvLoading.setVisibility(View.VISIBLE);
                    content = "正在加载中...";
                    break;
                case STATUS_EMPTY:
                    content = "暂无内容";
                    break;
                case STATUS_ERROR:
                    content = "加载失败";
                    break;
                default:
                    break;
            }
            Log.d("RecyclerLoadingAdapter", "current viewType is " + status);
            tvStatus.setText(content);
            return reView;
        }

        @Override
        public void destroy() {
            // Only the binding from the most recent generateView call is released.
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        }
    }

    public static class ViewHolder {
        public View contentView;
        public Adapter adapter;
        public Context context;
        public ViewGroup container;
        public View currentView;
        public View customEmptyView;

        public ViewHolder(Context context, View contentView, Adapter adapter, ViewGroup container) {
            this.context = context;
            this.contentView = contentView;
            this.adapter = adapter;
            this.container = container;
        }

        public final void showStatus(int status) {
            showStatusView(status, null);
        }

        public final void showStatusView(int status, OnRetryListener listener) {
            View view;
            // A custom empty view set through isEmpty(View) is reused for every later empty status
            // instead of generating one.
            if (status == STATUS_EMPTY && customEmptyView != null) {
                view = customEmptyView;
            } else {
                view = adapter.generateView(contentView, status);
            }
            // Without a listener the view is disabled, so taps on it do not fire a retry handler
            // set earlier.
            if (listener != null) {
                view.setEnabled(true);
                view.setOnClickListener(v -> retryOnClick(listener, v));
            } else {
                view.setEnabled(false);
            }
            // With LoadingAdapter, which makes a new view per call, only the custom empty view can
            // match here; it is moved to the top if another child covers it.
            if (view == currentView && container.indexOfChild(view) >= 0) {
                if (container.indexOfChild(view) != container.getChildCount() - 1) {
                    view.bringToFront();
                }
            } else {
                // The previous status view is removed before the new one is added, so the
                // container holds the content plus at most one status view from this holder.
                if (currentView != null) {
                    container.removeView(currentView);
                }
                // -1 is MATCH_PARENT for both sides, so the status view covers the whole
                // container.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
                container.addView(view, lp);
            }
            currentView = view;
        }

        /**
         * click to retry
         *
         * @param event OnRetryListener
         */
        public static void retryOnClick(OnRetryListener event, View v) {
            event.retry();
        }

        /**
         * 设置数据布局
         */
        public void setData() {
            showStatus(STATUS_DATA);
        }

        /**
         * 展示第一次加载中的状态
         */
        public void loading() {
            showStatus(STATUS_LOADING);
        }

        /**
         * 显示空数据
         */
        public void isEmpty() {
            showStatus(STATUS_EMPTY);
        }

        /**
         * 显示空数据
         */
        public void isEmpty(View customEmptyView) {
            this.customEmptyView = customEmptyView;
            showStatus(STATUS_EMPTY);
        }

        /**
         * 第一次加载失败布局
         */
        public void isError(int errorType) {
            isError(errorType, 1, null);
        }

        /**
         * 第一次加载失败布局(自定义重试事件)
         *
         * @param listener listener
         */
        public void isError(int errorType, OnRetryListener listener) {
            isError(errorType, 1, listener);
        }

        /**
         * 加载失败，RequestType为1时显示失败布局
         *
         * @param errorType   errorType
         * @param RequestType RequestType
         */
        public void isError(int errorType, int RequestType) {
            isError(errorType, RequestType, null);
        }

        /**
         * 加载失败，RequestType为1时显示失败布局
         *
         * @param errorType   errorType
         * @param RequestType RequestType
         * @param listener    listener
         */
        public void isError(int errorType, int RequestType,
                            OnRetryListener listener) {
            // Any RequestType other than 1 leaves the current view as it is and only shows the
            // toast; the toast appears in both cases.
            if(RequestType == 1){
                showStatusView(STATUS_ERROR, listener);
            }
            ToastUtils.showErrorShortMessage("加载失败");
        }
    }


    public interface OnRetryListener {
        void retry();
    }
}
