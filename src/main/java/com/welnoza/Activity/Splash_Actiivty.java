/*
 * Shows the splash layout and starts the image animation. It then hands a MainActivity intent to a
 * SplashThread, which starts at once, so onCreate returns without waiting.
 */
package com.welnoza.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welnoza.R;

public class Splash_Actiivty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ImageView splash_image = findViewById(R.id.image);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation1);
        splash_image.startAnimation(animation);
        Intent intent = new Intent(Splash_Actiivty.this, MainActivity.class);
        new SplashThread(this, intent).start();
    }
}
