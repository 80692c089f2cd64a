/*
 * Single-method callback that receives an int result; FtpMessageHandler calls it with 0.
 */
package com.velrovo.ebocode.device.files.viewModel;

public interface ResultCallback {
    void onResult(int result);
}
