/*
 * Runs the live camera screen: video, a joystick, and buttons for the laser, lens movement, talk,
 * listen, record, photo and settings, all routed through one click listener to a
 * LiveViewPresenter. Device commands are built as MavlinkCommand packets aimed at target system
 * 254, component 1; they are encoded and handed to the presenter's sendCommand together with a
 * per-button id. The presenter holds the state the buttons toggle (speaking, listening, recording,
 * filePath, uid) and calls back into the view methods here, each of which posts its UI change with
 * runOnUiThread. initView is where the presenter receives the video view.
 */
package com.velrovo.ebocode.acty.liveview;

import lib.mavlink.MavlinkPacket;
import lib.mavlink.messages.MavlinkCommand;
import lib.shared.support.utils.AppUtils;
import lib.client.mvp.presenter.live.LiveViewPresenter;
import lib.client.mvp.presenter.live.PhotoTask;
import lib.client.mvp.presenter.live.RecordTask;
import lib.client.mvp.base.BasePresenter;
import lib.client.mvp.widget.dialog.ConfirmDialog;
import lib.client.mvp.view.LiveViewView;
import lib.client.mvp.util.TaskExecutor;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.other.AboutDevicectivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.view.RockerView;
import com.zenlero.ebo.intl.R;

public class LiveViewActivity extends BaseActivity implements LiveViewView {

