/*
 * Progress dialog that stays visible for at least 500 ms once shown. show starts the timer through
 * the handler, and a hide call that arrives earlier is only recorded. When the timer runs, it
 * dismisses the dialog if a hide was requested. Back presses dismiss the dialog and may notify the
 * cancel listener, and taps on its views are swallowed.
 */
package com.minonix.rtoyapp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.cylebex.enlighten.R;

public class ProgressView extends BaseDialog {
    View window;
    View layout;
    ImageView progressImage;
    android.content.DialogInterface.OnClickListener cancelListener;

    private boolean minimumTimeElapsed = false;
    private boolean hideRequested = false;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * dialog. Message 16 starts the minimum-time delay and message 17 records a pending hide, and
     * both are processed in the order they are sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (16 == msg.what) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        minimumTimeElapsed = true;
                        if (hideRequested) {
                            hide();
                        }
                    }
                }, (long) (500));
            } else if (17 == msg.what) {
                hideRequested = true;
            }
        }
    };

    public ProgressView(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // Repeated show calls while the dialog is visible do not restart the timer.
        if (isShowing())
            return;
        super.show();
        minimumTimeElapsed = false;
        hideRequested = false;
        dismissed = false;

        handler.sendEmptyMessage(16);
    }

    @Override
    public void hide() {
        // Before the delay ends, the request goes through the handler. The timer's runnable calls
        // hide again once minimumTimeElapsed is true, and that call reaches dismiss.
        if (!minimumTimeElapsed) {
            handler.sendEmptyMessage(17);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void initViews() {
        window = findViewById(R.id.window);
        layout = findViewById(R.id.layout);
        progressImage = (ImageView) findViewById(R.id.progressView);
        // Registering a listener makes the view clickable, so taps on the window and layout are
        // consumed and do nothing.
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        dismissWithReason(3);
    }

    boolean dismissed = false;

    private void dismissWithReason(int reason) {
        // Stops the dismiss and listener call from running twice. show resets the flag.
        if (dismissed)
            return;

        dismissed = true;

        dismiss();
        // Reason 2 always notifies cancelListener with BUTTON2. Other reasons, such as 3 from the
        // back key, do so only when the inherited mDismissIsCancel is set.
        if (reason == 2) {
            if (cancelListener != null)
                cancelListener.onClick(this, android.content.DialogInterface.BUTTON2);
        } else {
            if (mDismissIsCancel && cancelListener != null)
                cancelListener.onClick(this, android.content.DialogInterface.BUTTON2);
        }
    }

    public void setMessage(int resId) {
    }

    public void setMessage(String string) {
    }

    public void setCancel(android.content.DialogInterface.OnClickListener cancel2) {
        cancelListener = cancel2;
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_progress_view;
    }
}
