/*
 * Keeps a message TextView added to an Activity's content view, hidden at first. A Handler and a
 * kind-0 TaskRunnable go with it, and running that task hides the message again.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlero.enabotandroidvideoeditor.R;

public final class ToastView {

    public final Handler handler;
    public final TaskRunnable hideTask;

    // 显示消息的TextView
    public final TextView messageView;

    public ToastView(Context context) {
        // The no-argument Handler binds to the Looper of the constructing thread, so this must be
        // built on a thread that has one, such as the UI thread.
        this.handler = new Handler();
        this.hideTask = new TaskRunnable(0, this);

        // The context must be an Activity; any other Context fails this cast.
        Activity activity = (Activity) context;
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // 将自定义布局添加到内容视图
        View toastLayout = activity.getLayoutInflater().inflate(R.layout.layout_toast, contentView);
        // 获取自定义视图中的TextView
        this.messageView = toastLayout.findViewById(R.id.mbMessage);
        this.messageView.setVisibility(View.GONE);
    }

}
