/*
 * Exposes one DecodeProgressListener instance, created when the class loads, for callers to share.
 */
package openid.service;

import common.DecodeProgressListener;

/**
 * Description : 保存oaid服务连接状态的共享实例
 */

public abstract class OpenIdHolder
{
    public static final DecodeProgressListener holder = new DecodeProgressListener();
}
