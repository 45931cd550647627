/*
 * Shows the notes layout. Its toolbar's navigation button only finishes the activity, which
 * returns the user to whichever screen opened it.
 */
package com.darkpoint.abauniversal.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.darkpoint.abauniversal.R;

/**
 * The notes screen: the notes text, and the toolbar's arrow back.
 */
public class NoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
