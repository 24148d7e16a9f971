/*
 * Fills a share-poster layout with lesson text, counts, the user's nickname and avatar, a QR code
 * and a song background image, then captures the laid-out view as a bitmap. Both constructors go
 * through initData, which stores the inputs and inflates a default layout when no root view is
 * given, and then setupViews, which binds the views, applies the ratio and calls fillData.
 * fillData sets the text at once and requests four images through GlideImageLoader. Their
 * callbacks fill the image views, and the song background callback also derives the backdrop
 * colors. generateSharePoster returns a bitmap only after the QR callback has set qrcodeLoaded,
 * and destory releases the bindings.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.LessonShareInfo;
import com.cylebex.enlighten.bean.ShareRelatedInfo;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.view.BDTextView;

public class SharePosterMeAdapter {
    @BindView(R.id.ll_share_content_container) RelativeLayout shareContainer;
    @BindView(R.id.sdv_avatar) SimpleDraweeView sdvAvatar;
    @BindView(R.id.v_back_color) View vBackColor;
    @BindView(R.id.iv_qrcode) SimpleDraweeView qrcode;
    @BindView(R.id.sdv_song_bg_gradient) SimpleDraweeView sdvSongGradient;
    @BindView(R.id.sdv_song_bg) SimpleDraweeView sdvSongBg;
    @BindView(R.id.tv_song_index_back) TextView tvSongIndexBack;
    @BindView(R.id.tv_song_index_front) TextView tvSongIndexFront;
    @BindView(R.id.tv_desc) TextView desc;
    @BindView(R.id.tv_desc_bold) TextView descBold;
    @BindView(R.id.tv_desc_action) TextView descAction;
    @BindView(R.id.tv_desc_what) TextView descWhat;
    @BindView(R.id.tv_share_action) TextView shareAction;
    @BindView(R.id.tv_coupon) TextView shareCoupon;
    @BindView(R.id.tv_hint) TextView hint;
    @BindView(R.id.rl_preferential) RelativeLayout rlPreferentialContainer;
    @BindView(R.id.tv_preferential) TextView preferential;
    @BindView(R.id.tv_song_pos) TextView songPos;
    @BindView(R.id.tv_learn_number) TextView learnDays;
    @BindView(R.id.tv_music_number) TextView musicTotal;
    @BindView(R.id.tv_word_number) TextView wordTotal;
    @BindView(R.id.tv_user_nickname) TextView userNickName;
    @BindView(R.id.song_tag_container) RelativeLayout songTagContainer;
    @BindView(R.id.tv_song_tag) TextView songTag;
    @BindView(R.id.tv_course_name) BDTextView tvCourseName;
    @BindView(R.id.tv_course_zh_name) ZhXiTextView tvCourseZhName;
    @BindView(R.id.iv_tag) ImageView ivTag;
    @BindView(R.id.tv_slogan) TextView tvSlogan;
    @BindView(R.id.rl_desc_container) RelativeLayout rlDescContainer;

    /**
     * Set only by the QR callback on success; while false, generateSharePoster returns null.
     */
    private boolean qrcodeLoaded = false;
    /**
     * Kept so generateSharePoster can request the QR code again with the same handler.
     */
    private GlideImageLoader.ImageLoadCallback qrcodeCallback;

    private LessonShareInfo shareInfo;
    private String songName;
    private String courseZhName;
    private String learnDayText;
    private int songIndex, wordCount, musicCount;
    private String songBgUrl;
    private String songTagText;
    private String qrcodeUrl;
    private String tagImageUrl;
    /**
     * Cached capture; once set it is returned as is, so later changes to the views never reach it.
     */
    private Bitmap poster;
    private float ratio;
    private Context context;
    private View rootView, posterView;
    private Unbinder unbinder;

    /**
     * data must not be null. Fields are passed by position, so lessonTotal becomes musicCount and
     * cardTotal becomes wordCount.
     */
    public SharePosterMeAdapter(Context context, View rootView, float ratio, ShareRelatedInfo data) {
        this(context, rootView, ratio,
                data.songName, data.zhName, data.songNo, data.shareDay, data.lessonTotal,
                data.cardTotal, data.qrcodeUrl, data.songBg, data.musicTag,
                data.imgTagUrl, data.lessonShareInfo);
    }

    public SharePosterMeAdapter(Context context, View rootView, float ratio,
                                String songName, String courseZhName, int songIndex, String learnDayText,
                                int musicCount, int wordCount, String qrcodeUrl,
                                String songBgUrl, String songTagText, String tagImageUrl, LessonShareInfo shareInfo) {
        // The fields must be stored before setupViews runs, because binding uses rootView and
        // fillData reads every stored value.
        initData(context, rootView, ratio, songName, courseZhName, songIndex, learnDayText, musicCount,
                wordCount, qrcodeUrl, songBgUrl, songTagText, tagImageUrl, shareInfo);
        setupViews();
    }

    /**
     * Clears the bound view fields, so image callbacks that arrive later see null views and skip
     * their work. unbinder is not cleared, so a second call reaches the binding again, and the
     * binding throws.
     */
    public void destory() {
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * Tries the palette swatches in a fixed order: dominant, vibrant, dark vibrant, light vibrant,
     * muted, dark muted, light muted. If no swatch exists or Palette throws, it returns
     * Color.TRANSPARENT, which leaves the backdrop clear.
     */
    private int dominantColor(Bitmap bitmap) {
        try {
            Palette palette = Palette.from(bitmap).generate();
            if(palette.getDominantSwatch() != null) {
                return palette.getDominantSwatch().getRgb();
            }
            if(palette.getVibrantSwatch() != null) {
                return palette.getVibrantSwatch().getRgb();
            }
            if(palette.getDarkVibrantSwatch() != null) {
                return palette.getDarkVibrantSwatch().getRgb();
            }
            if(palette.getLightVibrantSwatch() != null) {
                return palette.getLightVibrantSwatch().getRgb();
            }
            if(palette.getMutedSwatch() != null) {
                return palette.getMutedSwatch().getRgb();
            }
            if(palette.getDarkMutedSwatch() != null) {
                return palette.getDarkMutedSwatch().getRgb();
            }
            if(palette.getLightMutedSwatch() != null) {
                return palette.getLightMutedSwatch().getRgb();
            }
        } catch (Exception ex) {
        }
        return Color.TRANSPARENT;
    }

    private void setupViews() {
        // Binding must come first, because every later step writes through the @BindView fields.
        unbinder = ButterKnife.bind(this, rootView);
        // The whole root is what generateSharePoster captures.
        posterView = rootView;
        RatioUtils.setRatio(ratio, posterView);
        fillData();
    }

    private void fillData() {
        String personAvatar = Preferences.getPersonAvatar();
        // With no shareInfo, these text views keep whatever the layout gives them.
        if(shareInfo != null) {
            String mainTitle = shareInfo.mainTitle;
            if(mainTitle != null) {
                // the title is split at its {0} and {1} placeholders into separately styled parts
                mainTitle = mainTitle.replace("{0}", "####");
                String []slices = mainTitle.split("####");
                desc.setText(slices[0]);
                descBold.setText(shareInfo.theme == null ? "" : shareInfo.theme);
                // split drops trailing empty parts, so "Learn {0}" yields one slice, just like a
                // title without {0}. In both cases desc shows that slice and the row is hidden.
                if(slices.length >= 2) {
                    mainTitle = slices[1].replace("{1}", "&&&&");
                    slices = mainTitle.split("&&&&");
                    descAction.setText(slices[0]);
                    // Without {1}, descWhat is left untouched.
                    if(slices.length >= 2) {
                        descWhat.setText(slices[1]);
                    }
                    rlDescContainer.setVisibility(View.VISIBLE);
                } else {
                    rlDescContainer.setVisibility(View.INVISIBLE);
                }
            }
            shareAction.setText(shareInfo.boldDes == null ? "" : shareInfo.boldDes);
            shareCoupon.setText(shareInfo.colourDes == null ? "" : shareInfo.colourDes);
            hint.setText(shareInfo.normalDes == null ? "" : shareInfo.normalDes);
            // Only a null frameDes hides the box; an empty string still shows it, with no text.
            rlPreferentialContainer.setVisibility((shareInfo.frameDes != null) ? View.VISIBLE : View.GONE);
            preferential.setText(shareInfo.frameDes == null ? "" : shareInfo.frameDes);
            tvSlogan.setText(shareInfo.slogan == null ? "" : shareInfo.slogan);
        }
        // songIndex is zero-based, so an index of 2 is shown as 3 in all three labels.
        songPos.setText(String.format("第 %d 首", songIndex + 1));
        tvSongIndexFront.setText(String.format("%d ", songIndex + 1));
        tvSongIndexBack.setText(String.format("%d ", songIndex + 1));

        // A null or empty tag hides the tag container.
        songTagContainer.setVisibility(!TextUtils.isEmpty(songTagText) ? View.VISIBLE : View.GONE);
        songTag.setText(!TextUtils.isEmpty(songTagText) ? songTagText : "");

        tvCourseName.setText(songName);
        tvCourseZhName.setText(courseZhName);
        learnDays.setText(learnDayText);
        musicTotal.setText(String.format("%d", musicCount));
        wordTotal.setText(String.format("%d", wordCount));
        userNickName.setText(Preferences.getWxNickName());

        qrcodeCallback = new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                // A null view here means destory has already cleared the bindings.
                if(qrcode == null) {
                    return;
                }
                // This flag gates generateSharePoster. A failed load leaves it false, and
                // onException does nothing.
                qrcodeLoaded = true;
                qrcode.setImageBitmap(resource);
            }

            @Override
            public void onException(Exception e) {

            }
        };
        GlideImageLoader.loadBitmapForUrlDiskSource(qrcodeUrl, qrcodeCallback);

        // The avatar URL comes from Preferences rather than from the constructor arguments.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(personAvatar, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if(sdvAvatar != null) {
                    sdvAvatar.setImageBitmap(resource);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });

        GlideImageLoader.loadBitmapForUrlDiskSource(songBgUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if(sdvSongBg != null) {
                    sdvSongBg.setImageBitmap(resource);
                    // Example: a dominant color of 0xFF3366CC paints the backdrop view and the
                    // container in that color. The gradient then runs from opaque 0xFF3366CC at
                    // the top to 0x00000000 at the bottom.
                    int backColor = dominantColor(resource);
                    vBackColor.setBackgroundColor(backColor);
                    int []colors = {withAlpha(backColor, 0xff), withAlpha(Color.BLACK, 0x0)};
                    GradientDrawable gradientDrawable
                            = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    sdvSongGradient.setBackground(gradientDrawable);
                    shareContainer.setBackgroundColor(backColor);
                }
            }

            @Override
            public void onException(Exception e) {
            }
        });

        GlideImageLoader.loadBitmapForUrlDiskSource(tagImageUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if(ivTag != null) {
                    ivTag.setImageBitmap(resource);
                }
            }

            @Override
            public void onException(Exception e) {
            }
        });
    }

    /**
     * Safe to call repeatedly. Each call before the QR code arrives asks for it again and returns
     * null.
     */
    public Bitmap generateSharePoster() {
        // A QR code that has not loaded is requested again for the next try.
        if(!qrcodeLoaded && qrcodeCallback != null) {
            GlideImageLoader.loadBitmapForUrlDiskSource(qrcodeUrl, qrcodeCallback);
        }
        // The capture waits for the QR image so that the image is in the bitmap. After the first
        // capture, the cached bitmap is returned.
        if(qrcodeLoaded && poster == null) {
            poster = BitmapUtil.createBitmapFromViewCache(posterView);
        }
        return poster;
    }

    /**
     * Only stores the inputs. Called on its own, it does not refresh the views, because fillData
     * runs only from setupViews. A null rootView inflates layout_share.
     */
    public void initData(Context context, @Nullable View rootView, float ratio,
                          String songName, String courseZhName, int songIndex, String learnDayText,
                          int musicCount, int wordCount, String qrcodeUrl,
                          String songBgUrl, String songTagText, String tagImageUrl,
                          LessonShareInfo shareInfo) {
        this.context = context;
        this.rootView = rootView == null ? View.inflate(context, R.layout.layout_share, null) : rootView;
        this.ratio = ratio;
        this.songName = songName;
        this.courseZhName = courseZhName;
        this.songIndex = songIndex;
        this.learnDayText = learnDayText;
        this.musicCount = musicCount;
        this.wordCount = wordCount;
        this.qrcodeUrl = qrcodeUrl;
        this.songBgUrl = songBgUrl;
        this.songTagText = songTagText;
        this.tagImageUrl = tagImageUrl;
        this.shareInfo = shareInfo;
    }

    /**
     * Keeps the RGB bits and replaces the alpha. withAlpha(Color.BLACK, 0) gives 0x00000000, and
     * 0xFF3366CC with 0x80 gives 0x803366CC.
     */
    private int withAlpha(int color, int alpha) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        return Color.argb(alpha, r, g, b);
    }

    /**
     * This is the inflated layout when the constructor received a null rootView.
     */
    public View getView() {
        return rootView;
    }
}
