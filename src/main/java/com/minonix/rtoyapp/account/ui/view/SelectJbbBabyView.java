/*
 * Reports a JbbBaby list load as a success flag with the list, a baby info change with its fields,
 * or a failed add.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.jinbaobei.JbbBaby;
import java.util.List;

public interface SelectJbbBabyView extends BaseView {
    void getJbbBaby(boolean success, List<JbbBaby> jbbBabies);

    void modifyBabyInfoSuccess(String tmpBabyId, String babyName, String babyBirthdayStr, String babySex);

    void addBabyInfoError();
}
