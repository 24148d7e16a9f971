/*
 * Shows short error messages in one shared toast with a custom layout, centered on screen. Each
 * call starts a thread that only posts the work to the main looper. There, under lock, the toast
 * is built on first use and reused after that.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.tcking.giraffeplayer2.R;

public class ToastUtils {

    @NonNull
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private static Toast toast;

    @NonNull
    private static final Object lock = new Object();

    private static View toastView;

    private static TextView messageView;


    public static void showErrorShortMessage(Context appContext, String message) {
        // Passing the application context means the static toast does not keep an Activity alive.
        showToast(appContext.getApplicationContext(), message, Toast.LENGTH_SHORT);
    }


    private static void showToast(@NonNull final Context context, @NonNull final String message, final int duration) {
        new Thread(() -> mainHandler.post(() -> {
            synchronized (lock) {
                // A reused toast only gets the new duration here, and the text is set below on
                // both paths.
                if (toast != null) {
                    toast.setDuration(duration);
                } else {
                    toast = Toast.makeText(context, message, duration);
                    toastView = LayoutInflater.from(context).inflate(R.layout.custom_error_toast, null);
                    messageView = (TextView) toastView.findViewById(R.id.tv_msg);
                    toast.setView(toastView);
                }
                messageView.setText(message);
                // Centered with zero x and y offsets.
                toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                toast.show();
            }
        })).start();
    }

}
