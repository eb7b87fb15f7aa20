/*
 * Lists call log entries with name, number and time, and gives each row two actions. The call icon
 * opens the dialer with the number filled in, and a tap on the row opens CallerLocatorActivity for
 * that number. The context for both actions comes from the parent in onCreateViewHolder, which
 * RecyclerView runs before a new holder is bound.
 */
package com.calrevex.locator.callerlocation.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.CallerLocatorActivity;
import com.calrevex.locator.callerlocation.model.CallLog_Info;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.ViewHolder> {
    /**
     * Set from the parent on each holder creation and used by the click listeners to start
     * activities.
     */
    Context context;

    List<CallLog_Info> callLogInfoList;

    public CallLogAdapter(List<CallLog_Info> callLogInfoList) {
        this.callLogInfoList = callLogInfoList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_calllog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CallLog_Info callLog_info = callLogInfoList.get(position);
        holder.nameTextView.setText(callLog_info.getName());
        holder.phoneNumber.setText(callLog_info.getPhoneNumber());
        holder.time.setText(callLog_info.getDateTime());

        // Listeners are set again on every bind, so a recycled row acts on the entry it now shows,
        // not the one it showed before.
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL with a tel URI opens the dialer with the number entered but does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.fromParts("tel", callLog_info.getPhoneNumber(), null));
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CallerLocatorActivity.class);
                // The "CallLogs" extra tells CallerLocatorActivity which list the number came
                // from.
                intent.putExtra("activityType", "CallLogs");
                intent.putExtra("phoneNumber", callLog_info.getPhoneNumber());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return callLogInfoList.size();
    }

    /**
     * Replaces the list reference and redraws every row; the adapter keeps the list it is given,
     * not a copy.
     */
    public void getUpdatedCallLogList(ArrayList<CallLog_Info> callLogInfoList) {
        this.callLogInfoList = callLogInfoList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView, phoneNumber, time;
        public ImageView call;

        public ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.tv_name);
            phoneNumber = view.findViewById(R.id.tv_phno);
            time = view.findViewById(R.id.tvTime);
            call = view.findViewById(R.id.ivCall);
        }
    }
}
