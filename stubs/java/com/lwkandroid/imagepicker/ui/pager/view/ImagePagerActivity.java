/*
 * Stand-in for com.lwkandroid.imagepicker.ui.pager.view.ImagePagerActivity of the LWK ImagePicker
 * library (JitPack only, not served on Maven Central): pages through the grid's images full
 * screen, with a check box to pick the one shown. "Done" returns RESULT_OK (the grid then returns
 * the checked images); back returns RESULT_CANCELED.
 *
 * The project's decompiled check listener reaches this screen under short member names: c (the
 * images), d (index shown), f (the options), b (main-thread handler), j (the check box), n (its
 * listener), h() (selection changed); static i(...) opens it. Those are the names here.
 */
package com.lwkandroid.imagepicker.ui.pager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.base.activity.ImagePickerBaseActivity;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;
import com.lwkandroid.imagepicker.widget.ImagePickerActionBar;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends ImagePickerBaseActivity {
    /** Images handed over by i(...): too many for an Intent. */
    private static List<ImageBean> pendingImages = new ArrayList<>();

    public List<ImageBean> c;
    public int d;
    public ImagePickerOptions f;
    public final Handler b = new Handler(Looper.getMainLooper());
    public CheckBox j;
    public CompoundButton.OnCheckedChangeListener n;
    private ImagePickerActionBar actionBar;

    /** Opens the pager on images at position; the result comes back to activity under requestCode. */
    @SuppressWarnings("unchecked")
    public static void i(Activity activity, ArrayList images, int position, ImagePickerOptions options, int requestCode) {
        pendingImages = new ArrayList<ImageBean>(images);
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra(ImageDataActivity.EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = pendingImages;
        f = getIntent().getParcelableExtra(ImageDataActivity.EXTRA_OPTIONS);
        if (f == null) f = new ImagePickerOptions();
        d = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), c.size() - 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ImagePickerActionBar(this);
        actionBar.getBackView().setOnClickListener(new BackClick());
        actionBar.getDoneView().setVisibility(View.VISIBLE);
        actionBar.getDoneView().setOnClickListener(new DoneClick());
        root.addView(actionBar);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImagesAdapter());
        pager.addOnPageChangeListener(new PageChange());
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        j = new CheckBox(this);
        n = new CheckChange();
        root.addView(j);
        setContentView(root);
        pager.setCurrentItem(d, false);
        showPage(d);
    }

    /** The selection changed: updates the title and the done count. */
    public void h() {
        actionBar.setTitle((c.isEmpty() ? 0 : d + 1) + "/" + c.size());
        actionBar.getDoneView().setText(getString(android.R.string.ok) + " " + ImageDataActivity.selected.size() + "/" + f.getMaxNum());
    }

    void showPage(int position) {
        d = position;
        j.setOnCheckedChangeListener(null);
        j.setChecked(!c.isEmpty() && ImageDataActivity.selected.contains(c.get(d)));
        j.setOnCheckedChangeListener(n);
        h();
    }

    private final class CheckChange implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (c.isEmpty()) return;
            ImageBean bean = c.get(d);
            if (isChecked) {
                if (ImageDataActivity.selected.size() >= f.getMaxNum()) {
                    showShortToast(getString(R.string.warning_imagepicker_max_num, String.valueOf(f.getMaxNum())));
                    j.setOnCheckedChangeListener(null);
                    j.setChecked(false);
                    j.setOnCheckedChangeListener(n);
                    return;
                }
                if (!ImageDataActivity.selected.contains(bean)) ImageDataActivity.selected.add(bean);
            } else {
                ImageDataActivity.selected.remove(bean);
            }
            h();
        }
    }

    private final class PageChange extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }
    }

    private final class BackClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private final class DoneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private final class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return c.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(c.get(position).getImagePath())
                    .placeholder(R.drawable.glide_default_picture).error(R.drawable.glide_default_picture).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
