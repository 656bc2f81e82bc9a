/*
 * Inflates the fixed calendar_tab2 layout without attaching it, and adds no behaviour of its own.
 */
package cn.alrano.m.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.alrano.m.R;

/**
 * 课表: the second page of the calendar screen.
 */
public class Tab2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendar_tab2, container, false);
    }
}
