/*
 * Runs one of several kinds of background work, chosen by taskType in run(), with payload holding
 * the object that work needs. Type 0 runs a factory-made Runnable with lowered priority, 1 listens
 * for device broadcasts over UDP, 2 runs a Runnable and logs what it throws, and 3 records audio
 * into a VideoEncoder. Any other value, such as 4 from the HashMap constructor, sends an HTTP
 * request built from a map. Each branch casts payload, so the constructor used must match
 * taskType.
 */
package app.threading;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.velrovo.ebocode.acty.add.Add4QrCodectivity;
import com.velrovo.ebocode.acty.add.DeviceConnector;
import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;


import app.util2.Logger2;
import app.util2.ThreadUtils;


import video.VideoEncoder;

public final class WorkerThread extends Thread {
    public int taskType;
    public final Object payload;

    public WorkerThread(int taskType, Object payload) {
        super();
        this.taskType = taskType;
        this.payload = payload;
    }

    public WorkerThread(HashMap hashMap) {
        super();
        this.taskType = 4;
        this.payload = hashMap;
    }

    /**
     * super(runnable, name) stores the Runnable that super.run() executes in branches 0 and 2;
     * payload keeps the factory so branch 0 can read its daemon flag.
     */
    public WorkerThread(ThreadFactory factory, Runnable runnable, String name, int taskType) {
        super(runnable, name);
        this.taskType = taskType;
        this.payload = factory;
    }

    public WorkerThread(VideoEncoder encoder) {
        this(3, encoder);
    }

