/*
 * Binds a list of dated records into a vertical timeline where each row shows a date header or a
 * continuation line, the baby's age and name, collapsible text, a photo grid, and share and delete
 * actions. onBindViewHolder picks header or continuation by comparing each record's selectionTime
 * with the previous record's, pads and lays out the photo grid, and wires the click handlers.
 * Share and delete both go through a parental check backed by Preferences flags and a timestamp
 * before reaching shareRecord or confirmDelete. Those two methods check each other's dialog field
 * before opening. Deletion is handed to the RecordInterface listener, while image preview and
 * sharing are handed to the hosting HomeActivity, so the context must be a HomeActivity.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.interfaces.RecordInterface;
import com.cylebex.enlighten.bean.Record;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.view.DeleteDialog;
import com.cylebex.enlighten.view.ParentVerificationDialog;
import com.cylebex.enlighten.view.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Rows are laid out from list_timeline; every visibility and text is set on each bind because
 * holders are recycled and would otherwise keep the previous record's state.
 */
public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {
    /**
     * The caller's list is held by reference, so any change to it must be followed by the matching
     * RecyclerView notify call for the rows to stay in step.
     */
    private List<Record.RecordItem> records;
    private Context context;
    private RecordInterface recordListener;
    /**
     * Shared by all rows and rebuilt from scratch on each photo click, so it only ever holds the
     * URIs of the record whose photo was tapped last.
     */
    private ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Checked by confirmDelete, which refuses to open the delete dialog while this one still has a
     * live dialog.
     */
    private ShareDialog shareDialog;
    /**
     * Built lazily and shared by every row's inner grid; the same instance must be removed before
     * a recycled grid is reconfigured, or spacing would stack up on each bind.
     */
    private RecyclerView.ItemDecoration twoColumnDecoration;
    private RecyclerView.ItemDecoration threeColumnDecoration;
    /**
     * Non-null only while a delete dialog is open, because its dismiss listener clears it;
     * shareRecord does nothing while it is set.
     */
    private DeleteDialog deleteDialog;
    /**
     * Reassigned on every verification prompt, so the success callbacks dismiss whichever dialog
     * was created last.
     */
    private ParentVerificationDialog verificationDialog;



    /**
     * Stores the list and context only; the grid decorations and dialogs are created later, on
     * first use.
     */
    public TimeLineAdapter(Context ctx, List<Record.RecordItem> records) {
        this.records = records;
        this.context = ctx;
    }

    /**
     * Optional; without a listener, confirming a delete closes the dialog and nothing else
     * happens.
     */
    public void setRecordInterface(RecordInterface listener) {
        recordListener = listener;
    }


    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), as RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_timeline, parent, false);
        return new TimeLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        // Position 0 always starts a date group; any later row starts one only when its
        // selectionTime differs from the previous record's.
        Record.RecordItem item = records.get(position);
        if (position > 0) {
            // Rows sharing a date form one group, e.g. selectionTimes A, A, B give a header at 0,
            // a continuation at 1 and a header at 2; a continuation hides the date and, for a
            // single-baby record, the whole baby info block.
            if (item.selectionTime.equals(records.get(position - 1).selectionTime)) {
                holder.day.setVisibility(View.GONE);
                holder.monthYear.setVisibility(View.GONE);
                if (item.oneBaby) {
                    holder.babyInfoLayout.setVisibility(View.GONE);
                } else {
                    holder.babyInfoLayout.setVisibility(View.VISIBLE);
                    holder.age.setText(item.monthAge);
                    holder.name.setText(item.babyName);
                    holder.name.setVisibility(View.VISIBLE);
                }

                // A continuation drops the indicator and left line and shows the top line so the
                // timeline reads as one unbroken run.
                holder.indicator.setVisibility(View.GONE);
                holder.topTimeline.setVisibility(View.VISIBLE);
                holder.leftTimeline.setVisibility(View.GONE);
                holder.timelineLayout.setVisibility(View.VISIBLE);
            } else {
                // A new date group shows the date, the baby info and the indicator with the left
                // line; the name is shown only when the record is not single-baby.
                holder.day.setVisibility(View.VISIBLE);
                holder.monthYear.setVisibility(View.VISIBLE);
                holder.babyInfoLayout.setVisibility(View.VISIBLE);
                holder.day.setText(item.getDay());
                holder.monthYear.setText(item.getMonthYear());
                if (item.oneBaby) {
                    holder.name.setVisibility(View.GONE);
                    holder.age.setText(item.monthAge);
                } else {
                    holder.name.setText(item.babyName);
                    holder.name.setVisibility(View.VISIBLE);
                    holder.age.setText(item.monthAge);
                }

                holder.indicator.setVisibility(View.VISIBLE);
                holder.topTimeline.setVisibility(View.GONE);
                holder.leftTimeline.setVisibility(View.VISIBLE);
                holder.timelineLayout.setVisibility(View.GONE);
            }
        } else {
            // Same layout as a new date group; the first row has no previous record to compare
            // with.
            holder.indicator.setVisibility(View.VISIBLE);
            holder.topTimeline.setVisibility(View.GONE);
            holder.leftTimeline.setVisibility(View.VISIBLE);
            holder.timelineLayout.setVisibility(View.GONE);

            holder.day.setVisibility(View.VISIBLE);
            holder.monthYear.setVisibility(View.VISIBLE);
            holder.babyInfoLayout.setVisibility(View.VISIBLE);
            holder.day.setText(item.getDay());
            holder.monthYear.setText(item.getMonthYear());

            if (item.oneBaby) {
                holder.age.setText(item.monthAge);
                holder.name.setVisibility(View.GONE);
            } else {
                holder.age.setText(item.monthAge);
                holder.name.setText(item.babyName);
                holder.name.setVisibility(View.VISIBLE);
            }
        }

        // Reset to the collapsed two-line state on every bind so a recycled holder that was
        // expanded does not stay expanded for another record.
        holder.content.setMaxLines(2);
        holder.expand.setText("全文展开");

        // With no text, both the text and its expand toggle are hidden and no listeners are
        // attached.
        if (TextUtils.isEmpty(item.writing)) {
            holder.content.setVisibility(View.GONE);
            holder.expand.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.writing);
            // Line count and ellipsis are only known after layout, so the toggle's visibility is
            // decided just before the first draw.
            holder.content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the check runs a single time per bind rather than before
                    // every frame.
                    holder.content.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = holder.content.getLayout();
                    if (layout != null) {
                        int lines = holder.content.getLineCount();
                        // The last visible line reports an ellipsis count above zero only when the
                        // two-line limit cut text off; when the text fits, the toggle stays
                        // hidden.
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);
                        if (ellipsisCount > 0) {
                            holder.expand.setVisibility(View.VISIBLE);
                        } else {
                            holder.expand.setVisibility(View.GONE);
                        }
                    }
                    // Returning false cancels this draw pass so the next one already reflects the
                    // toggle's new visibility.
                    return false;
                }
            });

            // The current ellipsis state decides the direction: clipped text is expanded to
            // unlimited lines, otherwise it collapses back to two lines.
            holder.expand.setOnClickListener(v -> {
                int lines = holder.content.getLineCount();

                int ellipsisCount = holder.content.getLayout().getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    holder.content.setMaxLines(Integer.MAX_VALUE);
                    holder.expand.setText("收起");
                } else {
                    holder.expand.setText("全文展开");
                    holder.content.setMaxLines(2);
                }
            });
        }

        // The prompt is skipped only when both preference flags are true and the stored time is at
        // most 30 minutes old (30 * 60 * 1000 = 1,800,000 ms); every other case shows the
        // verification dialog first.
        holder.share.setOnClickListener(v -> {
            if (Preferences.getNotShowVerificationIn15Minute() && Preferences.isAnswerOk()) {
                long now = System.currentTimeMillis();
                long last = Preferences.getCurrentTime();
                // The stored time is the moment the last prompt was shown, not when it was
                // answered, e.g. a prompt at 10:00 allows direct sharing until 10:30.
                if (now - last <= 30*60*1000) {
                    MobclickAgent.onEvent(context.getApplicationContext(), "ClickShare");
                    shareRecord(item);
                } else {
                    if (Preferences.getNotShowVerificationIn15Minute()) {
                        // The timestamp is saved when the prompt opens, starting a fresh 30-minute
                        // window for the next click.
                        Preferences.saveCurrentTime(now);
                    }
                    // On a correct answer the flag is set to true and sharing proceeds; closing
                    // the dialog without answering leaves the flag false.
                    verificationDialog = new ParentVerificationDialog(context, () -> {
                        verificationDialog.dismiss();
                        Preferences.saveAnswerOk(true);
                        MobclickAgent.onEvent(context.getApplicationContext(), "ClickShare");
                        shareRecord(item);
                    });

                    // Fires on every dismiss, including the one triggered by the success callback.
                    verificationDialog.setOnDismissListener(dialog -> MobclickAgent.onEvent(context.getApplicationContext(), "Overall_CloseParentsVerify"));

                    verificationDialog.show();
                    // Cleared after show so a prompt that is opened but not answered never counts
                    // as passed on a later click.
                    Preferences.saveAnswerOk(false);
                    MobclickAgent.onEvent(context.getApplicationContext(), "Overall_PopParentsVerify");
                }
            } else {
                // Reached when the skip option is off or the last prompt was not answered; no
                // timestamp is saved on this path.
                verificationDialog = new ParentVerificationDialog(context, () -> {
                    verificationDialog.dismiss();
                    Preferences.saveAnswerOk(true);
                    MobclickAgent.onEvent(context.getApplicationContext(), "ClickShare");
                    shareRecord(item);
                });
                verificationDialog.setOnDismissListener(dialog -> MobclickAgent.onEvent(context.getApplicationContext(), "Overall_CloseParentsVerify"));
                verificationDialog.show();
                Preferences.saveAnswerOk(false);
                MobclickAgent.onEvent(context.getApplicationContext(), "Overall_PopParentsVerify");
            }
        });

        // Same gate and the same 30-minute window as share, but it leads to confirmDelete with
        // this row's position.
        holder.delete.setOnClickListener(v -> {
            if (Preferences.getNotShowVerificationIn15Minute() && Preferences.isAnswerOk()) {
                long now = System.currentTimeMillis();
                long last = Preferences.getCurrentTime();
                if (now - last <= 30 * 60 * 1000) {
                    MobclickAgent.onEvent(context.getApplicationContext(), "ClickDelete");
                    // The position is the one captured when this row was bound.
                    confirmDelete(item, position);
                } else {
                    if (Preferences.getNotShowVerificationIn15Minute()) {
                        Preferences.saveCurrentTime(now);
                    }
                    verificationDialog = new ParentVerificationDialog(context, () -> {
                        verificationDialog.dismiss();
                        Preferences.saveAnswerOk(true);
                        MobclickAgent.onEvent(context.getApplicationContext(), "ClickDelete");
                        confirmDelete(item, position);
                    });
                    verificationDialog.setOnDismissListener(dialog -> MobclickAgent.onEvent(context.getApplicationContext(), "Overall_CloseParentsVerify"));
                    verificationDialog.show();
                    Preferences.saveAnswerOk(false);
                    MobclickAgent.onEvent(context.getApplicationContext(), "Overall_PopParentsVerify");
                }
            } else {
                verificationDialog = new ParentVerificationDialog(context, () -> {
                    verificationDialog.dismiss();
                    Preferences.saveAnswerOk(true);
                    MobclickAgent.onEvent(context.getApplicationContext(), "ClickDelete");
                    confirmDelete(item, position);
                });
                verificationDialog.setOnDismissListener(dialog -> MobclickAgent.onEvent(context.getApplicationContext(), "Overall_CloseParentsVerify"));
                verificationDialog.show();
                Preferences.saveAnswerOk(false);
                MobclickAgent.onEvent(context.getApplicationContext(), "Overall_PopParentsVerify");
            }

        });
        // An empty relation falls back to a generic parent label.
        if (TextUtils.isEmpty(item.familyRelation)) {
            holder.from.setText("来自家长");
        } else {
            holder.from.setText("来自" + item.familyRelation);
        }

        // A record with no photos clears the inner adapter in the else branch so a recycled grid
        // shows nothing.
        if (item.photoWall != null && item.photoWall.size() > 0) {
            // Both shared decorations are removed first since the recycled grid may hold either
            // one from an earlier record.
            holder.imageList.removeItemDecoration(threeColumnDecoration);
            holder.imageList.removeItemDecoration(twoColumnDecoration);
            int originalCount = item.photoWall.size();
            // Pad the grid with placeholder cells so the last row is full
            if (originalCount > 3) {
                // Padding applies only above three photos and fills the last row of three, e.g. 4
                // photos gives remainder 1 and two markers (6 cells), 5 gives remainder 2 and one
                // marker (6 cells); the list grows to a multiple of three, so rebinding the same
                // record adds nothing more.
                int remainder = originalCount % 3;
                if (remainder == 1) {
                    item.photoWall.add("1");
                    item.photoWall.add("2");
                } else if (remainder == 2) {
                    item.photoWall.add("2");
                }
            }

            // Taken after padding, so 4 or 5 photos both count as 6 here; the markers are always
            // appended after the real photos.
            int photoCount = item.photoWall.size();
            GridLayoutManager layoutManager;
            // One photo uses a single full-width column with no spacing decoration, two photos use
            // two columns, and anything else uses three.
            if (photoCount == 1) {
                layoutManager = new GridLayoutManager(context, 1);
                holder.imageList.setLayoutManager(layoutManager);
            } else if (photoCount == 2) {
                layoutManager = new GridLayoutManager(context, 2);
                holder.imageList.setLayoutManager(layoutManager);
                if (twoColumnDecoration == null) {
                    twoColumnDecoration = new GridSpacingItemDecoration(2, ScreenUtils.dp2px(4), false);
                }
                holder.imageList.addItemDecoration(twoColumnDecoration);
            } else {
                layoutManager = new GridLayoutManager(context, 3);
                holder.imageList.setLayoutManager(layoutManager);
                if (threeColumnDecoration == null) {
                    threeColumnDecoration = new GridSpacingItemDecoration(3, ScreenUtils.dp2px(4), false);
                }
                holder.imageList.addItemDecoration(threeColumnDecoration);
            }

            // The inner adapter binds the padded list, so the marker strings are bound like URLs
            // and handled inside bindPhoto.
            holder.imageList.setAdapter(new CommonAdapter<String>(context, R.layout.item_image, item.photoWall) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    bindPhoto(holder, s, position);
                }

                protected void bindPhoto(ViewHolder holder, String url, int position) {
                    SimpleDraweeView imageView = holder.getView(R.id.sdv_image);
                    // The request size equals the column width, e.g. a 1080 px wide screen gives
                    // 1080, 540 or 360 px for one, two or three columns.
                    int targetSize;
                    if (photoCount == 1) {
                        targetSize = UIUtil.getScreenWidth(mContext);
                    } else if (photoCount == 2) {
                        targetSize = UIUtil.getScreenWidth(mContext) / 2;
                    } else {
                        targetSize = UIUtil.getScreenWidth(mContext) / 3;
                    }

                    Uri uri;
                    // The two marker values show local placeholder images instead of loading
                    // anything over the network.
                    if ("1".equals(url)) {
                        imageView.setImageResource(R.mipmap.ic_holder_1);
                    } else if ("2".equals(url)) {
                        imageView.setImageResource(R.mipmap.ic_holder_2);
                    } else {
                        // The target size is sent as query parameters in the URL and also as
                        // Fresco resize options, so the decode is limited to one cell's size.
                        uri = Uri.parse(url + "?imageView2/0/w/" + targetSize + "/h/" + targetSize + "/interlace/1");
                        ImageRequest request = ImageRequestBuilder
                                .newBuilderWithSource(uri)
                                .setResizeOptions(new ResizeOptions(targetSize, targetSize))
                                .build();
                        // Passing the old controller lets Fresco reuse it when a recycled cell
                        // gets a new image.
                        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                                .setOldController(imageView.getController())
                                .setImageRequest(request)
                                .build();

                        imageView.setController(controller);
                    }

                    // Rounding depends on where the cell sits in the top row; Fresco takes the
                    // radii in the order top-left, top-right, bottom-right, bottom-left, so a
                    // single photo rounds both top corners by 12 dp.
                    if (photoCount == 1) {
                        RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
                        if (roundingParams == null) {
                            roundingParams = new RoundingParams();
                        }

                        // The hierarchy is rebuilt from only these rounding settings each time
                        // this case runs.
                        roundingParams.setCornersRadii(ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), 0, 0);
                        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                                .setRoundingParams(roundingParams)
                                .build();
                        imageView.setHierarchy(hierarchy);
                    } else if (photoCount == 2) {
                        if (position == 0) {
                            RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }

                            // With two columns, the left cell rounds its top-left corner and the
                            // right cell its top-right.
                            roundingParams.setCornersRadii(ScreenUtils.dp2px(12), 0, 0, 0);
                            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                                    .setRoundingParams(roundingParams)
                                    .build();
                            imageView.setHierarchy(hierarchy);
                        } else {
                            RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }

                            roundingParams.setCornersRadii(0, ScreenUtils.dp2px(12), 0, 0);
                            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                                    .setRoundingParams(roundingParams)
                                    .build();
                            imageView.setHierarchy(hierarchy);
                        }
                    } else {
                        // With three columns only positions 0 and 2, the ends of the first row,
                        // get rounding settings here; other cells keep whatever hierarchy they
                        // already have.
                        if (position == 0) {
                            RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }

                            roundingParams.setCornersRadii(ScreenUtils.dp2px(12), 0, 0, 0);
                            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                                    .setRoundingParams(roundingParams)
                                    .build();
                            imageView.setHierarchy(hierarchy);
                        } else if (position == 2) {
                            RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
                            if (roundingParams == null) {
                                roundingParams = new RoundingParams();
                            }

                            roundingParams.setCornersRadii(0, ScreenUtils.dp2px(12), 0, 0);
                            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                                    .setRoundingParams(roundingParams)
                                    .build();
                            imageView.setHierarchy(hierarchy);
                        }
                    }

                    // Taps on placeholder cells do nothing; a real photo opens the preview of all
                    // real photos in this record.
                    imageView.setOnClickListener(v -> {
                        if ("1".equals(url) || "2".equals(url)) {
                            return;
                        } else {
                            MobclickAgent.onEvent(context.getApplicationContext(), "Record_ClickCard");
                        }

                        // Keys are positions in the padded list; because markers only sit at the
                        // end, the real photos are keys 0 to n-1 and line up with the order of
                        // imageUris.
                        SparseArray<ImageView> viewSparseArray = new SparseArray<>();
                        for (int i = 0; i < item.photoWall.size(); i++) {
                            if (!"1".equals(item.photoWall.get(i)) && !"2".equals(item.photoWall.get(i))) {
                                viewSparseArray.put(i, (ImageView) layoutManager.findViewByPosition(i));
                            }
                        }

                        // Cleared before refilling because the list is shared by every row.
                        imageUris.clear();

                        for (String photoUrl : item.photoWall) {
                            if ("1".equals(photoUrl) || "2".equals(photoUrl)) {
                                continue;
                            }

                            // The preview request asks for the full screen width and height rather
                            // than the grid cell size.
                            Uri previewUri = Uri.parse(photoUrl + "?imageView2/0/w/" + ScreenUtils.getScreenWidth() + "/h/" + ScreenUtils.getScreenHeight() + "/interlace/1");
                            imageUris.add(previewUri);
                        }
                        ((HomeActivity) context).getImageWatcherHelper().show(imageView, viewSparseArray, imageUris);
                    });
                }
            });

        } else {
            // Clearing the adapter makes a recycled grid drop the previous record's photos.
            holder.imageList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (records == null) {
            return 0;
        } else {
            return records.size();
        }
    }

    /**
     * Looks up every child view once per holder so binding does not repeat findViewById calls.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        TextView day, monthYear, age;
        TextView name;
        TextView content;
        TextView from;
        TextView expand;
        RecyclerView imageList;
        TextView share;
        TextView delete;
        ImageView indicator;
        View topTimeline, leftTimeline;
        LinearLayout timelineLayout;
        LinearLayout babyInfoLayout;

        TimeLineViewHolder(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.tv_day);
            monthYear = (TextView) itemView.findViewById(R.id.tv_monthYear);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            from = (TextView) itemView.findViewById(R.id.tv_from);
            expand = (TextView) itemView.findViewById(R.id.tv_expand);
            imageList = (RecyclerView) itemView.findViewById(R.id.rv_image);
            share = (TextView) itemView.findViewById(R.id.tv_share);
            delete = (TextView) itemView.findViewById(R.id.tv_delete);
            indicator = (ImageView) itemView.findViewById(R.id.iv_indicator);
            topTimeline = itemView.findViewById(R.id.top_timeline);
            leftTimeline = itemView.findViewById(R.id.left_timeline);
            timelineLayout = (LinearLayout) itemView.findViewById(R.id.ll_timeline);
            babyInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_baby_info);
        }
    }

    /**
     * Blocked while the delete dialog is open; otherwise it builds the title, description and
     * link, loads the cover, then opens the platform chooser.
     */
    private void shareRecord(Record.RecordItem item) {
        if (deleteDialog != null) {
            return;
        }

        String title = Preferences.getBabyDiaryMain();
        String desc = Preferences.getBabyDiarySub();
        // A stored title wins; an empty one falls back to a default built from the baby's name,
        // and a stored title with the {0} token gets the name substituted, e.g. "{0}'s day" with
        // name Ann becomes "Ann's day".
        if (TextUtils.isEmpty(title)) {
            title = "来看看" + item.babyName + "在星光乐园的快乐成长";
        } else if (title.contains("{0}")) {
            title = title.replace("{0}", item.babyName);
        }

        if (TextUtils.isEmpty(desc)) {
            desc = "记录宝宝的点滴成长";
        }
        final String finalTitle = title;
        final String finalDesc = desc;

        // The shared link carries the record's socialContactId and the customer id from
        // Preferences as query parameters.
        final String url = "https://share.example/static/share/social-share.html?socialContactId=" + item.socialContactId
                + "&accountId=" + Preferences.getCustomerId();
        DialogHelper.getInstance().showDimDialog(context, "正在请求");
        // The first photo serves as the cover; since padding markers are only appended, index 0 is
        // a real photo whenever the list is not empty.
        String cover = item.photoWall != null && !item.photoWall.isEmpty() ? item.photoWall.get(0) : null;
        // The dim progress dialog stays up until Glide reports either outcome, and both outcomes
        // go through showShare.
        Glide.with(context).asBitmap().load(cover).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No cover (a text-only record, or the load failed): shared without a thumbnail.
                showShare(null);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showShare(resource);
            }

            // Closes the progress dialog before opening the chooser, so the two are never shown
            // together.
            private void showShare(@Nullable Bitmap resource) {
                DialogHelper.getInstance().dismissDialog();
                // The first listener shares to the WeChat timeline and the second to a WeChat
                // chat; both close the chooser and log the platform choice and a success event
                // before handing the request to HomeActivity.
                shareDialog = new ShareDialog(context,
                        v -> {
                            shareDialog.dismiss();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("SharePlatform", "Moments");
                            MobclickAgent.onEvent(context.getApplicationContext(), "Record_ClickPlatform", map);
                            MobclickAgent.onEvent(context.getApplicationContext(), "Record_ShareSucceed");
                            // The cover is scaled by ImageUtils and resized to 120 by 120 pixels
                            // for the share thumbnail; resource is null when the cover failed to
                            // load.
                            Bitmap bitmap = ImageUtils.resizeImage(ImageUtils.zoomImg(resource), 120, 120);
                            ((HomeActivity) context).share(ShareUtils.getUrlShareReq(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, url, finalTitle, finalDesc, bitmap));
                        },
                        v -> {
                            shareDialog.dismiss();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("SharePlatform", "Wechat");
                            MobclickAgent.onEvent(context.getApplicationContext(), "Record_ClickPlatform", map);
                            MobclickAgent.onEvent(context.getApplicationContext(), "Record_ShareSucceed");
                            Bitmap bitmap = ImageUtils.resizeImage(ImageUtils.zoomImg(resource), 120, 120);
                            ((HomeActivity) context).share(ShareUtils.getUrlShareReq(ShareUtils.SHARE_TYPE.WECHAT_SESSION, url, finalTitle, finalDesc, bitmap));
                        });
                shareDialog.show();
            }
        });
    }

    /**
     * Refused while a share dialog still holds a live dialog; otherwise it asks for confirmation
     * and only then reports the delete.
     */
    private void confirmDelete(Record.RecordItem item, int position) {
        // Both the field and its inner dialog must be non-null to block.
        if (shareDialog != null && shareDialog.getDialog() != null) {
            return;
        }
        deleteDialog = new DeleteDialog(context,
                "确定删除吗",
                "确定",
                v -> {
                    deleteDialog.dismiss();
                    if (recordListener != null) {
                        // The adapter does not remove the record itself; the listener gets the id
                        // and the bound position and must update the list and notify.
                        recordListener.onRecordDelete(item.socialContactId, position);
                    }
                });
        // Clearing the field on any dismiss lets shareRecord run again, whether or not the delete
        // was confirmed.
        deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
        deleteDialog.show();
    }
}
