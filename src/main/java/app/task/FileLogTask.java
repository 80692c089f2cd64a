package app.task;

import android.text.TextUtils;
import android.util.Log;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpCookie;

// Mode 0 reports a missing monitored cookie; any other mode appends content to the file at path.
public final class FileLogTask implements Runnable {
    public final String content;
    public final String path;
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (CoroutineUtils.cookieMonitor == null) {
                    return;
                }
                try {
                    // A report is made only when a monitored name is set, the request host matches
                    // the stored domain, and the sent cookie header is non-empty but lacks
                    // "name=". Here path is parsed as a URL, not as a file.
                    if (!TextUtils.isEmpty((String) CoroutineUtils.cookieMonitor.cookieName) && HttpCookie.domainMatches((String) CoroutineUtils.cookieMonitor.domain, HttpUrl.parse(path).host()) && !TextUtils.isEmpty(content) && !content.contains((String) CoroutineUtils.cookieMonitor.cookieName + "=")) {
                        CookieMonitorStat stat = new CookieMonitorStat(path);
                        stat.cookieName = (String) CoroutineUtils.cookieMonitor.cookieName;
                        stat.cookieText = (String) CoroutineUtils.cookieMonitor.cookieText;
                        stat.setCookie = (String) CoroutineUtils.cookieMonitor.setCookie;
                        stat.missType = 1;
                        AppMonitor.getInstance().commitStat(stat);
                    }
                } catch (Exception e) {
                    ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
                }
                break;
            default:
                BufferedWriter writer = null;
                try {
                    // The true flag opens the file in append mode, so each run adds content at the
                    // end with no newline of its own.
                    writer = new BufferedWriter(new FileWriter(path, true));
                    writer.write(content);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Log.e("ALog", "log to " + path + " failed!");
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The path means a URL in mode 0 and a file path in every other mode.
     */
    public FileLogTask(String path, String content, int mode) {
        this.mode = mode;
        this.path = path;
        this.content = content;
    }
}
