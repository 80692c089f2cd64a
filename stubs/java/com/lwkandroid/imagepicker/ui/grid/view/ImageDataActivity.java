/*
 * Stand-in for com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity of the LWK ImagePicker
 * library (JitPack only, not served on Maven Central): the picker's grid of the device's images
 * (MediaStore), with an optional camera tile. A single pick returns at once (through the crop
 * screen when the options ask for a crop); a multi pick returns the checked images on "done".
 * The result is RESULT_OK with the parcelable list RESULT_IMAGES ("ImageBeans").
 *
 * The project's decompiled picker pieces reach this screen under short member names: d (the
 * options), b (main-thread handler), k (the grid adapter, its images in k.b), k(total) (selection
 * count changed), m(bean) (single image picked), n() (open the camera). Those are the names here.
 */
package com.lwkandroid.imagepicker.ui.grid.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.base.activity.ImagePickerBaseActivity;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.crop.ImageCropActivity;
import com.lwkandroid.imagepicker.ui.pager.view.ImagePagerActivity;
import com.lwkandroid.imagepicker.widget.ImagePickerActionBar;

import java.util.ArrayList;
import java.util.List;

import imagepicker.PickerMode;

public class ImageDataActivity extends ImagePickerBaseActivity {
    /** Intent extra with the ImagePickerOptions. */
    public static final String EXTRA_OPTIONS = "options";
    /** Result extra: ArrayList<ImageBean> of the picked images. */
    public static final String RESULT_IMAGES = "ImageBeans";
    static final int REQUEST_CAMERA = 112;
    static final int REQUEST_PAGER = 115;

    /** Images checked in this pick (shared with the pager screen). */
    public static final ArrayList<ImageBean> selected = new ArrayList<>();

    public ImagePickerOptions d;
    public final Handler b = new Handler(Looper.getMainLooper());
    public GridAdapter k;
    private ImagePickerActionBar actionBar;
    private Uri cameraUri;

