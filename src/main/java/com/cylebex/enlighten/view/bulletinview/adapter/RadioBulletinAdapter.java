package com.cylebex.enlighten.view.bulletinview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cylebex.enlighten.bean.ParentsClassRadioAlbumBean;
import com.cylebex.enlighten.databinding.ItemBulletinRadioBinding;

import java.util.List;

/**
 * One row per radio album, showing its name.
 */
public class RadioBulletinAdapter extends BulletinAdapter<ParentsClassRadioAlbumBean> {

    public RadioBulletinAdapter(Context context, List<ParentsClassRadioAlbumBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position) {
        ItemBulletinRadioBinding binding = ItemBulletinRadioBinding.inflate(LayoutInflater.from(mContext));
        binding.tvContent.setText(mData.get(position).getName());
        return binding.getRoot();
    }
}
