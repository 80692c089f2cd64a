/*
 * Adapts an Android Bitmap to ZXing's LuminanceSource. It copies the ARGB pixels and keeps only
 * the low byte of each, the blue channel, as the luminance value.
 */
package com.velrovo.ebocode.qr;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class BitmapLuminanceSource extends LuminanceSource {

  public final byte[] pixels;

  @SuppressWarnings({"SuspiciousNameCombination"})
  public BitmapLuminanceSource(Bitmap bitmap) {
    super(bitmap.getWidth(), bitmap.getHeight());
    int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
    pixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
    for (int i = 0; i < data.length; i++) {
      pixels[i] = (byte)data[i];
    }
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    // Copies width bytes starting at row y, so row must hold at least width bytes. getMatrix hands
    // out the internal array itself.
    System.arraycopy(pixels, y * getWidth(), row, 0, getWidth());
    return row;
  }

  @Override
  public byte[] getMatrix() {
    return pixels;
  }
}
