/*
 * Request callback for answering a robot sharing invite from NewsListAct. Finishing always
 * dismisses the loading dialog. Success records the answer on the message as a status code that
 * depends on the mode and on whether the invite was accepted.
 */
package com.velrovo.ebocode.acty.news;

import com.velrovo.ebocode.acty.main.MainEvents;
import com.velrovo.ebocode.base.EboBaseActivity;

import app.task.RequestCallback;

public final class ShareRobotCallback extends RequestCallback {
    public final int mode;
    public final MessageBean message;
    public final boolean accepted;
    public final NewsListAct activity;

    public ShareRobotCallback(MessageBean messageBean, boolean z5, NewsListAct newsListAct, int mode) {
        this.mode = mode;
        this.message = messageBean;
        this.accepted = z5;
        this.activity = newsListAct;
    }

    @Override
    public final void finish() {
        int mode = this.mode;
        EboBaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.getLoadingDialog().dismiss();
                return;
            default:
                activity.getLoadingDialog().dismiss();
                return;
        }
    }

    @Override
    public final void succeed() {
        int mode = this.mode;
        MessageBean message = this.message;
        boolean accepted = this.accepted;
        switch (mode) {
            case 0:
                // Mode 0 stores 22 when accepted and 33 when not, and posts
                // MainEvents.postToggle(false) only on acceptance.
                message.setShare_robot_status(accepted ? 22 : 33);
                if (accepted) {
                    MainEvents.postToggle(false);
                }
                return;
            default:
                // Any other mode stores 2 when accepted and 3 when not, without posting an event.
                message.setShare_robot_status(accepted ? 2 : 3);
                return;
        }
    }

    /**
     * No mode does anything on failure.
     */
    @Override
    public final void fail() {
        switch (this.mode) {
            default:
                return;
        }
    }
}
