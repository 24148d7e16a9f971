// Stand-in for a class whose name was lost in the first commit (unnamed.*): only the members this app calls.
package unnamed;

import com.cylebex.enlighten.activity.me.record.PublishActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * The answer to PublishActivity's camera permission request: once granted, it takes the photo.
 */
public final class CameraPermissionCallback implements OnPermissionCallback {
    private final PublishActivity activity;

    public CameraPermissionCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List permissions, boolean allGranted) {
        PublishActivity.takePhotoWithCameraFor(activity, permissions, allGranted);
    }
}
