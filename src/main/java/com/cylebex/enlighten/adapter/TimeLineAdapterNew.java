/*
 * Binds a list of record items into a timeline where each row shows a date header, baby info, text
 * that collapses to two lines, a photo grid, and share and delete actions. onBindViewHolder
 * compares each item with the one before it to decide whether the row opens a new date group. It
 * also builds a nested photo grid whose column count follows the photo count. Share and delete
 * taps store the action, item and position in pending fields, then go through runPendingAction,
 * which opens the matching dialog; each dialog refuses to open while the other is held. Deletion
 * goes to the RecordInterface listener, while sharing and photo viewing go through the hosting
 * BabyRecordActivity, which the context must be.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.record.BabyRecordActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.interfaces.RecordInterface;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.enlighten.view.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TimeLineAdapterNew extends RecyclerView.Adapter<TimeLineAdapterNew.TimeLineViewHolder> {
    /**
     * Backing list, read by adapter position in onBindViewHolder; when it is null the adapter
     * reports no rows.
     */
    public List<Record.RecordItem> records;
    public Context context;
    /**
     * Spacing decorations shared by every photo grid, created on first need and removed from a
     * grid before one is added again on rebind.
     */
    public RecyclerView.ItemDecoration threeColumnSpacing;
    public RecyclerView.ItemDecoration twoColumnSpacing;
    /**
     * Viewer URIs for the most recently tapped record's photos, cleared and refilled on each photo
     * tap, so it only ever holds one record's list.
     */
    public ArrayList<Uri> shareImageUris = new ArrayList<>();

    /**
     * Set once a share dialog has been built; showDeleteDialog checks it and its inner dialog so
     * the two dialogs are not stacked.
     */
    public ShareDialog shareDialog;
    /**
     * Set when the delete dialog is shown and reset to null on dismissal, which is what lets
     * showShareDialog open again.
     */
    public DeleteDialog deleteDialog;
    /**
     * Distinct tags stored in pendingAction; any other value, including the default 0, makes
     * runPendingAction do nothing.
     */
    public final int shareActionCode = 0x123;
    public final int deleteActionCode = 0x234;
    public int pendingAction;
    /**
     * Last requested position and item, kept so runPendingAction can reopen the dialog for them
     * later.
     */
    public int pendingPosition;
    public Record.RecordItem pendingItem;
    /**
     * Receives confirmed deletes; when it is unset, confirming only closes the dialog.
     */
    public RecordInterface recordInterface;

    public TimeLineAdapterNew(Context context, List<Record.RecordItem> list) {
        records = list;
        this.context = context;
    }

    /**
     * Looks up the list_timeline views once per inflated row, so binding only sets values and
     * visibility.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText, monthYearText, ageText, nameText, contentText, fromText, expandText,
                shareText, deleteText;
        public RecyclerView photoRecyclerView;
        public ImageView indicatorImage;
        public View topTimelineView, leftTimelineView;
        public LinearLayout timelineLayout, babyInfoLayout;

        public TimeLineViewHolder(View v) {
            super(v);
            dayText = (TextView) v.findViewById(R.id.tv_day);
            monthYearText = (TextView) v.findViewById(R.id.tv_monthYear);
            ageText = (TextView) v.findViewById(R.id.tv_age);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            contentText = (TextView) v.findViewById(R.id.tv_content);
            fromText = (TextView) v.findViewById(R.id.tv_from);
            expandText = (TextView) v.findViewById(R.id.tv_expand);
            photoRecyclerView = (RecyclerView) v.findViewById(R.id.rv_image);
            shareText = (TextView) v.findViewById(R.id.tv_share);
            deleteText = (TextView) v.findViewById(R.id.tv_delete);
            indicatorImage = (ImageView)v.findViewById(R.id.iv_indicator);
            topTimelineView = v.findViewById(R.id.top_timeline);
            leftTimelineView = v.findViewById(R.id.left_timeline);
            timelineLayout = (LinearLayout)v.findViewById(R.id.ll_timeline);
            babyInfoLayout = (LinearLayout)v.findViewById(R.id.ll_baby_info);
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Never returns null: a null or empty name becomes an empty string so it can be spliced into
     * the share headline.
     */
    public final String getBabyName(Record.RecordItem item) {
        return TextUtils.isEmpty(item.babyName) ? "" : item.babyName;
    }

    /**
     * Swaps the dismiss listener before dismissing, so onDeleteCancelled does not run on a
     * confirmed delete; only ConfirmDelete is logged, and the dialog field is still cleared. The
     * id and position handed on are the ones captured when the row was bound.
     */
    private void onDeleteConfirmed(Record.RecordItem item, int pos, View view) {
        BuryDataManager.getInstance().eventUb("Record", "ConfirmDelete");
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.dismiss();
        if (recordInterface != null) {
            recordInterface.onRecordDelete(item.socialContactId, pos);
        }
    }

    /**
     * Runs on any dismissal that is not a confirm, such as a back press, logging the cancel and
     * freeing the delete-dialog slot so sharing can open again.
     */
    private void onDeleteCancelled(DialogInterface dialog) {
        BuryDataManager.getInstance().eventUb("Record", "CancelDelete");
        deleteDialog = null;
    }

    /**
     * Builds the headline and subtitle from preferences with fallbacks and shows a progress
     * dialog. It then loads the record's first photo as a bitmap and opens the share dialog only
     * once that load succeeds or fails.
     */
    public final void showShareDialog(Record.RecordItem item) {
        if (deleteDialog != null) return;
        String mainText = Preferences.getBabyDiaryMain();
        String subText = Preferences.getBabyDiarySub();
        // An empty stored headline falls back to a default that names the baby; a stored one
        // containing {0} gets the baby name in its place, so a template '{0} grew' becomes the
        // name followed by ' grew'.
        if (TextUtils.isEmpty(mainText)) {
            mainText = "来看看" + getBabyName(item) + "在小树苗早教的快乐成长";
        } else if (mainText.contains("{0}")) {
            mainText = mainText.replace("{0}", getBabyName(item));
        }
        if (TextUtils.isEmpty(subText)) {
            subText = "记录宝宝的点滴成长";
        }
        // The shared link carries the record's socialContactId and the current customer id as
        // query parameters.
        String url = "https://share.example/static/share/social-share.html?socialContactId=" + item.socialContactId + "&accountId="
                + Preferences.getCustomerId();

        DialogHelper.getInstance().showDimDialog(context, "正在请求");

        // Copied into effectively final locals so the lambdas inside the Glide target can capture
        // them.
        String finalMainText = mainText;
        String finalSubText = subText;
        // A null or empty photo list loads null, which ends in onLoadFailed and a share with no
        // thumbnail.
        String firstPhoto = item.photoWall == null || item.photoWall.isEmpty() ? null : item.photoWall.get(0);
        Glide.with(context).asBitmap().load(firstPhoto).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No first photo (a text-only record, or the load failed): shared without a thumbnail.
                showShare(null);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showShare(resource);
            }

            // Both load outcomes end here: the progress dialog closes and a share dialog is built
            // whose two buttons post the same link and texts to the timeline or to a chat session.
            private void showShare(@Nullable Bitmap resource) {
                DialogHelper.getInstance().dismissDialog();
                shareDialog = new ShareDialog(context,
                        v -> shareWechatTimeline(resource, url, finalMainText, finalSubText, v),
                        v -> shareWechatSession(resource, url, finalMainText, finalSubText, v));
                shareDialog.show();
            }

            // Closes the dialog, logs the event, shrinks the bitmap to a 120 by 120 thumbnail and
            // hands the share request to the hosting activity, so the context must be a
            // BabyRecordActivity.
            private void shareWechatSession(Bitmap bitmap, String url, String mainText, String subText, View v) {
                shareDialog.dismiss();
                BuryDataManager.getInstance().eventUb("Record", "ShareSucceed");
                Bitmap thumb = ImageUtils.resizeImage(ImageUtils.zoomImg(bitmap), 120, 120);
                ((BabyRecordActivity) context).share(ShareUtils.getUrlShareReq(ShareUtils.SHARE_TYPE.WECHAT_SESSION, url, mainText, subText, thumb));
            }

            // Same steps as shareWechatSession; only the share target type differs.
            private void shareWechatTimeline(Bitmap bitmap, String url, String mainText, String subText, View v) {
                shareDialog.dismiss();
                BuryDataManager.getInstance().eventUb("Record", "ShareSucceed");
                Bitmap thumb = ImageUtils.resizeImage(ImageUtils.zoomImg(bitmap), 120, 120);
                ((BabyRecordActivity) context).share(ShareUtils.getUrlShareReq(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, url, mainText, subText, thumb));
            }
        });
    }

    /**
     * Replays whichever action was last requested for the stored item and position; it is public,
     * so it can be called again from outside the adapter.
     */
    public final void runPendingAction() {
        if (pendingAction == shareActionCode) {
            showShareDialog(pendingItem);
        } else if (pendingAction == deleteActionCode) {
            showDeleteDialog(pendingItem, pendingPosition);
        }
    }

    /**
     * Stores share as the pending action before running it, so a later runPendingAction repeats it
     * for the same item.
     */
    private void onShareClicked(Record.RecordItem item, int pos, View view) {
        BuryDataManager.getInstance().eventUb("Record", "ClickShare");

        pendingAction = shareActionCode;
        pendingItem = item;
        pendingPosition = pos;
        runPendingAction();
    }

    /**
     * Does nothing while a share dialog with a live inner dialog exists. The dismiss listener set
     * here is replaced in onDeleteConfirmed, so it fires only when the user backs out.
     */
    public final void showDeleteDialog(Record.RecordItem item, int pos) {
        if (shareDialog != null && shareDialog.getDialog() != null) return;
        deleteDialog = new DeleteDialog(context, "确定删除吗", "确定", v -> onDeleteConfirmed(item, pos, v));
        deleteDialog.setOnDismissListener(dialog -> onDeleteCancelled(dialog));
        deleteDialog.show();
    }

    /**
     * Mirror of onShareClicked for deletion: stores the pending delete, then runs it.
     */
    private void onDeleteClicked(Record.RecordItem item, int pos, View view) {
        BuryDataManager.getInstance().eventUb("Record", "ClickDelete");
        pendingAction = deleteActionCode;
        pendingItem = item;
        pendingPosition = pos;
        runPendingAction();
    }

    /**
     * Chooses expand or collapse from the current layout. A non-zero ellipsis count on the last
     * visible line means the text is cut, so every line is shown; otherwise the text goes back to
     * two lines. The TextView must already have been laid out.
     */
    public static void onExpandToggle(TimeLineViewHolder holder, View v) {
        int ellipsisCount = holder.contentText.getLayout().getEllipsisCount(holder.contentText.getLineCount() - 1);
        if (ellipsisCount > 0) {
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.expandText.setText("收起");
        } else {
            holder.expandText.setText("全文展开");
            holder.contentText.setMaxLines(2);
        }
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.list_timeline, parent, false);
        return new TimeLineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument; the share
        // and delete listeners below capture this same value.
        int adapterPos = holder.getAbsoluteAdapterPosition();
        final Record.RecordItem item = records.get(adapterPos);
        // A later row joins the previous row's date group when selectionTime is equal: the date
        // header and dot indicator are hidden and the connecting top line is shown instead.
        if (adapterPos > 0) {
            final Record.RecordItem currentItem = records.get(adapterPos);
            final Record.RecordItem previousItem = records.get(adapterPos - 1);
            if (currentItem.selectionTime.equals(previousItem.selectionTime)) {
                holder.dayText.setVisibility(View.GONE);
                holder.monthYearText.setVisibility(View.GONE);
                // Inside a group, a single-baby record drops the baby info entirely, while
                // multi-baby rows still show whose record it is.
                if (item.oneBaby) {
                    holder.babyInfoLayout.setVisibility(View.GONE);
                } else {
                    holder.babyInfoLayout.setVisibility(View.VISIBLE);
                    holder.ageText.setText(currentItem.monthAge);
                    holder.nameText.setText(currentItem.babyName);
                    holder.nameText.setVisibility(View.VISIBLE);
                }
                holder.indicatorImage.setVisibility(View.GONE);
                holder.topTimelineView.setVisibility(View.VISIBLE);
                holder.leftTimelineView.setVisibility(View.GONE);
                holder.timelineLayout.setVisibility(View.VISIBLE);
            } else {
                holder.dayText.setVisibility(View.VISIBLE);
                holder.monthYearText.setVisibility(View.VISIBLE);
                holder.babyInfoLayout.setVisibility(View.VISIBLE);
                holder.dayText.setText(currentItem.getDay());
                holder.monthYearText.setText(currentItem.getMonthYear());
                if (item.oneBaby) {
                    holder.nameText.setVisibility(View.GONE);
                    holder.ageText.setText(currentItem.monthAge);
                } else {
                    holder.nameText.setText(currentItem.babyName);
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.ageText.setText(currentItem.monthAge);
                }
                holder.indicatorImage.setVisibility(View.VISIBLE);
                holder.topTimelineView.setVisibility(View.GONE);
                holder.leftTimelineView.setVisibility(View.VISIBLE);
                holder.timelineLayout.setVisibility(View.GONE);
            }
        } else {
            // The first row always opens a group, since there is no previous item to compare with.
            final Record.RecordItem item0 = records.get(0);
            holder.indicatorImage.setVisibility(View.VISIBLE);
            holder.topTimelineView.setVisibility(View.GONE);
            holder.leftTimelineView.setVisibility(View.VISIBLE);
            holder.timelineLayout.setVisibility(View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.monthYearText.setVisibility(View.VISIBLE);
            holder.babyInfoLayout.setVisibility(View.VISIBLE);
            holder.dayText.setText(item0.getDay());
            holder.monthYearText.setText(item0.getMonthYear());
            if (item0.oneBaby) {
                holder.ageText.setText(item0.monthAge);
                holder.nameText.setVisibility(View.GONE);
            } else {
                holder.ageText.setText(item0.monthAge);
                holder.nameText.setText(item0.babyName);
                holder.nameText.setVisibility(View.VISIBLE);
            }
        }

        // Reset on every bind because a recycled holder may still be expanded from an earlier
        // item.
        holder.contentText.setMaxLines(2);
        holder.expandText.setText("全文展开");
        if (TextUtils.isEmpty(item.writing)) {
            holder.contentText.setVisibility(View.GONE);
            holder.expandText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(item.writing);
            // Whether the text is ellipsized is only known after layout, so the check waits for
            // the next pre-draw.
            holder.contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the listener runs once per bind and does not pile up on a
                    // recycled view.
                    holder.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = holder.contentText.getLayout();
                    if (layout != null) {
                        int numberOfLines = holder.contentText.getLineCount();
                        // An ellipsis on the last of the at most two lines means the text
                        // overflows, so the expand control is shown.
                        int ellipsisCount = layout.getEllipsisCount(numberOfLines - 1);
                        if (ellipsisCount > 0) {
                            holder.expandText.setVisibility(View.VISIBLE);
                        } else {
                            holder.expandText.setVisibility(View.GONE);
                        }
                    }
                    // Returning false cancels this draw pass, so the next pass reflects the expand
                    // control's new visibility.
                    return false;
                }
            });
            holder.expandText.setOnClickListener(v -> onExpandToggle(holder, v));
        }

        // Both listeners capture the item and the position as they were at bind time.
        holder.shareText.setOnClickListener(v -> onShareClicked(item, adapterPos, v));
        holder.deleteText.setOnClickListener(v -> onDeleteClicked(item, adapterPos, v));

        // An empty family relation falls back to a generic parent label.
        if (TextUtils.isEmpty(item.familyRelation)) {
            holder.fromText.setText("来自家长");
        } else {
            holder.fromText.setText("来自" + item.familyRelation);
        }

        if (item.photoWall != null && item.photoWall.size() > 0) {
            // Both decorations are removed because a recycled grid may carry either one from its
            // last item; removing and then adding keeps exactly one on the grid.
            holder.photoRecyclerView.removeItemDecoration(threeColumnSpacing);
            holder.photoRecyclerView.removeItemDecoration(twoColumnSpacing);

            // Pad with placeholder cells ("1", "2") so the last grid row is full
            int size = item.photoWall.size();
            // Padding changes the item's own list in place, and only lists longer than three are
            // padded. With 4 photos, '1' and '2' are added to make 6; with 5, '2' is added to make
            // 6. A later bind then sees a multiple of three and adds nothing.
            if (size > 3) {
                switch (size % 3) {
                    case 1:
                        item.photoWall.add("1");
                        item.photoWall.add("2");
                        break;
                    case 2:
                        item.photoWall.add("2");
                        break;
                }
            }

            final int photoSize = item.photoWall.size();
            final GridLayoutManager gridLayoutManager;
            // Column count follows the padded size: one photo fills the width, two split it, and
            // anything else uses three columns.
            if (photoSize == 1) {
                gridLayoutManager = new GridLayoutManager(context, 1);
                holder.photoRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (photoSize == 2) {
                gridLayoutManager = new GridLayoutManager(context, 2);
                holder.photoRecyclerView.setLayoutManager(gridLayoutManager);
                if (null == twoColumnSpacing) {
                    twoColumnSpacing = new GridSpacingItemDecoration(2, ScreenUtils.dp2px(4), false);
                }
                holder.photoRecyclerView.addItemDecoration(twoColumnSpacing);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 3);
                holder.photoRecyclerView.setLayoutManager(gridLayoutManager);
                if (null == threeColumnSpacing) {
                    threeColumnSpacing = new GridSpacingItemDecoration(3, ScreenUtils.dp2px(4), false);
                }
                holder.photoRecyclerView.addItemDecoration(threeColumnSpacing);
            }

            holder.photoRecyclerView.setAdapter(new CommonAdapter<String>(context, R.layout.item_image, item.photoWall) {
                @Override
                public void convert(ViewHolder viewHolder, String s, int position) {
                    SimpleDraweeView draweeView = viewHolder.getView(R.id.sdv_image);
                    // The requested decode size is the screen width divided by the column count,
                    // so a 1080 px screen with three columns asks for 360 px squares.
                    int size;
                    if (photoSize == 1) {
                        size = UIUtil.getScreenWidth(mContext);
                    } else if (photoSize == 2) {
                        size = UIUtil.getScreenWidth(mContext) / 2;
                    } else {
                        size = UIUtil.getScreenWidth(mContext) / 3;
                    }
                    // Placeholder markers show local drawables instead of being loaded as URLs.
                    if ("1".equals(s)) {
                        draweeView.setImageResource(R.mipmap.ic_holder_1);
                    } else if ("2".equals(s)) {
                        draweeView.setImageResource(R.mipmap.ic_holder_2);
                    } else {
                        FrescoUtils.setPipeImageUrl(draweeView, s, size, size);
                    }
                    // Only top-row top corners get a 12 dp radius: both corners for a single
                    // photo, the left one for the first of two or more, and the right one for the
                    // second of two or the third cell of a wider grid.
                    if (photoSize == 1) {
                        RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
                        if (roundingParams == null) {
                            roundingParams = new RoundingParams();
                        }
                        roundingParams.setCornersRadii(ScreenUtils.dp2px(12), ScreenUtils.dp2px(12),
                                0, 0);
                        draweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(mContext.getResources()).setRoundingParams(roundingParams).build());
                    } else if (photoSize == 2) {
                        if (position == 0) {
                            RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }
                            roundingParams.setCornersRadii(ScreenUtils.dp2px(12), 0, 0, 0);
                            draweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(mContext.getResources()).setRoundingParams(roundingParams).build());
                        } else {
                            RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }
                            roundingParams.setCornersRadii(0, ScreenUtils.dp2px(12), 0, 0);
                            draweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(mContext.getResources()).setRoundingParams(roundingParams).build());
                        }
                    } else {
                        if (position == 0) {
                            RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }
                            roundingParams.setCornersRadii(ScreenUtils.dp2px(12), 0,
                                    0, 0);
                            draweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(mContext.getResources()).setRoundingParams(roundingParams).build());
                        } else if (position == 2) {
                            RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }
                            roundingParams.setCornersRadii(0, ScreenUtils.dp2px(12),
                                    0, 0);
                            draweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(mContext.getResources()).setRoundingParams(roundingParams).build());
                        }
                    }

                    draweeView.setOnClickListener(v -> showImageWatcher(s, item, gridLayoutManager, draweeView, v));
                }

                // Taps on placeholders are ignored. For a real photo, each non-placeholder grid
                // position is mapped to its on-screen view and the viewer URI list is rebuilt. The
                // activity's image viewer then opens from the tapped view.
                private void showImageWatcher(String s, Record.RecordItem item, GridLayoutManager gridLayoutManager, SimpleDraweeView draweeView, View v) {
                    if ("1".equals(s) || "2".equals(s)) {
                        return;
                    }
                    BuryDataManager.getInstance().eventUb("Record", "ClickPhoto");
                    SparseArray<ImageView> imageContainer = new SparseArray<>();
                    // Placeholders only ever sit at the end of the list, so index i here lines up
                    // with the i-th entry of shareImageUris.
                    for (int i = 0; i < item.photoWall.size(); i++) {
                        if (!"1".equals(item.photoWall.get(i)) && !"2".equals(item.photoWall.get(i))) {
                            imageContainer.put(i, (ImageView) gridLayoutManager.findViewByPosition(i));
                        }
                    }
                    shareImageUris.clear();
                    for (String url : item.photoWall) {
                        if (!"1".equals(url) && !"2".equals(url)) {
                            // Each URL gets a query suffix carrying the screen width and height,
                            // so the viewer requests a screen-sized interlaced image.
                            shareImageUris.add(Uri.parse(url + "?imageView2/0/w/" + ScreenUtils.getScreenWidth() + "/h/" + ScreenUtils.getScreenHeight() + "/interlace/1"));
                        }
                    }
                    ((BabyRecordActivity) context).getImageWatcherHelper().show(draweeView, imageContainer, shareImageUris);
                }
            });
        } else {
            // Records without photos clear the grid's adapter, so a recycled row shows no earlier
            // photos.
            holder.photoRecyclerView.setAdapter(null);
        }
    }

    public void setRecordInterface(RecordInterface recordInterface) {
        this.recordInterface = recordInterface;
    }
}
