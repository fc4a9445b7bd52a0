/*
 * Opens the about layout with a fade, under a Toolbar titled with R.string.about_us that shows the
 * up arrow.
 */
package com.obleza.a21daycompletereboot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * The about screen: a Toolbar and the about text.
 */
public class About_Us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the fade replaces the default opening animation.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.about_us);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.about_us));
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
