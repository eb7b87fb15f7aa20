/*
 * Binds a list of drawable resource ids to image cells and turns a tap on a cell into a saved
 * background choice followed by a move to VideoActivity. Each bind picks a loading path by
 * platform level: a direct resource set from API 29 onward, or a decode through
 * getBitmapFromDrawableRes and a resize through scaleBitmap below it. A tap tells the optional
 * listener first, then stores the choice in AppPreferences, then sends non-premium users through
 * an interstitial before VideoActivity.
 */
package com.calrevex.locator.callerlocation.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.CallThemeActivity;
import com.calrevex.locator.callerlocation.activities.VideoActivity;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.Placements;

import java.io.InputStream;
import java.util.ArrayList;

public class CallThemeAdapter extends RecyclerView.Adapter<CallThemeAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Integer> themeList;
    /**
     * May be null; the click handler checks it first and still saves the choice and navigates
     * without it.
     */
    private final OnThemeClickListener onThemeClickListener;

    public interface OnThemeClickListener {
        void onThemeClick(int themeResId);
    }

    public CallThemeAdapter(Context context, ArrayList<Integer> themeList, OnThemeClickListener listener) {
        this.context = context;
        this.themeList = themeList;
        this.onThemeClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int themeResId = themeList.get(position);

        // API level 29 and above load the resource directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            holder.ivTheme.setImageResource(themeResId);
        } else {
            // Older versions decode and scale the bitmap manually
            Bitmap bitmap = getBitmapFromDrawableRes(themeResId);
            if (bitmap != null) {
                // Width derived from the aspect ratio against 400, height fixed at 1500
                int targetWidth = (int) (bitmap.getHeight() * (400.0 / bitmap.getWidth()));
                bitmap = scaleBitmap(bitmap, targetWidth, 1500);
                holder.ivTheme.setImageBitmap(bitmap);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            if (onThemeClickListener != null) {
                onThemeClickListener.onThemeClick(themeResId);
            }
            // Saves the resource's entry name with a .webp suffix, so an entry named theme_3 is
            // stored as theme_3.webp, before the ad or navigation starts.
            AppPreferences.setBackground(context.getResources().getResourceEntryName(themeResId) + ".webp");

            if (!AppPreferences.isPremium()) {
                // The cast requires this adapter to have been built with a CallThemeActivity as
                // its context; VideoActivity starts from the ad handler's completion callback,
                // which returns null as its result.
                InterstitialAdHandler.Companion.showInterstitialAd((CallThemeActivity) context, Placements.ad_id_main_interstitial_admob, () -> {
                    Intent intent = new Intent(context, VideoActivity.class);
                    context.startActivity(intent);
                    return null;
                });
            } else {
                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    // Use this method for resources
    private Bitmap getBitmapFromDrawableRes(int resId) {
        // Reads the resource's raw bytes and decodes them; try-with-resources closes the stream,
        // and any exception is logged and turned into null, which onBindViewHolder treats as
        // nothing to show.
        try (InputStream is = context.getResources().openRawResource(resId)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Log.e("CallThemeAdapter", "Error loading bitmap from drawable resource", e);
            return null;
        }
    }

    // Helper method to scale bitmap
    private Bitmap scaleBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTheme;
        public ViewHolder(View itemView) {
            super(itemView);
            ivTheme = itemView.findViewById(R.id.ivBackground);
        }
    }
}