    @Override
    public final void run() {
        switch (taskType) {
            // The priority set next is a positive value, below the default of 0, so this work
            // yields CPU to normal-priority threads.
            case 0:
                // Thread created by NamedThreadFactory
                android.os.Process.setThreadPriority(9);
                // Only a daemon factory's threads get this policy; with penaltyDeath, any network
                // access on this thread ends the process.
                if (((NamedThreadFactory) payload).daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                // Throwables from the task are caught so the thread ends quietly; they are logged
                // only when the tag is loggable at ERROR.
                try {
                    super.run();
                } catch (Throwable e) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                return;
            case 1: {
                // Listens for UDP broadcasts from the device and reacts to its answer
                DeviceConnector connector = (DeviceConnector) payload;
                try {
                    // The socket is kept on the connector so the branches below can close it; if
                    // port 9989 is taken, the constructor throws and the listener ends through the
                    // catch.
                    connector.udpSocket = new DatagramSocket(9989);
                    DatagramSocket socket = connector.udpSocket;
                    socket.setBroadcast(true);
                    Logger2.log(4, (String) connector.tag,
                            " \u5f00\u59cb\u76d1\u542cUDP\u4fe1\u606f2 running = " + connector.running);
                    // receive() blocks, so clearing running from elsewhere takes effect only after
                    // the next datagram arrives or the socket is closed, which throws into the
                    // catch.
                    while (connector.running) {
                        Logger2.log(4, (String) connector.tag, " \u5f00\u59cb\u76d1\u542cUDP\u4fe1\u606f3-1");
                        byte[] buffer = new byte[1024];
                        Logger2.log(4, (String) connector.tag, " \u5f00\u59cb\u76d1\u542cUDP\u4fe1\u606f3-2");
                        // Datagrams longer than 1024 bytes are cut to the buffer size, and text
                        // matching neither phrase below is ignored.
                        DatagramPacket packet = new DatagramPacket(buffer, 1024);
                        Logger2.log(4, (String) connector.tag, " \u5f00\u59cb\u76d1\u542cUDP\u4fe1\u606f3-3");
                        connector.udpSocket.receive(packet);
                        Logger2.log(4, (String) connector.tag, " \u5f00\u59cb\u76d1\u542cUDP\u4fe1\u606f3-4");
                        Log.i((String) connector.tag, "socket getAddress:" + packet.getAddress());
                        Log.i((String) connector.tag, "socket getPort:" + packet.getPort());
                        byte[] data = packet.getData();
                        int length = packet.getLength();
                        String received = new String(data, 0, length, java.nio.charset.StandardCharsets.UTF_8);
                        Log.e((String) connector.tag, "socket receive: " + received);
                        String address = packet.getAddress().toString();
                        String ip = address.replace("/", "");
                        // The callback is scheduled 1000 ms ahead, the lock is released if held,
                        // and the socket is closed before startTcpConnection runs; continue then
                        // finds running false and leaves the loop.
                        if (received.contains("I am ebo, please link me")) {
                            ThreadUtils.executeWithDelay(connector.networkCallback, 1000L, TimeUnit.MILLISECONDS);
                            if (connector.multicastLock != null) {
                                connector.multicastLock.release();
                            }
                            connector.running = false;
                            connector.udpSocket.close();
                            connector.startTcpConnection(ip);
                            continue;
                        }
                        // A refusal stops listening the same way but opens no connection; a
                        // message is posted only when the view and its uiHandler both exist, and
                        // the view must be an Add4QrCodectivity or the cast throws into the catch.
                        if (received.contains("I am ebo, do not link me")) {
                            if (connector.multicastLock != null) {
                                connector.multicastLock.release();
                            }
                            connector.running = false;
                            connector.udpSocket.close();
                            if (connector.view() != null) {
                                Object listener = connector.view();
                                String content = connector.context()
                                        .getString(R.string.txt_use_bind_qr_code_to_change_wifi_alert);
                                BaseActivity activity = (Add4QrCodectivity) listener;
                                Handler handler = activity.uiHandler;
                                if (handler != null) {
                                    Message message = handler.obtainMessage();
                                    message.what = 105;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content", content);
                                    message.setData(bundle);
                                    activity.uiHandler.sendMessage(message);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure ends the listener after logging; running is left as it was.
                    e.printStackTrace();
                    Log.i((String) connector.tag, "run: udp\u5f02\u5e38---" + e.getMessage());
                }
                return;
            }
            // Works like branch 0 without the priority and policy setup, and here the throwable is
            // always logged.
            case 2:
                try {
                    super.run();
                } catch (Throwable e) {
                    Log.e("ThreadUtils", "Request threw uncaught throwable", e);
                }
                return;
            case 3: {
                // Records PCM audio and hands it to the encoder with presentation times
                VideoEncoder encoder = (VideoEncoder) payload;
                try {
                    int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    // Uses 30720 bytes unless the minimum is larger, then rounds the minimum up to
                    // whole KiB and doubles it: a minimum of 40000 gives (39 + 1) × 1024 × 2 =
                    // 81920.
                    int bufferSize = 30720 < minBufferSize ? (minBufferSize / 1024 + 1) * 1024 * 2 : 30720;
                    AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    // A record that failed to initialize cannot record, so it is released at once
                    // and the thread returns without touching the encoder.
                    if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                        record.release();
                        record = null;
                    }
                    if (record == null) {
                        Log.e("TAG", "failed to initialize AudioRecord");
                        return;
                    }
                    try {
                        if (encoder.running) {
                            ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
                            record.startRecording();
                            try {
                                while (encoder.running) {
                                    ((Buffer) buffer).clear();
                                    // Reads at most 1024 bytes, the buffer's capacity; zero or
                                    // negative results are skipped and the loop reads again.
                                    int read = record.read(buffer, 1024);
                                    // Setting position to read and then flipping leaves position 0
                                    // and limit read, so the encoder sees exactly the bytes just
                                    // captured.
                                    if (read > 0) {
                                        ((Buffer) buffer).position(read);
                                        ((Buffer) buffer).flip();
                                        long presentationTimeUs = System.nanoTime() / 1000L;
                                        long previousTimeUs = encoder.lastPresentationUs;
                                        // never go back behind the last output time
                                        if (presentationTimeUs < previousTimeUs) {
                                            // Adding the gap makes the time equal the last one:
                                            // now 5000 µs and last 5200 µs gives 5200, so times
                                            // never decrease.
                                            presentationTimeUs += previousTimeUs - presentationTimeUs;
                                        }
                                        encoder.writeAudioSample(buffer, read, presentationTimeUs);
                                    }
                                }
                            } finally {
                                record.stop();
                            }
                        }
                    } finally {
                        record.release();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "AudioThread#run", e);
                }
                return;
            }
            default: {
                // Pings the ads URL with the given query parameters
                Map<String, String> params = (Map<String, String>) payload;
                // Each map entry is appended as an encoded query parameter after the fixed ones,
                // in the map's iteration order.
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps")
                        .buildUpon();
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                String url = builder.build().toString();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // getResponseCode() sends the request and waits for the reply; codes
                        // outside 200 to 299 are logged but not retried.
                        int responseCode = connection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            // 65 = 35 characters of the first text + 19 of the second + up to 11
                            // for an int; the capacity only presizes the builder.
                            int capacity = String.valueOf(url).length() + 65;
                            Log.w("HttpUrlPinger",
                                    new StringBuilder(capacity).append("Received non-success response code ")
                                    .append(responseCode).append(" from pinging URL: ").append(url).toString());
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    // IndexOutOfBoundsException is a RuntimeException, so it has to be caught
                    // before the multi-catch below for this order to compile.
                    String message = e.getMessage();
                    int capacity = String.valueOf(url).length() + 32 + String.valueOf(message).length();
                    Log.w("HttpUrlPinger",
                            new StringBuilder(capacity).append("Error while parsing ping URL: ").append(url)
                            .append(". ").append(message).toString(), e);
                } catch (IOException | RuntimeException e) {
                    String message = e.getMessage();
                    // 27 = 25 characters of the message text + 2 for the period and space.
                    int capacity = String.valueOf(url).length() + 27 + String.valueOf(message).length();
                    Log.w("HttpUrlPinger",
                            new StringBuilder(capacity).append("Error while pinging URL: ").append(url).append(". ")
                            .append(message).toString(), e);
                }
                return;
            }
        }
    }
}
