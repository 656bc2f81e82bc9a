/*
 * Declares a RecyclerView adapter with view-type values HEADER 0 and TALK 1; getItemCount reports
 * two items regardless of any data.
 */
package cn.alrano.m.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PlayerAdapter extends RecyclerView.Adapter{



    private int HEADER=0;
    private int TALK=1;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i==HEADER){

        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    
    
}
