// Stand-in for the AutoImageSlider library view com.gallarex.autoimageslider.AutoImageSlider: a
// ViewPager of drawable slides that advances by itself every few seconds while attached (pausing
// while touched) and reports page changes, touches and taps to an ItemsListener.
package com.gallarex.autoimageslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gallarex.autoimageslider.Enums.ImageActionTypes;
import com.gallarex.autoimageslider.Enums.ImageScaleType;
import com.gallarex.autoimageslider.Interfaces.ItemsListener;
import com.gallarex.autoimageslider.Models.ImageSlidesModel;

import java.util.ArrayList;
import java.util.List;

public class AutoImageSlider extends RelativeLayout {

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageSlidesModel> slides = new ArrayList<>();
    private ImageScaleType scaleType = ImageScaleType.CENTER_CROP;
    private ItemsListener listener;
    private final long interval = 3000;
    private boolean touched;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = slides.size();
            if (count > 1 && !touched) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoImageSlider(@NonNull Context context) {
        this(context, null);
    }

    public AutoImageSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoImageSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new SlidesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onItemChanged(position);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(@NonNull ArrayList<ImageSlidesModel> imageList, @NonNull ImageScaleType scaleType) {
        slides.clear();
        slides.addAll(imageList);
        this.scaleType = scaleType;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    /** Slides fade and shrink slightly as they move out. */
    public void setDefaultAnimation() {
        pager.setPageTransformer(false, (page, position) -> {
            float amount = Math.min(1f, Math.abs(position));
            page.setAlpha(1f - amount * 0.5f);
            page.setScaleX(1f - amount * 0.15f);
            page.setScaleY(1f - amount * 0.15f);
        });
    }

    public void onItemClickListener(@Nullable ItemsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private final class SlidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageSlidesModel slide = slides.get(position);
            ImageView image = new ImageView(container.getContext());
            ImageScaleType type = slide.getImageScaleType() != null ? slide.getImageScaleType() : scaleType;
            image.setScaleType(type.scaleType);
            image.setImageResource(slide.getImgPath());
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClicked(position);
                }
            });
            image.setOnTouchListener((v, event) -> {
                ImageActionTypes action;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touched = true;
                        action = ImageActionTypes.DOWN;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        action = ImageActionTypes.MOVE;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touched = false;
                        action = ImageActionTypes.UP;
                        break;
                    default:
                        return false;
                }
                if (listener != null) {
                    listener.onTouched(action, position);
                }
                return false;
            });
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
