/*
 * Login screen that loads its layout with the anim_in entry transition and keeps a handle to the
 * fileQuiz preferences. It passes start-button clicks to MultiActionListener with code 4 and this
 * activity, and the public fields usernameField and prefs are reachable through that activity.
 */
package com.prirorio.calculusgame.startups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.prirorio.calculusgame.R;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MultiActionListener;

public class LoginActivity extends AppCompatActivity {
    public TextView startButton;
    public EditText usernameField;
    public SharedPreferences prefs;

    /**
     * The body is empty, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //set animatiom
        overridePendingTransition(R.anim.anim_in, 0);

        prefs = getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);

        startButton = (TextView) findViewById(R.id.startBtn);
        usernameField = (EditText) findViewById(R.id.username);

        startButton.setOnClickListener(new MultiActionListener(4, this));



    }

}
