/*
 * Feeds a RecyclerView with one row per CityEntity, showing each city's name. onCreateViewHolder
 * inflates a row_list_city row and CityHolder caches its name view, then onBindViewHolder fills
 * that view from the list entry at the given position.
 */
package com.zalrirex.alireza.khatoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrirex.alireza.khatoon.database.entities.CityEntity;

import ir.rasef.appteach.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {
    /**
     * Held by reference, not copied. The caller must keep it non-null and call the adapter's
     * notify methods after changing it, or the row count and contents fall out of step.
     */
    private List<CityEntity> cityEntityList;
    /**
     * Scratch fields overwritten on every bind and inflate; they keep only the most recent values
     * and are never read back here.
     */
    private CityEntity cityEntity;
    private View itemView;

    public CityAdapter(List<CityEntity> cityEntityList) {
        this.cityEntityList = cityEntityList;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_city, parent, false);
        return new CityHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        cityEntity = cityEntityList.get(position);
        holder.tvName.setText(cityEntity.getName());
    }

    @Override
    public int getItemCount() {
        return cityEntityList.size();
    }

    public class CityHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public CityHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.rlCity_tvName);
        }
    }
}
