/*
 * Shows contacts as rows with an initial-letter badge, a name and a number. Tapping a row opens
 * CallerLocatorActivity for that contact's number, with "Contacts" as the activity type. The
 * context for that launch comes from the parent when a holder is created, and setContacts swaps
 * the whole list and redraws.
 */
package com.calrevex.locator.callerlocation.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.CallerLocatorActivity;
import com.calrevex.locator.callerlocation.model.Contact_Info;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {
    private Context context;
    private ArrayList<Contact_Info> contacts;

    public ContactsAdapter(ArrayList<Contact_Info> contacts) {
        this.contacts = contacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lv_layout, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact_Info contact = contacts.get(position);
        holder.nameTextView.setText(contact.getName());
        holder.phoneNumber.setText(contact.getPhoneNumber());

        // The badge is the first character of the name: "Anna" gives "A". A name must have at
        // least one character, or substring throws.
        String name = contact.getName().substring(0, 1);
        holder.ivPhoto.setText(name);

        // Set again on each bind, so a recycled row opens the contact it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CallerLocatorActivity.class);
            intent.putExtra("activityType", "Contacts");
            intent.putExtra("phoneNumber", contact.getPhoneNumber());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView ivPhoto, nameTextView, phoneNumber;

        ContactViewHolder(View itemView) {
            super(itemView);
            // Holds the initial letter as text, since this field is a TextView.
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            nameTextView = itemView.findViewById(R.id.tv_name);
            phoneNumber = itemView.findViewById(R.id.tv_details);
        }
    }

    /**
     * Keeps the given list object itself and refreshes every row.
     */
    public void setContacts(ArrayList<Contact_Info> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }
}
