// Stand-in for JPush (cn.jiguang.sdk:jpush): its Android SDK, a push service with native code, is not to be had; remembers whether push is stopped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("pushStopped", stopped).apply();
    }
}
