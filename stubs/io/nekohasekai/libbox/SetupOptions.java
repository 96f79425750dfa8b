// Stand-in for the native proxy core's setup options (io.nekohasekai.libbox.SetupOptions).
package io.nekohasekai.libbox;

/**
 * Each setter only stores its value in a public field; nothing is checked here.
 */
public final class SetupOptions {
    public String basePath;
    public String workingPath;
    public String tempPath;
    public boolean fixAndroidStack;
    public long logMaxLines;
    public boolean debug;
    public String crashReportSource;

    public void setBasePath(String value) { basePath = value; }
    public void setWorkingPath(String value) { workingPath = value; }
    public void setTempPath(String value) { tempPath = value; }
    public void setFixAndroidStack(boolean value) { fixAndroidStack = value; }
    public void setLogMaxLines(long value) { logMaxLines = value; }
    public void setDebug(boolean value) { debug = value; }
    public void setCrashReportSource(String value) { crashReportSource = value; }
}
