/*
 * Base activity whose presenter is always a `MediaInitTask` bound to the activity, so subclasses
 * only supply layout, views and data.
 */
package com.velrovo.ebocode.base;

import com.velrovo.ebocode.acty.add.MediaInitTask;

public abstract class BaseSimpleActivity extends BaseActivity<ContextRefHolder> {
    public BaseSimpleActivity() {
        super();
    }

    @Override
    public final ContextRefHolder createPresenter() {
        MediaInitTask mediaInitTask = new MediaInitTask(this);
        return mediaInitTask;
    }
}
