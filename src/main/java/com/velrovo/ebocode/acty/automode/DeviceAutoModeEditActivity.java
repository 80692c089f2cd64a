/*
 * Edits one auto-mode clock: its time, repeat days, duration, play mode with laser, and the on and
 * auto-shooting switches. The rows open child screens whose results come back through
 * onActivityResult under request codes 16 (repeat), 17 (duration), 18 (mode) and 20 (laser). Each
 * result updates a text row, sets its edited flag and passes an encoded short to
 * AutoModeEditPresenter. initData points the presenter at the two wheels and starts them at the
 * current time; for an existing clock it then overwrites the wheels, the rows and the presenter
 * values from the passed model. Clicks from every row go to one ClickRouter, while switch and
 * wheel changes go through numbered dispatchers.
 */
package com.velrovo.ebocode.acty.automode;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.other.ItemAutoClockModel;
import com.velrovo.ebocode.custom.view.SwitchButton;
import com.velrovo.ebocode.custom.wheel.view.WheelView;
import com.velrovo.ebocode.device.BaseDeviceActivity2;
import com.zenlero.ebo.intl.R;

import app.dispatch2.TaggedDispatcher;
import app.ui.click.ClickRouter;
import contract.AutoModeEditView;
import app.dispatch.ObjectDispatcher;
import presenter.AutoModeEditPresenter;
import app.util2.Logger2;
import wheel.WheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DeviceAutoModeEditActivity extends BaseDeviceActivity2<AutoModeEditPresenter> implements AutoModeEditView {

    public WheelView hourPicker;
    public WheelView minutePicker;
    public RelativeLayout modeLayout;
    public RelativeLayout laserLayout;
    public RelativeLayout shootingLayout;
    public TextView repeatText;
    public TextView durationText;
    public TextView modeText;
    public TextView laserText;
    public SwitchButton stateSwitch;
    public SwitchButton autoShootSwitch;
    public TextView deleteText;
    /**
     * Clock passed under "auto_clock_model"; it stays null when a new clock is being added.
     */
    public ItemAutoClockModel itemModel;
    /**
     * Day indices chosen on the repeat screen; each one is also a bit position in editedWdays and
     * an index into auto_mode_repeat_array.
     */
    public ArrayList<Integer> mRepeatRes;
    /**
     * Choice index 0 to 4 from the duration screen, not minutes; onActivityResult maps it to
     * durationMinutes.
     */
    public int editedDuration;

    /**
     * Minutes shown in the duration row; it starts at 1 and every assignment here keeps it at 1 or
     * more.
     */
    public int durationMinutes = 1;

    public int mSelectType = -1;
    /**
     * This flag and the next three are set only when the matching child screen returns a result.
     */
    public boolean wdaysEdited = false;
    public boolean durationEdited = false;
    public boolean playModeEdited = false;
    public boolean laserEdited = false;
    public boolean mShootingChange = false;
    /** Auto-shooting state of the opened clock, as the switch shows it. */
    public boolean autoShooting = false;

    /**
     * Repeat mask built in onActivityResult, with bit n set for day index n.
     */
    public int editedWdays = 0;
    /**
     * Index into auto_mode_mode_array; for an existing clock initData derives it as a value from 0
     * to 3 from the stored play mode.
     */
    public int editedPlayMode = 0;
    /**
     * Laser choice index; 1 adds 8 to the play mode sent to the presenter.
     */
    public int laserValue = 1;

    /**
     * Robot id of the opened clock, -1 for a new one (then delete sends nothing).
     */
    public int alarmId = -1;

    /**
     * One instance is shared by the back button, the Save text and every clickable row and switch
     * set up in initViews.
     */
    public final ClickRouter clickRouter = new ClickRouter(4, this);


    /**
     * The action bar ends up theme_blue, since that later call replaces the bg_main_view color set
     * first.
     */
    public final void setupTitleBar() {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        leftButton.setOnClickListener(clickRouter);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_edit));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.txt_save);
        rightText.setOnClickListener(clickRouter);
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
        rightText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device_auto_mode;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new AutoModeEditPresenter();
    }

    @Override
    public final void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // A child screen that returns without an Intent leaves every value unchanged.
        if (null == data) {
            return;
        }

        switch (req) {
            case 16: {
                // The mask restarts at zero so that days deselected on the repeat screen drop out.
                editedWdays = 0;
                String[] repeatValues = getResources().getStringArray(R.array.auto_mode_repeat_array);
                mRepeatRes = data.getIntegerArrayListExtra("auto_mode_repeat");
                // A missing extra counts as no days, which shows the never-repeat text and sends a
                // mask of 0.
                if (null == mRepeatRes) {
                    mRepeatRes = new ArrayList<>();
                }
                StringBuilder builder = new StringBuilder();
                if (null != mRepeatRes) {
                    for (int value : mRepeatRes) {
                        // Each value must be a valid index into auto_mode_repeat_array; days are
                        // shown space-separated in the order they were received.
                        builder.append(repeatValues[value]).append(" ");
                    }
                }
                repeatText.setText(builder);

                if (mRepeatRes.size() == 0) {   //never repeat
                    repeatText.setText(getString(R.string.txt_never_repeat));
                }

                wdaysEdited = true;
                // Each selected day sets its own bit in the repeat mask
                for (int i = 0; i < mRepeatRes.size(); i++) {
                    Logger2.log(3, tag, "选择的天数 = " + mRepeatRes.get(i));
                    // Example: days 1 and 3 give 2 + 8, a mask of 10.
                    editedWdays += 1 << (int) mRepeatRes.get(i);
                }

                presenter.setWdays((short) editedWdays);
                break;
            }
            case 17: {
                editedDuration = data.getIntExtra("auto_mode_duration", 0);
                // Choice index to minutes: 0 gives 1, 1 gives 3, 2 gives 5, 3 gives 10, 4 gives
                // 20, and anything else gives 1.
                durationMinutes = 0 == editedDuration ? 1 : 1 == editedDuration ? 3 : 2 == editedDuration ? 5 : 3 == editedDuration ? 10 : 4 == editedDuration ? 20 : 1;
                Logger2.log(3, tag, "选择的mDuration = " + durationMinutes);
                durationEdited = true;
                // The plural string is used only above one minute.
                if (durationMinutes > 1) {
                    String value_duration = getResources().getString(R.string.txt_auto_mode_minutes);
                    durationText.setText(String.format(value_duration, durationMinutes));
                } else {
                    String value_duration = getResources().getString(R.string.txt_auto_mode_minute);
                    durationText.setText(String.format(value_duration, durationMinutes));
                }
                // The presenter takes seconds, so choice 2 (5 minutes) sends 300 and the 20-minute
                // maximum sends 1200.
                presenter.setDurationSeconds((short) (durationMinutes * 60));
                break;
            }
            case 18: {
                playModeEdited = true;
                editedPlayMode = data.getIntExtra("auto_clock_model_result", 0);
                String[] modeStringRes = getResources().getStringArray(R.array.auto_mode_mode_array);
                // The returned index must be within auto_mode_mode_array.
                modeText.setText(modeStringRes[editedPlayMode]);
                // Laser index 1 adds 8 to the play mode value
                presenter.setPlayMode((short) (editedPlayMode + ((1 == laserValue) ? 8 : 0)));
                Logger2.log(3, tag, "setPlayMode1 mModeIndex = " + editedPlayMode);
                break;
            }
            case 20: {
                laserEdited = true;
                // The laser choice defaults to 1 when the extra is absent, which adds 8 to the
                // play mode.
                laserValue = data.getIntExtra("auto_clock_laser_result", 1);
                String[] laseStringRes = getResources().getStringArray(R.array.auto_mode_lase_array);
                laserText.setText(laseStringRes[laserValue]);
                // Same formula as the mode case, so a change to either one resends both; mode 2
                // with laser 1 sends 10, and with laser 0 sends 2.
                presenter.setPlayMode((short) (editedPlayMode + ((1 == laserValue) ? 8 : 0)));
                Logger2.log(3, tag, "setPlayMode2");
                break;
            }
        }
    }

    @Override
    public final void initViews() {
        setupTitleBar();

        // The pickers are only looked up here; their items and listeners are set in initData.
        hourPicker = (WheelView) findViewById(R.id.wheelHour);
        minutePicker = (WheelView) findViewById(R.id.wheelMin);

        final RelativeLayout rl_auto_repeat = (RelativeLayout) findViewById(R.id.rl_auto_repeat);
        rl_auto_repeat.setOnClickListener(clickRouter);

        final RelativeLayout rl_auto_duration = (RelativeLayout) findViewById(R.id.rl_auto_duration);
        rl_auto_duration.setOnClickListener(clickRouter);

        modeLayout = (RelativeLayout) findViewById(R.id.rl_auto_mode);
        modeLayout.setOnClickListener(clickRouter);

        laserLayout = (RelativeLayout) findViewById(R.id.rl_lase);
        laserLayout.setOnClickListener(clickRouter);

        shootingLayout = (RelativeLayout) findViewById(R.id.rl_auto_shooting);
        shootingLayout.setOnClickListener(clickRouter);

        repeatText = (TextView) findViewById(R.id.tex_repeat);
        durationText = (TextView) findViewById(R.id.tex_duration);
        modeText = (TextView) findViewById(R.id.tex_mode);
        laserText = (TextView) findViewById(R.id.tex_lase);

        stateSwitch = (SwitchButton) findViewById(R.id.btn_auto_enable_switch);
        stateSwitch.setOnClickListener(clickRouter);
        autoShootSwitch = (SwitchButton) findViewById(R.id.btn_auto_shooting_switch);
        autoShootSwitch.setOnClickListener(clickRouter);

        deleteText = (TextView) findViewById(R.id.tex_auto_mode_delete);
        deleteText.setOnClickListener(clickRouter);

        // Both switches also have the click router; these listeners report checked-state changes
        // through dispatcher codes 15 and 12.
        stateSwitch.setOnCheckedChangeListener(new ObjectDispatcher(15, this));
        autoShootSwitch.setOnCheckedChangeListener(new TaggedDispatcher(12, this));
    }

    /**
     * The wheels and the opened clock are set up here, once the presenter exists (it is made after
     * initViews).
     */
    @Override
    public final void initData() {
        // Wheels start at the current time
        Calendar calendar = new GregorianCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Logger2.log(3, (String) presenter.tag, "现在的小时 = " + hour + ",现在的分钟 = " + minute);
        // The presenter keeps the wheel references and receives their selections through the
        // listeners set below.
        presenter.hourWheel = hourPicker;
        hourPicker.setTextColorCenter(ContextCompat.getColor(presenter.getContext2(), R.color.theme_black));
        presenter.hourWheel.setGravity(Gravity.RIGHT);
        presenter.hourWheel.setCurrentItem(hour);
        presenter.minWheel = minutePicker;
        minutePicker.setTextColorCenter(ContextCompat.getColor(presenter.getContext2(), R.color.theme_black));
        presenter.minWheel.setGravity(Gravity.LEFT);
        presenter.minWheel.setCurrentItem(minute);

        // Labels are zero-padded from "00" to "23", so an item's position equals its hour and
        // setCurrentItem(hour) lands on the matching label.
        ArrayList hours = new ArrayList();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        WheelTextAdapter hourAdapter = new WheelTextAdapter(2);
        hourAdapter.items = hours;
        presenter.hourWheel.setAdapter(hourAdapter);
        presenter.hourWheel.setOnItemSelectedListener(new ObjectDispatcher(16, presenter));

        // Minutes are built the same way, "00" to "59", so each position equals its minute.
        ArrayList minutes = new ArrayList();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        WheelTextAdapter minuteAdapter = new WheelTextAdapter(2);
        minuteAdapter.items = minutes;
        presenter.minWheel.setAdapter(minuteAdapter);
        presenter.minWheel.setOnItemSelectedListener(new TaggedDispatcher(13, presenter));

        // The opened clock ("auto_clock_model", absent for a new one) fills the screen and the
        // presenter, so saving without changes keeps its values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getBoolean returns false for a missing key, so the delete row stays hidden
            // unless the caller asks for it.
            deleteText.setVisibility(extras.getBoolean("is_show_delete") ? View.VISIBLE : View.GONE);
            // One flag shows or hides the mode, laser and auto-shooting rows together.
            int modeUi = extras.getBoolean("is_show_mode_ui") ? View.VISIBLE : View.GONE;
            modeLayout.setVisibility(modeUi);
            laserLayout.setVisibility(modeUi);
            shootingLayout.setVisibility(modeUi);
            itemModel = extras.getParcelable("auto_clock_model");
        }
        if (itemModel != null) {
            alarmId = itemModel.getId();
            // These calls replace the current-time positions set above.
            hourPicker.setCurrentItem(itemModel.getHour());
            minutePicker.setCurrentItem(itemModel.getMinute());
            repeatText.setText(itemModel.getTextRepeat());
            modeText.setText(itemModel.getTextMode());
            laserText.setText(itemModel.getTextLaser());
            // Seconds become whole minutes with a floor of 1: 300 gives 5, 90 gives 1, and 30
            // gives 0, which is raised to 1.
            durationMinutes = Math.max(1, itemModel.getDuration() / 60);
            String durationFormat = getResources().getString(durationMinutes > 1 ? R.string.txt_auto_mode_minutes : R.string.txt_auto_mode_minute);
            durationText.setText(String.format(durationFormat, durationMinutes));
            // Only a status of 1 turns a switch on.
            stateSwitch.setChecked(itemModel.getSwitchStatus() == 1);
            autoShootSwitch.setChecked(itemModel.getAutoShootingStatus() == 1);
            // Mode row: 0 and 1 both give 3, only 0 gives 1, only 1 gives 2; laser is bit 3.
            ArrayList modes = parseModes((short) itemModel.getPlayMode());
            boolean hasSeq = modes.contains(0);
            boolean hasFav = modes.contains(1);
            // Example: a play mode of 9 parses to [3, 0], so editedPlayMode becomes 1 and
            // laserValue becomes 1.
            editedPlayMode = hasSeq && hasFav ? 3 : hasSeq ? 1 : hasFav ? 2 : 0;
            laserValue = modes.contains(3) ? 1 : 0;
            // The presenter gets the clock's raw stored values rather than values re-encoded from
            // editedPlayMode and laserValue.
            presenter.setWdays((short) itemModel.getWdays());
            presenter.setDurationSeconds((short) itemModel.getDuration());
            presenter.setPlayMode((short) itemModel.getPlayMode());
        }
    }

    /**
     * Closes the loading dialog shown while the clock is saved.
     */
    public final void beforeFinish() {
        sendEmptyUiMessage();
    }

    // Splits a bit mask into the indices of its set bits, highest first
    public final ArrayList parseModes(short n) {
        int value = n;
        ArrayList arrayList = new ArrayList();
        while (value != 0) {
            double v = value;
            // floor(log2(value)) is the top set bit, and subtracting its power leaves the lower
            // bits; 10 gives 3 with 2 left, then 1 with 0 left, so the result is [3, 1].
            int v1 = (int) (Math.log(v) / Math.log(2));
            value = (int) (v - Math.pow(2, v1));
            Object[] th = {"v = " + v1};
            Logger2.log(3, tag, th);
            arrayList.add(v1);
        }
        return arrayList;
    }

}
