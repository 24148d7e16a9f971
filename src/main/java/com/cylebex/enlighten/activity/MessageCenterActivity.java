/*
 * Shows a message page that starts in its empty state: after binding the views it records an
 * analytics event for entering the page, then shows the empty view with a no-messages text and
 * hides the list. No adapter is set and nothing is loaded, so the list stays hidden.
 */
package com.cylebex.enlighten.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.umeng.analytics.MobclickAgent;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.rv_message) RecyclerView rvMessage;
    @BindView(R.id.empty) View empty;
    @BindView(R.id.tv_empty) TextView tvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        MobclickAgent.onEvent(getApplicationContext(), "enter_message_center_page");

        empty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无消息");
        rvMessage.setVisibility(View.GONE);
    }

    @Override
    protected String getPageName() {
        return "MessageCenter";
    }
}
