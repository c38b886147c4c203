// Stand-in for react-native-bootsplash's RNBootSplash (the served package needs the real React
// Native): inflates the splash layout over the activity's content, where it stays.
package com.zoontek.rnbootsplash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class RNBootSplash {
    public static void initLayout(int layoutResId, Activity activity) {
        LayoutInflater.from(activity).inflate(layoutResId, (ViewGroup) activity.findViewById(android.R.id.content), true);
    }
}
