/*
 * Inflates the me layout and opens SettingActivity when its settings button is tapped; the
 * fragment itself serves as the click listener.
 */
package com.js.uangcash.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.ui.activity.SettingActivity;

/**
 * The "me" page: the way to the settings.
 */
public final class MeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        view.findViewById(R.id.btn_setting).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }
}
