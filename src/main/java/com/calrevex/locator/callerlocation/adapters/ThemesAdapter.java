/*
 * Shows one row per asset file name in themeInfoList and turns a tap into a saved background
 * choice followed by opening VideoActivity. Rows are drawn from themeInfoList, but the saved name
 * comes from the fixed themeList at the same position, so the two lists are expected to line up
 * index for index. From Android O onward the decoded drawable is shown directly; older releases
 * flatten it to a bitmap and rescale it through the two static helpers. Non-premium users see an
 * interstitial first, and its completion callback does the same save and launch as the premium
 * path.
 */
package com.calrevex.locator.callerlocation.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.activities.VideoActivity;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.Placements;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {
    /**
     * Used to open assets and, in the tap handler, cast to Activity, so it must be an Activity for
     * taps to work.
     */
    Context context;
    /**
     * Asset file names, one per row; its size alone sets the item count.
     */
    ArrayList<String> themeInfoList;

    /**
     * Background names saved on tap, indexed by adapter position; with 25 entries, only positions
     * 0 to 24 have a name here.
     */
    ArrayList<String> themeList = new ArrayList<>(Arrays.asList(
            "main_theme_20.webp",
            "main_theme_19.webp",
            "main_theme_23.webp",
            "main_theme_24.webp",
            "main_theme_22.webp",
            "main_theme_17.webp",
            "main_theme_1.webp",
            "main_theme_2.webp",
            "main_theme_3.webp",
            "main_theme_4.webp",
            "main_theme_5.webp",
            "main_theme_6.webp",
            "main_theme_7.webp",
            "main_theme_8.webp",
            "main_theme_9.webp",
            "main_theme_10.webp",
            "main_theme_11.webp",
            "main_theme_12.webp",
            "main_theme_13.webp",
            "main_theme_14.webp",
            "main_theme_15.webp",
            "main_theme_16.webp",
            "main_theme_18.webp",
            "main_theme_21.webp",
            "main_theme_25.webp"
    ));

    public ThemesAdapter(Context context, ArrayList<String> themeInfoList) {
        super();
        this.context = context;
        this.themeInfoList = themeInfoList;
    }

    @NotNull
    @Override
    public ThemesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        return new ThemesAdapter.ViewHolder(v);
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is painted at its intrinsic
     * size onto a new ARGB_8888 bitmap, which needs a positive intrinsic width and height.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas, or draw() paints into whatever bounds the drawable
            // already had.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public static Bitmap drawableToScaledBitmap(Drawable drawable, int scaleWidth, int scaleHeight) {
        if (drawable == null) {
            return null;
        } else {
            Bitmap bitmap = drawableToBitmap(drawable);
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
        }
    }

    public void onBindViewHolder(@NotNull ThemesAdapter.ViewHolder holder, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Drawable myDrawable = null;
            // The asset is chosen by the holder's current absolute position, and
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream stream = this.context.getAssets().open(this.themeInfoList.get(holder.getAbsoluteAdapterPosition()))) {
                myDrawable = Drawable.createFromStream(stream, null);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }

            // Also runs after a failure, and then sets null, which clears any image a recycled
            // holder still showed.
            holder.background.setImageDrawable(myDrawable);
        } else {
            try (InputStream stream = this.context.getAssets().open(this.themeInfoList.get(holder.getAbsoluteAdapterPosition()))) {
                Drawable drawable = Drawable.createFromStream(stream, null);
                Bitmap bitmap = drawableToBitmap(drawable);
                // Width is the height times 400 over the width: a 1080 by 1920 bitmap gives 1920 *
                // 400 / 1080 = 711.1, truncated to 711, so it is scaled to 711 by 1500. A failed
                // decode leaves bitmap null, and the resulting NullPointerException is caught
                // below as a RuntimeException.
                int scaledWidth = (int) (bitmap.getHeight() * (400.0 / bitmap.getWidth()));
                // Conversion starts again from the drawable, so the bitmap above only supplies the
                // size.
                bitmap = drawableToScaledBitmap(drawable, scaledWidth, 1500);
                holder.background.setImageBitmap(bitmap);
            } catch (RuntimeException | IOException e) {
                // Unlike the branch above, a failure here leaves the view showing whatever it had
                // before.
                Log.d("exception", e.toString());
            }
        }

        // The position is read when the tap happens, not when the row was bound, so it follows
        // later moves in the list.
        holder.itemView.setOnClickListener(v -> {
            Activity activity = (Activity) this.context;
            if (!AppPreferences.isPremium()) {
                // Save and launch wait for the ad step; the callback returns null because the
                // Kotlin function type needs a return value.
                InterstitialAdHandler.Companion.showInterstitialAd(activity, Placements.ad_id_main_interstitial_admob, () -> {
                    AppPreferences.setBackground(this.themeList.get(holder.getAdapterPosition()));
                    Intent intent = new Intent(this.context, VideoActivity.class);
                    this.context.startActivity(intent);
                    return null;
                });
            } else {
                AppPreferences.setBackground(this.themeList.get(holder.getAdapterPosition()));
                Intent intent = new Intent(this.context, VideoActivity.class);
                this.context.startActivity(intent);
            }

        });
    }

    public int getItemCount() {
        return this.themeInfoList.size();
    }

    /**
     * Finds the image view once per holder, so binding a row does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;


        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.ivBackground);
        }

    }
}
