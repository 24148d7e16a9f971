/*
 * A TextView hosting a MediaRecorder: ACTION_DOWN on the talk button starts recording into a new
 * AMR file under the app's files directory and shows the view, and ACTION_UP or ACTION_CANCEL
 * stops it and hides it again. The recorder, file and start time are shared between those two
 * steps, and stopRecording does nothing when starting failed. A kept file goes to the callback by
 * path; discarded ones are deleted.
 */
package com.minonix.rtoyapp.chat.ui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

/**
 * Records a voice message while the talk button is held; on release a recording of at least one
 * second is handed to the callback with its length in seconds. Shown only while recording.
 */
public class VoiceRecorderView extends TextView {

    /**
     * Receives the absolute file path and the length in whole seconds.
     */
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String filePath, int length);
    }

    private EaseVoiceRecorderCallback mVoiceRecorderCallback;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    public void setmVoiceRecorderCallback(EaseVoiceRecorderCallback callback) {
        mVoiceRecorderCallback = callback;
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL are consumed; other actions such as moves return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                // Returning true on DOWN keeps later events of the gesture coming here.
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // y is relative to the button, so release above its top edge discards: y = -30
                // discards, y = 12 keeps.
                stopRecording(event.getY() >= 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                // A cancelled gesture always discards.
                stopRecording(false);
                return true;
            default:
                return false;
        }
    }

    private void startRecording() {
        try {
            // Files go to a voice folder in the app's internal storage.
            File dir = new File(getContext().getFilesDir(), "voice");
            dir.mkdirs();
            // Named by the current time in milliseconds, so successive recordings get distinct
            // names.
            file = new File(dir, System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            // MediaRecorder needs source, format, encoder and output set in this order before
            // prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Taken after start so the measured length leaves out setup time.
            startTime = SystemClock.elapsedRealtime();
            setVisibility(View.VISIBLE);
        } catch (Exception e) {
            releaseRecorder();
        }
    }

    private void stopRecording(boolean keep) {
        // Nothing was started, or a failed start already cleaned up.
        if (recorder == null) {
            return;
        }
        // Whole seconds rounded down: 1999 ms gives 1, 999 ms gives 0, which is then discarded.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            // stop throws a RuntimeException when no valid audio was captured, as after a very
            // short press; the file is then discarded.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        releaseRecorder();
        setVisibility(View.GONE);
        // Kept only if released on the button, at least one second long and a callback is set;
        // otherwise the file is deleted.
        if (keep && seconds >= 1 && mVoiceRecorderCallback != null) {
            mVoiceRecorderCallback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
        } else if (file != null) {
            file.delete();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
