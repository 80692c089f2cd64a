/*
 * Interprets MAVLink FTP replies and drives a file session whose state lives in static FtpSession
 * fields. handlePacket turns a packet's short payload into bytes and parses a header. It branches
 * on NAK or ACK, then on the opcode of the request being answered. Replies feed directory entries
 * to MediaFilesHelper, start and continue resumable downloads into FtpSession.dataFile, report
 * delete and MD5 outcomes, and reset the session on errors. opState decides which replies are
 * acted on. pendingTask is the item whose bytes are written, and resultCode keeps the session id
 * from the open reply. onPrepared starts the first listing once the connection reports success.
 */
package com.velrovo.ebocode.device.files.viewModel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.device.files.obj.FileState;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper;
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import app.util2.Logger2;
import app.mavlink.MavlinkFtpPacket;
import app.mavlink.MavlinkFtpRequestHeader;
import app.media3.MediaFilesHelper;
import mavlink.messages.FtpPacket;

public final class FtpMessageHandler {
    public final FtpConnection connection;
    public final MedialFilesViewModel viewModel;

    public FtpMessageHandler(FtpConnection connection, MedialFilesViewModel viewModel) {
        this.connection = connection;
        this.viewModel = viewModel;
    }

    public static void handlePacket(FtpPacket packet) {
        short[] shortData = packet.payload;
        // Each short is narrowed to its low 8 bits, and at most 251 values are copied. A shorter
        // payload leaves the remaining bytes zero.
        byte[] byteData = new byte[251];
        int i = 0;
        int length = Math.min(shortData.length, byteData.length);
        while (i < length) {
            int v = shortData[i];
            byteData[i] = (byte) v;
            i++;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteData);
        FtpRequest mavlinkFtpRequest = new FtpRequest(byteArrayInputStream);

        MavlinkFtpRequestHeader header = mavlinkFtpRequest.d;
        int opcode = header.opcode;
        Logger2.log(3, "FTPHandleManager",
                "receiveMessage" + opcode + "  " + header.seqNumber + ' ' + header.reqOpcode + ' ' + header.size);

        if (opcode == 129) {
            // NAK response: the first data byte is the error code
            byte[] data = mavlinkFtpRequest.e;
            // Masking with 255 reads the byte as unsigned, giving 0 to 255.
            int reqOpcode = data[0] & 255;
            Log.e("FTPHandleManager", "receive NAK response errorCode = " + reqOpcode);
            // Branches on the opcode of the refused request, not on the NAK's own opcode.
            switch (header.reqOpcode) {
                case 3:
                case 133:
                    // For a listing, only error codes 1, 6 and 10 close the list through
                    // onFileListFinish. Any other code returns with no further action.
                    if (!(reqOpcode == 1 || reqOpcode == 6 || reqOpcode == 10)) {
                        return;
                    }
                    Logger2.log(3, "FTPHandleManager", "receiveMessage: 获取文件列表完成:" + reqOpcode);
                    FtpSession.onFileListFinish();
                    break;

                case 4:
                case 5:
                case 16:
                    // Code 10 shows the toast only when a pending task exists and its available
                    // value is false.
                    if (reqOpcode == 10) {
                        MediaItemWrapper mediaItemWrapper = FtpSession.pendingTask;
                        boolean cls = false;
                        if (mediaItemWrapper != null)
                            cls = !mediaItemWrapper.isAvailable();
                        if (cls) {
                            ToastUtils.showToast(R.string.txt_file_does_not_exist);
                        }
                    }
                    // Any error on these requests resets the session and closes the download file,
                    // whatever the code. A close failure is only printed.
                    FtpSession.sendResetCommand();
                    try {
                        RandomAccessFile randomAccessFile = FtpSession.dataFile;
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Logger2.log(3, "FTPHandleManager", "kCmdBurstReadFile kErrEOF " + reqOpcode);
                    break;

                case 8:
                    // A refused delete reports false, and a refused MD5 request reports a null
                    // hash with false.
                    FtpSession.onFinishDelete(false);
                    break;

                case 15:
                    FtpSession.handleFilesMd5(null, false);
                    break;

                default:
                    Logger2.log(3, "FTPHandleManager", "kRspNak kErrEOF " + reqOpcode);
                    break;
            }
        } else if (opcode == 128) {
            // ACK response, handled by the opcode of the request it answers
            MediaItemWrapper mediaItemWrapper;
            // Clamps the header's size to the payload array so later reads stay in bounds. For
            // example, size 300 with a 200-byte array gives 200, and a negative size or null array
            // gives 0.
            int size = boundedSize(header.size, mavlinkFtpRequest.e);
            switch (header.reqOpcode) {
                case 2:
                    // Reset before branching, so unless the MD5 step below sets 5, the session is
                    // idle afterwards.
                    int lastOpState = FtpSession.opState;
                    FtpSession.opState = 0;

                    // A previous state of 2 with a pending task moves to state 5 and asks for that
                    // file's MD5. A previous state of 4 instead completes the pending callback.
                    if (lastOpState == 2) {
                        mediaItemWrapper = FtpSession.pendingTask;
                        if (mediaItemWrapper != null) {
                            FtpSession.opState = 5;
                            String filePath = mediaItemWrapper.mediaItemInfo.getAbsolutePath();

                            // Request the MD5 of the file at filePath
                            FtpRequest request = new FtpRequest();
                            MavlinkFtpPacket requestPacket = new MavlinkFtpPacket();
                            request.c = requestPacket;
                            requestPacket.session = 0;
                            requestPacket.opcode = 15;
                            requestPacket.offset = 0;
                            byte[] pathBytes = filePath.getBytes(Charsets.UTF_8);
                            Logger2.log(6, "FTPHandleManager", "getSingleFileMD5: ".concat(filePath));
                            int pathLength = pathBytes.length;
                            // The UTF-8 path is copied into the request payload from index 0, and
                            // its byte length is stored as size, cast to a byte.
                            System.arraycopy(pathBytes, 0, request.e, 0, pathLength);
                            request.c.size = (byte) pathLength;
                            FtpSession.sendPacket(request);
                        }
                    } else {
                        if (lastOpState == 4) {
                            ResultCallback callback = FtpSession.pendingCallback;
                            // The callback is cleared before it runs, so a later reply finds none
                            // and cannot run it twice.
                            FtpSession.pendingCallback = null;

                            if (callback != null) {
                                callback.onResult(0);
                            }
                        }
                    }
                    break;

                case 3:
                case 133:
                    Logger2.log(6, "FTPHandleManager", "listAckResponse: " + FtpSession.opState);

                    // Entries are read only while opState is 1; replies in any other state are
                    // ignored.
                    if (FtpSession.opState == 1) {
                        byte[] list = mavlinkFtpRequest.e;
                        // Only the clamped size bytes are decoded, so padding after them is not
                        // part of the listing.
                        String str = new String(list, 0, size, StandardCharsets.UTF_8);
                        if (!TextUtils.isEmpty(str)) {
                            int idx = 0;

                            // Entries are separated by NUL characters
                            for (String info : new Regex("\0").split(str, 0)) {
                                if (info.length() == 0)
                                    continue;

                                char letter = info.charAt(0);
                                int length1 = info.length();

                                // An 'S' entry must be the single letter, and any other entry
                                // needs at least one character after its letter. A malformed entry
                                // returns at once, dropping the rest of this reply and requesting
                                // nothing more.
                                if ((letter == 'S' && length1 > 1 || letter != 'S' && length1 < 2)) {
                                    return;
                                }

                                if (!(letter == 'F' || letter == 'D')) {
                                    if (letter != 'S') {
                                        Log.d("FTPHandleManager", "unknown entry");
                                    }
                                } else {
                                    // File and directory entries are parsed against the current
                                    // directory and lastMessage, which onPrepared sets to the
                                    // device UDID. A null result is skipped.
                                    RobotMediaInfo item =
                                            MediaFilesHelper.parseMediaInfo(FtpSession.currentDir, info, FtpSession.lastMessage);

                                    if (item != null) {
                                        MediaFilesHelper.addMediaInfo(item);
                                    }
                                }
                                // idx counts every non-empty entry, including 'S' and unknown
                                // ones.
                                ++idx;
                            }

                            // sessionId advances by the number of entries read before the listing
                            // is requested again. For example, a reply holding two NUL-separated
                            // entries adds 2.
                            if (idx > 0) {
                                FtpSession.sessionId += idx;
                                FtpSession.sendListCommand();
                            }
                        } else {
                            // An empty decoded reply finishes the listing instead of requesting
                            // more.
                            FtpSession.onFileListFinish();
                            return;
                        }
                    }
                    break;

                case 4:
                    Logger2.log(6, "FTPHandleManager", "openAckResponse: " + FtpSession.opState);
                    // In opState 2 with a pending task, the open reply's session id is kept in
                    // resultCode. A burst read then starts at the task's saved offset, so a
                    // partial download resumes where it stopped.
                    if (FtpSession.opState == 2) {
                        MediaItemWrapper task = FtpSession.pendingTask;

                        if (task != null) {
                            int sessionId = header.session;
                            FtpSession.resultCode = sessionId;

                            int offset = task.fileState.offset;
                            // Burst-read request (opcode 16) starting at the saved offset
                            FtpRequest read = new FtpRequest();
                            MavlinkFtpPacket readPacket = new MavlinkFtpPacket();
                            read.c = readPacket;
                            readPacket.session = (byte) sessionId;
                            readPacket.opcode = (byte) 16;
                            readPacket.offset = offset;
                            // The requested size is the full length of the request payload array,
                            // stored as a byte.
                            readPacket.size = (byte) (read.e).length;
                            FtpSession.sendPacket(read);
                        }
                    }
                    break;

                case 8:
                    // Marks the delete successful; the clamped size is only logged.
                    FtpSession.onFinishDelete(true);
                    Log.e("FTPHandleManager", "kCmdRemoveFile = " + size);
                    break;

                case 15:
                    byte[] hashBash = mavlinkFtpRequest.e;
                    // The first size bytes of the MD5 reply are decoded as UTF-8 and passed on
                    // with true.
                    FtpSession.handleFilesMd5(new String(hashBash, 0, size, StandardCharsets.UTF_8), true);
                    break;

                case 16:
                    if (FtpSession.opState == 2) {
                        int sessionId = FtpSession.resultCode;

                        // A reply from a different session than the one stored at open time resets
                        // the session and closes the file instead of writing.
                        if (header.session != sessionId) {
                            FtpSession.sendResetCommand();
                            try {
                                RandomAccessFile randomAccessFile = FtpSession.dataFile;
                                if (randomAccessFile != null) {
                                    randomAccessFile.close();
                                    return;
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                return;
                            }
                        } else {
                            MediaItemWrapper task = FtpSession.pendingTask;

                            if (task != null) {
                                FileState state = task.fileState;
                                // The offset is advanced before writing; for example, offset 1000
                                // and size 239 become 1239. After the write, the file pointer is
                                // moved to 1239, so the file position and saved offset match.
                                state.offset += size;

                                Log.e("FTPHandleManager", "it.fileState.offset:" + state.offset + " " + size + " " + header.offset);

                                try {
                                    RandomAccessFile randomAccessFile = FtpSession.dataFile;
                                    if (randomAccessFile != null) {
                                        randomAccessFile.write(mavlinkFtpRequest.e, 0, size);
                                    }

                                    randomAccessFile = FtpSession.dataFile;
                                    if (randomAccessFile != null) {
                                        randomAccessFile.seek(state.offset);
                                    }

                                    // Progress is saved to the database before state is set to 1
                                    // and the item is updated. Any I/O error is printed and this
                                    // packet's data is dropped.
                                    MediaFilesHelper.saveToDatabase(task);
                                    state.state = 1;
                                    MediaFilesHelper.updateMediaItem(task);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                    break;

                case 11:
                    // Handled like case 4
                    Logger2.log(6, "FTPHandleManager", "openAckResponse: " + FtpSession.opState);
                    if (FtpSession.opState == 2) {
                        MediaItemWrapper task = FtpSession.pendingTask;
                        if (task != null) {
                            int sessionId = header.session;
                            FtpSession.resultCode = sessionId;

                            int offset = task.fileState.offset;
                            FtpRequest read = new FtpRequest();
                            MavlinkFtpPacket readPacket = new MavlinkFtpPacket();
                            read.c = readPacket;
                            readPacket.session = (byte) sessionId;
                            readPacket.opcode = (byte) 16;
                            readPacket.offset = offset;
                            readPacket.size = (byte) (read.e).length;
                            FtpSession.sendPacket(read);
                        }
                    }
                    break;
            }
        }
    }

    private static int boundedSize(int size, byte[] data) {
        int limit = data == null ? 0 : data.length;
        return Math.max(0, Math.min(size, limit));
    }

    public final void onPrepared(int statusCode) {
        BaseFilesViewModel model = this.viewModel;
        // Status 0 binds this connection and the device UDID into FtpSession and zeroes opState,
        // sessionId and dirIndex. It then asks for the first listing and posts 1; any other status
        // posts -2.
        if (statusCode == 0) {
            String udid = model.getDeviceUdid();
            FtpConnection ftpConnection = this.connection;
            FtpSession.lastMessage = udid;
            FtpSession.ftpChannel = ftpConnection;
            FtpSession.opState = 0;
            FtpSession.sessionId = 0;
            FtpSession.dirIndex = 0;
            FtpSession.sendListCommand();
            model.getNetworkStatus().postValue(1);
        } else {
            model.getNetworkStatus().postValue(-2);
        }
    }
}
