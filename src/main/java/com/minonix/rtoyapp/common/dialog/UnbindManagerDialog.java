/*
 * Lists each member of the current master other than the signed-in user as a radio button.
 * Choosing one records that member as tranUser. A missing master or user list gives an empty
 * choice.
 */
package com.minonix.rtoyapp.common.dialog;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.model.data.User;
import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the toy's manager pick which other member of the toy's family becomes manager before the
 * manager leaves; getTranUser gives the pick (null while none is picked).
 */
public class UnbindManagerDialog extends CustomDialog {
    private final List<User> users = new ArrayList<>();
    private User tranUser;

    public UnbindManagerDialog(Context context) {
        super(context);
        RadioGroup group = new RadioGroup(context);
        MasterDetail master = AccountUtil.getCurrentMaster();
        String me = AccountUtil.getUserId();
        if (master != null && master.getUsers() != null) {
            for (User user : master.getUsers()) {
                // The current user is left out of the list; a null user id leaves everyone in.
                if (me != null && me.equals(user.getUserId())) {
                    continue;
                }
                users.add(user);
                RadioButton button = new RadioButton(context);
                // Ids are 1-based positions in users. For example, with members me, B and C, B
                // gets id 1 and C gets id 2.
                button.setId(users.size());
                button.setText(user.getName());
                group.addView(button);
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id maps back to users.get(id - 1). A cleared group reports -1, which gives
                // null.
                tranUser = checkedId > 0 && checkedId <= users.size() ? users.get(checkedId - 1) : null;
            }
        });
        setExtraView(group);
    }

    public User getTranUser() {
        return tranUser;
    }
}
