/*
 * Shows a paged list of HomePageCateItem titles in a RecyclerView built in code. The first page
 * comes from the fragment arguments. When scrolling stops at the end, the host is asked for more
 * through OnFragmentSelectSourceInteractionListener, and it pushes each page back in with
 * refreshAdapter. items is the one list the adapter reads, so every change to it must be followed
 * by a notify call.
 */
package com.minonix.rtoyapp.resource.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;
import com.minonix.rtoyapp.playlist.ui.other.PlayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One album's programs, paged: scrolling to the end asks the host for the next page, a tap opens
 * the program.
 */
public class SelectResourceFragment extends Fragment {

    /**
     * Implemented by the host activity, which onAttach picks up from the context.
     */
    public interface OnFragmentSelectSourceInteractionListener {
        void onLoadMore();
    }

    private static final String ARG_DATA = "ARG_DATA";
    private final List<HomePageCateItem> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * Null while detached, or when the host does not implement the interface; in either case no
     * further pages are requested.
     */
    private OnFragmentSelectSourceInteractionListener listener;

    public static SelectResourceFragment newInstance(HomeCatModluesData data) {
        SelectResourceFragment fragment = new SelectResourceFragment();
        Bundle args = new Bundle();
        // The first page travels in the arguments so that a recreated fragment can rebuild it.
        // HomeCatModluesData must be Serializable for this call to compile.
        args.putSerializable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentSelectSourceInteractionListener) {
            listener = (OnFragmentSelectSourceInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isEmpty check stops a recreated view from adding the first page again on top of
        // pages already loaded into items.
        if (items.isEmpty() && getArguments() != null) {
            HomeCatModluesData data = (HomeCatModluesData) getArguments().getSerializable(ARG_DATA);
            if (data != null && data.getCategories() != null) {
                items.addAll(data.getCategories());
            }
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        final LinearLayoutManager manager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires each time scrolling settles with the last row visible, including repeated
                // stops at the end. For example, with 20 items, a last visible position of 19
                // calls onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null
                        && manager.findLastVisibleItemPosition() == items.size() - 1) {
                    listener.onLoadMore();
                }
            }
        });
        return recyclerView;
    }

    /**
     * replace: the first page, which replaces what is shown; otherwise the page is appended.
     */
    public void refreshAdapter(HomeCatModluesData data, boolean replace) {
        if (replace) {
            // With replace set and null data, the list ends up empty.
            items.clear();
        }
        if (data != null && data.getCategories() != null) {
            items.addAll(data.getCategories());
        }
        adapter.notifyDataSetChanged();
    }

    private void open(HomePageCateItem item) {
        if (getActivity() == null) {
            return;
        }
        // Resources open the play page directly. Anything else goes through PlayUtil, which opens
        // the play page for act "leaf" and the list otherwise.
        if (item.isResource()) {
            PlayPageActivity.startPlayPageActivity(getActivity(), item.buildHomePageCenterData(), "", false);
        } else {
            PlayUtil.startPlayStatus(getActivity(), item.buildHomePageCenterData());
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Converts 14 dp into pixels; at a density of 2.0, the padding is 28 px.
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HomePageCateItem item = items.get(position);
            ((TextView) holder.itemView).setText(item.getTitle());
            // The listener is set on every bind because holders are reused and must open the item
            // currently bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
