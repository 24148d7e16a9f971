package com.cylebex.enlighten.activity.courses.classical;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicalThemeModel;

/**
 * The closing-ceremony video: the opening-ceremony player and teaching page (same extras), on the
 * graduation layout, whose "receive" button opens the graduation certificate with the theme's
 * share info ("graduation_info").
 */
public class GraduationVideoActivity extends OpeningCeremonyVideoActivity {

    TextView tvReceive;

    public ClassicalThemeModel.ClassicalThemeInfo.ShareInfo graduationInfo;

    @Override
    public void setContentView(int layoutResID) {
        // The opening-ceremony screen sets its own layout; this one has the same views plus the
        // receive button.
        super.setContentView(layoutResID == R.layout.activity_opening_ceremony_video ? R.layout.activity_graduation_video : layoutResID);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graduationInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo) getIntent().getSerializableExtra("graduation_info");
        tvReceive = findViewById(R.id.tv_receive);
        tvReceive.setOnClickListener(v -> receiveGraduation());
    }

    @Override
    public String getPageName() {
        return "EndCeremony";
    }

    public void receiveGraduation() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickReceive");
        CertificationShareActivity.start(this, CertificationShareActivity.TYPE_END, true, graduationInfo, true);
    }
}
