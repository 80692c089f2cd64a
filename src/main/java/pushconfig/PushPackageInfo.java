/*
 * Describes one package: its name is fixed at construction, and its push version, package version,
 * blacklist flag and push switch are public mutable fields. The two version fields default to -1
 * and both flags to false until a caller sets them. Only the name is checked when the object is
 * built.
 */
package pushconfig;

import android.text.TextUtils;

/**
 * Pushui 包相关的配置项
 *
 */
public final class PushPackageInfo {
    /**
     * 包名
     */
    public final String packageName;
    /**
     * 包对应的推送版本
     */
    public long pushVersion = -1;
    /**
     * 包对应的版本
     */
    public int packageVersion = -1;
    /**
     * 是否在黑名单中
     */
    public boolean inBlackList = false;

    /**
     * 包对应的推送开关
     */
    public boolean pushEnabled = false;

    /**
     * 构造方法
     *
     * @param packageName 包名
     */
    public PushPackageInfo(String packageName) {
        // TextUtils.isEmpty is true for both null and "", so either input is rejected before the
        // field is set.
        if (TextUtils.isEmpty(packageName)) {
            // Throws an Error subclass rather than an exception, so handlers that catch Exception
            // do not intercept it.
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // The labels use an m prefix and "mPushEnable", which differ from the field names;
        // anything that parses this text depends on those labels.
        final StringBuilder sb = new StringBuilder("PushPackageInfo{");
        sb.append("mPackageName=").append(packageName);
        sb.append(", mPushVersion=").append(pushVersion);
        sb.append(", mPackageVersion=").append(packageVersion);
        sb.append(", mInBlackList=").append(inBlackList);
        sb.append(", mPushEnable=").append(pushEnabled);
        sb.append('}');
        return sb.toString();
    }
}
