/*
 * Shows language entries, stored as Contact_Info objects, as two-line rows using the contact row
 * layout. The constructor keeps the caller's list and filters it in place, so the caller's own
 * list loses the same entries. Rows then show each remaining entry's name and its second value as
 * given.
 */
package com.calrevex.locator.callerlocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.model.Contact_Info;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    Context context;

    List<Contact_Info> languageInfoList;

    public LanguageAdapter(List<Contact_Info> languageInfoList) {
        // The stored list is the caller's own object, so the removal below also shrinks the
        // caller's list. The comparison ignores case, so a name "English" paired with "english" is
        // removed too.
        this.languageInfoList = languageInfoList;
        // An entry whose name equals its second line is dropped here, before the list is shown,
        // so the count never changes while rows are bound.
        languageInfoList.removeIf(contact -> contact.getName().equalsIgnoreCase(contact.getPhoneNumber()));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lv_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the already filtered list, so position 0 is the first entry that
        // survived the removal in the constructor.
        Contact_Info contact = languageInfoList.get(position);
        holder.nameTextView.setText(contact.getName());
        holder.phoneNumber.setText(contact.getPhoneNumber());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return languageInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView, phoneNumber;

        public ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.tv_name);
            phoneNumber = view.findViewById(R.id.tv_details);
        }
    }
}
