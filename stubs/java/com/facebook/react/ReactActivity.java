// Stand-in for React Native's ReactActivity (the real one needs the native JS engine): on create,
// the host starts the application's ReactNativeHost and shows a root view for the main component.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class ReactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ReactApplication) getApplication()).getReactNativeHost().getReactContext();
        View root = new FrameLayout(this);
        root.setTag(getMainComponentName());
        setContentView(root);
    }

    protected String getMainComponentName() {
        return null;
    }
}
