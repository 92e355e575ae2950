package cn.im8848.watermark;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
