/*
 * Serializable record of request details whose toString prints a, d, e, g, h, b and c under
 * labelled names and leaves f and i out; a and b are package-private, the rest public.
 */
package com.efs.sdk.net.a;

import java.io.Serializable;

public final class b_2 implements Serializable {
    String a;
    long b;
    public String c;
    public String d;
    public String e;
    public long f;
    public int g;
    public String h;
    public long i;

    @Override
    public final String toString() {
        return "OkHttpInterceptorModle{"
                + "mRequestId='" + this.a + '\''
                + ", mUrl='" + this.d + '\''
                + ", mMethod='" + this.e + '\''
                + ", mStatus=" + this.g
                + ", mContentType='" + this.h + '\''
                + ", mCreateTime=" + this.b
                + ", mCURL='" + this.c + '\''
                + '}';
    }
}
