/*
 * Shows a message center page that always displays its empty state. onCreate binds the views,
 * shows the empty view with its text, and hides the list; nothing in the page fills the list.
 */
package com.cylebex.enlighten.activity.me;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public String getPageName() {
        return "MessageCenter";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        // Empty view shown and list hidden unconditionally; no adapter is ever set on rvMessage.
        empty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无消息");
        rvMessage.setVisibility(View.GONE);
    }
}