    public ImageView chargingImage;
    public ImageButton exitButton;
    public ImageButton speakButton,recordButton,settingButton,photoButton,soundButton;
    public ImageButton laserButton,roundButton,upButton,downButton;
    public TextView recordText,logText;
    public LinearLayout recordLayout;
    public VideoTextureView videoView;
    public RockerView rockerView;
    /**
     * Time in milliseconds of the last joystick event. LimitTimer reads and overwrites it on every
     * call, including calls it rejects.
     */
    public long lastJoystickTime;
    /**
     * The last laser state passed to updateLaserState. The laser button reads it to choose a
     * command: 0 sends 40113 and 1 sends 40114.
     */
    public short laserState;

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LogUtils.I(tag,"点击了");
            // checkClick runs after the log, so rejected clicks are logged too.
            if (!checkClick(v)) {
                return;
            }
            int i = v.getId();
            // btn1 to btn4 send device commands through the presenter; the other buttons toggle
            // presenter state or start activities.
            switch (i){
                case R.id.btn1:
                    LogUtils.I(tag,"激光帽子被点击了");
                    LiveViewPresenter laserPresenter= (LiveViewPresenter) presenter;
                    // The command is chosen from the state last reported through updateLaserState,
                    // not from a local toggle. With laserState 0 the enable command is sent, and
                    // the button changes only when updateLaserState later reports state 1.
                    short value1=laserState;
                    LogUtils.I(laserPresenter.tag,"  clickLaser---");
                    MavlinkCommand cmd1 = new MavlinkCommand();
                    if (value1 == 0) {
                        LogUtils.I(laserPresenter.tag,"激光帽子enable");
                        cmd1.command = 40113;
                    } else if (1 == value1) {
                        LogUtils.I(laserPresenter.tag,"激光帽子disable");
                        cmd1.command = 40114;
                    }
                    // Every command targets system 254, component 1. The laser packet keeps the
                    // sysid and compid that pack produced, while the other three buttons overwrite
                    // them with 254 and 0.
                    cmd1.target_component = 1;
                    cmd1.target_system= 254;
                    MavlinkPacket pack1 = cmd1.pack();
                    // The first sendCommand argument differs per button (1002 to 1005) and travels
                    // alongside the encoded bytes.
                    laserPresenter.sendCommand(1002, pack1.encodePacket());
                    break;
                case R.id.btn2:
                    LiveViewPresenter bracketPresenter= (LiveViewPresenter) presenter;
                    LogUtils.I(bracketPresenter.tag,"  clickRound---");
                    MavlinkCommand cmd2=new MavlinkCommand();
                    cmd2.command = 40115;
                    cmd2.target_component = 1;
                    cmd2.target_system= 254;
                    MavlinkPacket pack2 = cmd2.pack();
                    // The header fields are set after pack() but before encodePacket(), so they
                    // are in place when the bytes are encoded.
                    pack2.sysid = 254;
                    pack2.compid = 0;
                    bracketPresenter.sendCommand(1003, pack2.encodePacket());
                    break;
                case R.id.btn3:
                    LiveViewPresenter bracketPresenter1= (LiveViewPresenter) presenter;
                    LogUtils.I(bracketPresenter1.tag,"  clickUp---");
                    MavlinkCommand cmd3=new MavlinkCommand();
                    cmd3.command = 40116;
                    cmd3.target_component = 1;
                    cmd3.target_system= 254;
                    MavlinkPacket pack3 = cmd3.pack();
                    pack3.sysid = 254;
                    pack3.compid = 0;
                    bracketPresenter1.sendCommand(1004, pack3.encodePacket());
                    break;
                case R.id.btn4:
                    LiveViewPresenter bracketPresenter2= (LiveViewPresenter) presenter;
                    LogUtils.I(bracketPresenter2.tag,"  clickDown---");
                    MavlinkCommand cmd4=new MavlinkCommand();
                    cmd4.command = 40117;
                    cmd4.target_component = 1;
                    cmd4.target_system= 254;
                    MavlinkPacket pack4 = cmd4.pack();
                    pack4.sysid = 254;
                    pack4.compid = 0;
                    bracketPresenter2.sendCommand(1005, pack4.encodePacket());
                    break;
                case R.id.btnExit:
                    //返回
                    finish();
                    break;
                // If checkPermissions for RECORD_AUDIO returns false, the click ends here with
                // speaking unchanged.
                case R.id.btnSpeak:

                    //讲话
                    if(!checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO})){
                        return;
                    }
                    LiveViewPresenter speakPresenter = (LiveViewPresenter) presenter;
                    // The steps run in a different order: stopping clears the flag before
                    // stopSpeak, while starting calls startSpeak before setting the flag. Both
                    // paths then refresh the icon from the updated flag.
                    if (speakPresenter.speaking) {
                        speakPresenter.speaking = false;
                        speakPresenter.mediaManager.audio.stopSpeak(0);
                        speakPresenter.getView().setSpeakIcon(speakPresenter.speaking);

                    } else {
                        speakPresenter.mediaManager.audio.startSpeak(0);
                        speakPresenter.speaking = true;
                        speakPresenter.getView().setSpeakIcon(speakPresenter.speaking);
                    }
                    LogUtils.I(speakPresenter.tag,"ThreadSendAudio--  SpeakState---mIsSpeaking:"+speakPresenter.speaking);
                    break;
                case R.id.btnRecord:

                    //录像
                    if(!checkPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                        return;
                    }
                    LiveViewPresenter recordPresenter= (LiveViewPresenter) presenter;
                    // While recording, a tap stops it directly; otherwise a RecordTask is run
                    // through TaskExecutor, with 0 as the second argument.
                    if (recordPresenter.recording) {
                        recordPresenter.stopRecord();
                    }else{
                        TaskExecutor.execute(new RecordTask(recordPresenter), 0);

                    }
                    break;
                case R.id.btnSeting:

                    //设置
                    Intent intentSetting = new Intent(LiveViewActivity.this,LiveSettingActivity.class);
                    // The presenter's uid is passed under the key "uid". Request code 4 is not
                    // checked in onActivityResult.
                    intentSetting.putExtra("uid",((LiveViewPresenter) presenter).uid);
                    startActivityForResult(intentSetting, 4);
                    break;
                case R.id.btnShots:

                    //拍照
                    if(!checkPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                        return;
                    }
                    LiveViewPresenter photoPresenter= (LiveViewPresenter) presenter;
                    // The photo path is created before the videoView check, so filePath changes
                    // even when no PhotoTask runs.
                    photoPresenter.filePath = AppUtils.createFilePath(photoPresenter.uid, 2);
                    if (photoPresenter.videoView!=null) {
                        LogUtils.I(photoPresenter.tag,"  cliackPhoto-----mImgFilePath:"+photoPresenter.filePath);
                        TaskExecutor.execute(new PhotoTask(photoPresenter), 0);
                    }
                    break;
                case R.id.btnSound:

                    //音频
                    LiveViewPresenter soundPresenter= (LiveViewPresenter) presenter;
                    // Stopping resets the icon at once, but starting only sets waitingCallback.
                    // The icon is not changed here and is left to a later setSoundIcon call.
                    if (soundPresenter.listening) {
                        soundPresenter.mediaManager.audio.stopListening(0);
                        soundPresenter.listening = false;
                        soundPresenter.getView().setSoundIcon(soundPresenter.listening);

                    }else{
                        soundPresenter.listening=true;
                        soundPresenter.mediaManager.audio.startListening(0, true);
                        soundPresenter.waitingCallback = true;
                    }
                    LogUtils.I(soundPresenter.tag,"  clickSound-----mIsListening:"+soundPresenter.listening);
                    LogUtils.I(soundPresenter.tag,"  clickSound-----waitingCallback:"+soundPresenter.waitingCallback);
                    break;
            }

        }};

    /**
     * Feeds joystick output to the presenter's move, passing x and y exactly as RockerView reports
     * them.
     */
    public RockerView.RockerListener rockerListener = new RockerView.RockerListener() {
        @Override
        public void onPositionChanged(float x, float y) {
            // Joystick positions arriving 10 ms or less after the previous event are dropped
            // before they reach the presenter.
            if(!LimitTimer(10)){
                return;
            }
            BasePresenter basePresenter=presenter;
            // The local copy is checked, so a null presenter skips the move.
            if (basePresenter != null) {
                ((LiveViewPresenter) basePresenter).move(x,y);
            }
        }

        @Override
        public void onDirectionChanged(RockerView.Direction direction) {
            // Direction changes are only logged; movement goes through onPositionChanged.
            if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                LogUtils.I("","摇动方向 : 右");
            }
            LogUtils.I("","摇动方向 : "+direction);

        }
    };

    // True when more than the given milliseconds have passed since the previous call
    private boolean LimitTimer(int time){
        // Example with time 10 and lastJoystickTime starting at 0: calls at 100, 115, 120 and 132
        // ms return true (100), true (15), false (5) and true (12). The timestamp moves on every
        // call.
        long current=System.currentTimeMillis();
        boolean ret=current-lastJoystickTime>time;
        lastJoystickTime=current;
        return ret;

    }

    @Override
    public void setChargingImage(final Drawable drawable) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                chargingImage.setImageDrawable(drawable);

            }

        });
    }

    @Override
    public void showLog(final boolean show,final String text) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Hiding uses GONE, so logText takes no layout space, and its old text stays in
                // place.
                if(show){
                    logText.setVisibility(View.VISIBLE);
                    logText.setText(text);

                }else{
                    logText.setVisibility(View.GONE);

                }

            }

        });
    }

    @Override
    public void showRecordText(final boolean show,final String text) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The text is updated only when showing; hiding leaves the previous text in
                // recordText.
                if(show){
                    recordLayout.setVisibility(View.VISIBLE);
                    recordText.setText(text);

                }else{
                    recordLayout.setVisibility(View.GONE);

                }

            }

        });
    }

    @Override
    public void setSpeakIcon(final boolean speaking) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The speak click calls this with the presenter's new speaking flag, choosing the
                // highlighted or the plain icon.
                if(speaking){
                    speakButton.setImageDrawable(ContextCompat.getDrawable(LiveViewActivity.this,R.mipmap.icon_speak_h));

                }else{
                    speakButton.setImageDrawable(ContextCompat.getDrawable(LiveViewActivity.this,R.mipmap.icon_speak));

                }
            }

        });
    }

    @Override
    public void showUpgradeDialog(){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final ConfirmDialog dialog = new ConfirmDialog(LiveViewActivity.this,true);
                dialog.setTitle(getString(R.string.live_upgrade_rbo_title));
                dialog.setContent(getString(R.string.live_upgrade_rbo_content));
                dialog.setCancelText(getString(R.string.cancel));
                dialog.setConfirmText(getString(R.string.live_upgrade_rbo_go));
                // Confirm stores the presenter's uid under "Ebo_uid" and then opens
                // AboutDevicectivity with request code 5. Cancel does nothing here.
                dialog.setBtnOnListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        String UID = ((LiveViewPresenter) presenter).uid;
                        AppUtils.saveString(LiveViewActivity.this,"Ebo_uid",UID);
                        LogUtils.I(tag,"需要传递的UID = "+UID);
                        Intent intent = new Intent(LiveViewActivity.this,AboutDevicectivity.class);
                        startActivityForResult(intent, 5);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();

            }

        });
    }

    @Override
    public int getLayoutId() {
        // As in the settings screen, these flags let the layout extend into the screen area
        // normally taken by system decorations.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        return R.layout.activity_liveview;
    }

    /**
     * Hide title
     */
    @Override
    public void setupToolbar() {
        toolbarLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new LiveViewPresenter();
    }

    @Override
    public void initView(){
        // The fullscreen attributes are written back first, and then FLAG_KEEP_SCREEN_ON keeps the
        // display awake while this window is visible.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        chargingImage=(ImageView)findViewById(R.id.imageViewCharging);
        exitButton=(ImageButton)findViewById(R.id.btnExit);
        speakButton=(ImageButton)findViewById(R.id.btnSpeak);
        recordButton=(ImageButton)findViewById(R.id.btnRecord);
        settingButton=(ImageButton)findViewById(R.id.btnSeting);
        photoButton=(ImageButton)findViewById(R.id.btnShots);
        soundButton=(ImageButton)findViewById(R.id.btnSound);
        recordText=(TextView)findViewById(R.id.textRecord);
        logText=(TextView)findViewById(R.id.textLog);
        recordLayout=(LinearLayout)findViewById(R.id.layoutRecord);

        //激光帽子
        laserButton=(ImageButton)findViewById(R.id.btn1);
        //云台镜头旋转
        roundButton=(ImageButton)findViewById(R.id.btn2);
        //云台镜头上仰
        upButton=(ImageButton)findViewById(R.id.btn3);
        //云台镜头下俯
        downButton=(ImageButton)findViewById(R.id.btn4);
        laserButton.setOnClickListener(clickListener);
        roundButton.setOnClickListener(clickListener);
        upButton.setOnClickListener(clickListener);
        downButton.setOnClickListener(clickListener);
        exitButton.setOnClickListener(clickListener);
        speakButton.setOnClickListener(clickListener);
        recordButton.setOnClickListener(clickListener);
        settingButton.setOnClickListener(clickListener);
        photoButton.setOnClickListener(clickListener);
        soundButton.setOnClickListener(clickListener);

        videoView = (VideoTextureView)findViewById(R.id.videoView);
        rockerView = (RockerView)this.findViewById(R.id.rockerView);
        // The rocker reports positions through rockerListener, whose onPositionChanged is
        // throttled by LimitTimer.
        rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_MOVE);
        rockerView.directionMode = RockerView.DirectionMode.DIRECTION_8;
        // The presenter receives the video view right after the rocker is wired. The photo button
        // checks the presenter's videoView and skips the task while it is null.
        rockerView.listener = rockerListener;
        ((LiveViewPresenter)presenter).videoView = videoView;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Results from settings (4) and the about screen (5) go only to the superclass; nothing
        // here reacts to them.
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void updateLaserState(final short enable, final short state) {
        // laserState is written on the calling thread before the UI post, so a laser click right
        // after this sees the new state even if the icon has not yet changed.
        laserState=state;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // enable 0 hides the button with INVISIBLE, so it keeps its space. enable 1 shows
                // it and picks the plain image for state 0 or the highlighted one for state 1. Any
                // other value leaves the button as it was.
                if(enable==0) {
                    laserButton.setVisibility(View.INVISIBLE);//隐藏

                }else if(1==enable){//工作状态呈现
                    laserButton.setVisibility(View.VISIBLE);
                    if (state == 0) {
                        laserButton.setImageResource(R.mipmap.icon_group_6);
                    } else if (1 == state) {
                        laserButton.setImageResource(R.mipmap.icon_group_6_h);
                    }
                }
            }
        });

    }

    @Override
    public void setSoundIcon(final boolean listening) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(listening){
                    soundButton.setImageDrawable(ContextCompat.getDrawable(LiveViewActivity.this,R.mipmap.icon_sound_h));

                }else{
                    soundButton.setImageDrawable(ContextCompat.getDrawable(LiveViewActivity.this,R.drawable.btn_click_sound));

                }
            }

        });

    }
}
