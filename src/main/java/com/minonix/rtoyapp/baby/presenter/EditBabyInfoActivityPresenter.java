/*
 * Presenter contract for the baby edit screen, bound to an EditBabyInfoActivityView. It covers
 * adding or updating a baby record, uploading and preparing its photo from an Intent or a camera
 * File, deleting a baby, and advice text by month.
 */
package com.minonix.rtoyapp.baby.presenter;

import android.content.Context;
import android.content.Intent;
import com.minonix.rtoyapp.baby.ui.view.EditBabyInfoActivityView;
import com.minonix.rtoyapp.common.base.Presenter;
import java.io.File;

public interface EditBabyInfoActivityPresenter extends Presenter<EditBabyInfoActivityView> {
    void addOrUpdateBabyInfo(String babyId, String nickName, String birthday, String gender, String imgPath);

    void uploadBabyImage(String imagePath);

    String getBabyAdviceByMonth(Context context, int month);

    int dealImageMedia(Intent data);

    void dealImageCamera(File file);

    void deleteBaby(String babyId);
}