    /** Opens the picker; the result comes back to activity under requestCode. */
    public static void start(Activity activity, ImagePickerOptions options, int requestCode) {
        Intent intent = new Intent(activity, ImageDataActivity.class);
        intent.putExtra(EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = getIntent().getParcelableExtra(EXTRA_OPTIONS);
        if (d == null) d = new ImagePickerOptions();
        selected.clear();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ImagePickerActionBar(this);
        actionBar.getBackView().setOnClickListener(v -> finish());
        actionBar.getDoneView().setText(android.R.string.ok);
        actionBar.getDoneView().setOnClickListener(new DoneClick());
        actionBar.getDoneView().setVisibility(d.getType() == PickerMode.MULTI ? View.VISIBLE : View.GONE);
        root.addView(actionBar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        k = new GridAdapter(this);
        grid.setAdapter(k);
        grid.setOnItemClickListener(new GridItemClick());
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        k(0);
        new Thread(new ScanImages(), "ImagePickerScan").start();
    }

    /** The number of checked images changed: shows it in the title. */
    public void k(int total) {
        actionBar.setTitle(d.getType() == PickerMode.MULTI ? total + "/" + d.getMaxNum() : "");
    }

    /** A single image was picked: returns it. */
    public void m(ImageBean bean) {
        ArrayList<ImageBean> list = new ArrayList<>();
        list.add(bean);
        finishWith(list);
    }

    /** Opens the camera; the photo is added as a new MediaStore image. */
    public void n() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        if (cameraUri == null || intent.resolveActivity(getPackageManager()) == null) {
            showShortToast("No camera available");
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void finishWith(ArrayList<ImageBean> images) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT_IMAGES, images);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Checks or unchecks bean; false if the maximum is reached. */
    boolean toggle(ImageBean bean) {
        if (selected.contains(bean)) {
            selected.remove(bean);
        } else if (selected.size() >= d.getMaxNum()) {
            showShortToast(getString(R.string.warning_imagepicker_max_num, String.valueOf(d.getMaxNum())));
            return false;
        } else {
            selected.add(bean);
        }
        k.notifyDataSetChanged();
        k(selected.size());
        return true;
    }

    void onPicked(ImageBean bean) {
        if (d.getType() == PickerMode.MULTI) {
            toggle(bean);
        } else if (d.isNeedCrop()) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            intent.putExtra("originPath", bean.getImagePath());
            intent.putExtra("options", d);
            startActivityForResult(intent, ImageCropActivity.i);
        } else {
            m(bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && cameraUri != null) {
                ImageBean bean = query(this, cameraUri);
                if (bean != null) {
                    k.b.add(d.isNeedCamera() ? 1 : 0, bean);
                    k.notifyDataSetChanged();
                    onPicked(bean);
                }
            } else if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            cameraUri = null;
        } else if (requestCode == ImageCropActivity.i) {
            if (resultCode == RESULT_OK && data != null) {
                ImageBean bean = new ImageBean();
                bean.setImagePath(data.getStringExtra(ImageCropActivity.RESULT_PATH));
                bean.setLastModified(System.currentTimeMillis());
                m(bean);
            }
        } else if (requestCode == REQUEST_PAGER) {
            if (resultCode == RESULT_OK) {
                finishWith(new ArrayList<>(selected));
            } else {
                k.notifyDataSetChanged();
                k(selected.size());
            }
        }
    }

    /** All images of the device, newest first. */
    static List<ImageBean> scan(Context context) {
        List<ImageBean> images = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(read(cursor));
            }
        } catch (RuntimeException e) {
            // No permission or no media provider: an empty grid.
        }
        return images;
    }

    static ImageBean query(Context context, Uri uri) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? read(cursor) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static ImageBean read(Cursor cursor) {
        ImageBean bean = new ImageBean();
        bean.setImageId(cursor.getString(0));
        bean.setImagePath(cursor.getString(1));
        bean.setLastModified(cursor.getLong(2) * 1000L);
        bean.setWidth(cursor.getInt(3));
        bean.setHeight(cursor.getInt(4));
        bean.setFolderId(cursor.getString(5));
        return bean;
    }

    private final class ScanImages implements Runnable {
        @Override
        public void run() {
            final List<ImageBean> images = scan(ImageDataActivity.this);
            b.post(new ShowImages(images));
        }
    }

    private final class ShowImages implements Runnable {
        private final List<ImageBean> images;

        ShowImages(List<ImageBean> images) {
            this.images = images;
        }

        @Override
        public void run() {
            k.b.clear();
            if (d.isNeedCamera()) k.b.add(null);
            k.b.addAll(images);
            k.notifyDataSetChanged();
        }
    }

    private final class DoneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finishWith(new ArrayList<>(selected));
        }
    }

    private final class GridItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImageBean bean = k.b.get(position);
            if (bean == null) {
                n();
            } else if (d.getType() == PickerMode.MULTI) {
                ArrayList<ImageBean> images = new ArrayList<>(k.b);
                int pagerPosition = position;
                if (d.isNeedCamera()) {
                    images.remove(0);
                    pagerPosition--;
                }
                ImagePagerActivity.i(ImageDataActivity.this, images, pagerPosition, d, REQUEST_PAGER);
            } else {
                onPicked(bean);
            }
        }
    }

    /** A tap on a cell's picture: the same as the grid's item click. */
    private final class CellClick implements View.OnClickListener {
        private final int position;

        CellClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            new GridItemClick().onItemClick(null, v, position, position);
        }
    }

    private final class CheckClick implements View.OnClickListener {
        private final ImageBean bean;

        CheckClick(ImageBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (!toggle(bean)) ((CheckBox) v).setChecked(false);
        }
    }

    /** The grid: the images in b (a null first entry is the camera tile). */
    public final class GridAdapter extends BaseAdapter {
        public final List<ImageBean> b = new ArrayList<>();
        private final int cellSize;

        GridAdapter(Context context) {
            cellSize = context.getResources().getDisplayMetrics().widthPixels / 3;
        }

        @Override
        public int getCount() {
            return b.size();
        }

        @Override
        public Object getItem(int position) {
            return b.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, cellSize));
            ImageView image = new ImageView(parent.getContext());
            image.setId(R.id.img_imagepicker_grid_content);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // a tap on the cell is the grid's item click (the start command reaches cells by id and index)
            cell.setOnClickListener(v -> ((AdapterView<?>) parent).performItemClick(v, position, position));
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageBean bean = b.get(position);
            // the cells carry the library's ids; a tap on the picture (or the camera tile) picks it
            image.setOnClickListener(new CellClick(position));
            if (bean == null) {
                cell.setId(R.id.fl_image_data_camera);
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                return cell;
            }
            image.setId(R.id.img_imagepicker_grid_content);
            Glide.with(parent.getContext()).load(bean.getImagePath())
                    .placeholder(R.drawable.glide_default_picture).error(R.drawable.glide_default_picture).into(image);
            if (d.getType() == PickerMode.MULTI) {
                CheckBox check = new CheckBox(parent.getContext());
                check.setId(R.id.ck_imagepicker_grid_content);
                check.setChecked(selected.contains(bean));
                check.setOnClickListener(new CheckClick(bean));
                cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
            }
            return cell;
        }
    }
}
