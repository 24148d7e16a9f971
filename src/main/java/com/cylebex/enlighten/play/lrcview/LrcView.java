package com.cylebex.enlighten.play.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyric view: parses LRC text ("[mm:ss.xx]line"), keeps the line of the current play time in the
 * middle, highlighted, and shows a label when there is no lyric. Dragging browses the lines; a tap
 * while browsing plays from the line in the middle, any other tap is passed on as onClick(), and a
 * tap on the failure label asks for a reload. Browsing ends by itself after a few idle seconds.
 */
public class LrcView extends View {

    private static final Pattern LINE_TIME = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final String DEFAULT_LABEL = "歌词加载中...";
    private static final String FAILED_LABEL = "歌词加载失败";

    private final List<LrcEntry> entries = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpace;
    private final GestureDetector gestureDetector;
    private String label = DEFAULT_LABEL;
    private int currentLine;
    private OnPlayClickListener onPlayClickListener;
    private boolean failed;
    /**
     * Lines browsed away from the playing line by dragging, in pixels; 0 when not browsing.
     */
    private float browseOffset;
    private final Runnable endBrowse = new Runnable() {
        @Override
        public void run() {
            browseOffset = 0;
            invalidate();
        }
    };

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        lineSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#99FFFFFF"));
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return onPlayClickListener != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!hasLrc()) {
                    return false;
                }
                float lineHeight = lineHeight();
                // Kept between the first and the last line.
                browseOffset = Math.max(-currentLine * lineHeight,
                        Math.min((entries.size() - 1 - currentLine) * lineHeight, browseOffset + distanceY));
                removeCallbacks(endBrowse);
                postDelayed(endBrowse, 3000);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onPlayClickListener == null) {
                    return false;
                }
                if (!hasLrc()) {
                    // A tap on the failure label asks for the lyric again.
                    if (failed) {
                        onPlayClickListener.onReloadLrc();
                    } else {
                        onPlayClickListener.onClick();
                    }
                    return true;
                }
                if (browseOffset != 0) {
                    int line = browsedLine();
                    removeCallbacks(endBrowse);
                    browseOffset = 0;
                    if (onPlayClickListener.onPlayClick(entries.get(line).time)) {
                        currentLine = line;
                    }
                    invalidate();
                } else {
                    onPlayClickListener.onClick();
                }
                return true;
            }
        });
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setLabel(String label) {
        this.label = label;
        failed = false;
        invalidate();
    }

    /**
     * Clears the lines and shows the loading label.
     */
    public void loadDefault() {
        entries.clear();
        currentLine = 0;
        browseOffset = 0;
        setLabel(DEFAULT_LABEL);
    }

    public void loadFailed() {
        entries.clear();
        currentLine = 0;
        browseOffset = 0;
        setLabel(FAILED_LABEL);
        failed = true;
    }

    public void loadLrc(File lrcFile) {
        StringBuilder text = new StringBuilder();
        if (lrcFile != null && lrcFile.isFile()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(lrcFile), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadLrc(text.toString());
    }

    /**
     * @param lrcText the LRC text; empty text leaves only the label
     */
    public void loadLrc(String lrcText) {
        entries.clear();
        currentLine = 0;
        browseOffset = 0;
        if (!TextUtils.isEmpty(lrcText)) {
            for (String line : lrcText.split("\\r?\\n")) {
                parseLine(line.trim());
            }
            Collections.sort(entries, (a, b) -> Long.compare(a.time, b.time));
        }
        invalidate();
    }

    public boolean hasLrc() {
        return !entries.isEmpty();
    }

    /**
     * Moves the highlight to the line playing at this time.
     */
    public void updateTime(long time) {
        if (browseOffset != 0) {
            // The browsed position stays put until browsing ends.
            return;
        }
        int line = 0;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).time <= time) {
                line = i;
            } else {
                break;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    private void parseLine(String line) {
        Matcher matcher = LINE_TIME.matcher(line);
        List<Long> times = new ArrayList<>();
        int textStart = 0;
        while (matcher.find() && matcher.start() == textStart) {
            long minutes = Long.parseLong(matcher.group(1));
            long seconds = Long.parseLong(matcher.group(2));
            String fraction = matcher.group(3);
            long millis = 0;
            if (fraction != null) {
                millis = Long.parseLong(fraction);
                // ".5" is 500 ms, ".50" is 500 ms, ".500" is 500 ms
                for (int i = fraction.length(); i < 3; i++) {
                    millis *= 10;
                }
            }
            times.add(minutes * 60_000 + seconds * 1000 + millis);
            textStart = matcher.end();
        }
        String text = line.substring(textStart).trim();
        for (Long time : times) {
            entries.add(new LrcEntry(time, text));
        }
    }

    private float lineHeight() {
        Paint.FontMetrics metrics = normalPaint.getFontMetrics();
        return metrics.descent - metrics.ascent + lineSpace;
    }

    private int browsedLine() {
        int line = currentLine + Math.round(browseOffset / lineHeight());
        return Math.max(0, Math.min(entries.size() - 1, line));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (!hasLrc()) {
            if (label != null) {
                canvas.drawText(label, centerX, centerY, currentPaint);
            }
            return;
        }
        float lineHeight = lineHeight();
        int highlighted = browseOffset != 0 ? browsedLine() : currentLine;
        for (int i = 0; i < entries.size(); i++) {
            float y = centerY + (i - currentLine) * lineHeight - browseOffset;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            canvas.drawText(entries.get(i).text, centerX, y, i == highlighted ? currentPaint : normalPaint);
        }
    }

    private static class LrcEntry {
        final long time;
        final String text;

        LrcEntry(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public interface OnPlayClickListener {
        /**
         * @param time the start time of the line chosen by browsing, in milliseconds
         * @return true when playback moved to that time
         */
        boolean onPlayClick(long time);

        /**
         * A tap on the lyric that is not a choice of line.
         */
        default void onClick() {
        }

        /**
         * A tap on the label after loadFailed(): load the lyric again.
         */
        default void onReloadLrc() {
        }
    }
}
