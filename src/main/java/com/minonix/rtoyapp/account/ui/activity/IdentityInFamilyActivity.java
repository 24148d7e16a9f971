/*
 * Shows the family relations from a string array resource as a plain list built in code and sends
 * the tapped relation to the presenter. The presenter reports back through onSetIdentityInFamily,
 * and only a success moves on to adding a toy and closes this screen.
 */
package com.minonix.rtoyapp.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.account.presenter.IdentityInFamilyActivityPresenter;
import com.minonix.rtoyapp.account.presenter.IdentityInFamilyActivityPresenterImpl;
import com.minonix.rtoyapp.account.ui.view.IdentityInFamilyActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;

/**
 * After registering: the user says who they are in the baby's family, then goes on to add a toy.
 */
public class IdentityInFamilyActivity extends PlusBaseActivity implements IdentityInFamilyActivityView {
    private IdentityInFamilyActivityPresenter presenter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IdentityInFamilyActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        // Returns 0; onCreate builds the content view in code instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the click listener can index it; the row position maps straight into
        // this array, e.g. a tap on the third row sends relations[2].
        final String[] relations = getResources().getStringArray(R.array.family_relations);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, relations));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The second argument is always an empty string. The presenter field is read at
                // tap time, so this relies on attachPresenter having set it.
                presenter.setIdentityInFamily(relations[position], "");
            }
        });
        setContentView(list);
        setActionBarTitle(getString(R.string.identity_in_family_title));
    }

    @Override
    protected void attachPresenter() {
        presenter = new IdentityInFamilyActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void onSetIdentityInFamily(boolean success) {
        // On failure nothing is shown and the user stays on the list to pick again.
        if (success) {
            PreAddPuddingActivity.launch(this);
            finish();
        }
    }
}
