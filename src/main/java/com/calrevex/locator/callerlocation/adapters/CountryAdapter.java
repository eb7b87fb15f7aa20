/*
 * Displays a list of CommonItem entries as rows showing a city name and an area code, both read
 * from each item's CountryInfo. getUpdatedList replaces the backing list and redraws every row.
 */
package com.calrevex.locator.callerlocation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.model.CountryInfo;
import com.calrevex.locator.callerlocation.utils.CommonItem;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {


    private List<CommonItem> commonItemList;

    public CountryAdapter(List<CommonItem> commonItemList) {
        this.commonItemList = commonItemList;
    }


    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        // Each item must carry a CountryInfo. The city name goes in the first text view and the
        // area code in the second.
        CountryInfo countryInfo = commonItemList.get(position).getCountryInfo();
        holder.nameTextView.setText(countryInfo.getCityName());
        holder.codeTextView.setText(countryInfo.getAreaCode());

    }

    @Override
    public int getItemCount() {
        return commonItemList.size();
    }


    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView, codeTextView;

        public CountryViewHolder(View view) {
            super(view);

            nameTextView = view.findViewById(R.id.tv_name);
            codeTextView = view.findViewById(R.id.tv_code);
        }
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws all rows, so later changes to
     * that list appear after the next refresh.
     */
    public void getUpdatedList(List<CommonItem> commonItemList) {
        this.commonItemList = commonItemList;
        notifyDataSetChanged();
    }

}
