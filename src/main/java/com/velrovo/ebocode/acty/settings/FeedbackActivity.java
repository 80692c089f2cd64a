/*
 * Runs the feedback screen: an action bar whose back button and right-hand text share one
 * ClickRouter, and a four-column grid of images backed by FeedbackImageAdapter. Tapping the
 * adapter's last cell starts the image picker with request code 111. The result comes back to
 * onActivityResult, which merges the picked images into selectedImages, skipping duplicate paths,
 * and hands that list to the adapter. A result for request code 2 is passed on as this activity's
 * own result before the screen closes. BaseActivity drives the setup through getLayoutId,
 * createPresenter, initViews and initData.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.BasePresenter;
import com.zenlero.ebo.intl.R;
import com.lwkandroid.imagepicker.data.ImageBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ClickRouter;
import presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> {

    /**
     * Images picked so far, accumulated across picker results. It stays null until the first
     * non-empty result and is then shared with the adapter as both its items and its images list.
     */
    public ArrayList selectedImages;
    public RecyclerView recyclerView;
    public FeedbackImageAdapter imageAdapter;
    public static final int DEFAULT_POSITION = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This one instance serves both leftButton and rightText, which are wired to it in initViews.
     */
    public final ClickRouter clickListener = new ClickRouter(17, this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initViews() {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_feedback));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.txt_send_code));
        rightText.setOnClickListener(clickListener);
        rightText.setTextColor(ContextCompat.getColor(this, R.color.orange));
    }

    @Override
    public final BasePresenter createPresenter() {
        return new FeedbackPresenter(3);
    }

    @Override
    public final void initData() {
        EditText editText = findViewById(R.id.editFeedback);

        recyclerView = findViewById(R.id.recyclerView);
        // Four spans per row; SpacesItemDecoration reads this span count to decide which items
        // belong to the first row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList images = new ArrayList<>();
        // The adapter starts with an empty list; onActivityResult later swaps in selectedImages.
        imageAdapter = new FeedbackImageAdapter(this, this, images);
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        // Each cell is a fifth of the screen width, so a screen 1080 px wide gives cells 216 px
        // high.
        imageAdapter.itemHeight = widthPixels / 5;
        recyclerView.setAdapter(imageAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code that FeedbackImageAdapter.pickImage passes to the picker.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {// 多选图片
            Bundle bundle = data.getExtras();
            // The picker returns its selection under the "ImageBeans" key.
            List<ImageBean> list = bundle.getParcelableArrayList("ImageBeans");
            Log.i("ImagePickerDemo", "选择的图片：" + list.toString());
            if (list.size() > 0) {
                if (selectedImages == null) {
                    selectedImages = new ArrayList<>();
                }
                // An incoming image is added only if no held image has an equal path, so picking
                // the same photo in two rounds keeps one copy; each incoming image is compared
                // against the whole list.
                for (ImageBean item : list) {
                    boolean isRepeat = false;
                    for (ImageBean item1 : (List<ImageBean>) selectedImages) {
                        if (item1.getImagePath().equals(item.getImagePath())) {
                            isRepeat = true;
                            break;
                        }
                    }
                    if (!isRepeat) {
                        selectedImages.add(item);
                    }
                }
                // items and images both point at the same selectedImages list, so later merges
                // show up in both after the next notify.
                imageAdapter.items = selectedImages;
                imageAdapter.notifyDataSetChanged();
                imageAdapter.images = selectedImages;
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 forwards the returned extras unchanged as this activity's result and
            // then closes the screen.
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Spaces the grid cells evenly, adding a top gap only to the first row so gaps are not doubled
     * between rows.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;

        public SpacesItemDecoration() {
            // Spacing is 10 raw pixels, applied without any density conversion.
            this.spacing = 10;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // Every item gets 10 px left, right and bottom. Only the items of the first row also
            // get top space.
            if (parent.getChildLayoutPosition(view) < ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }

}
