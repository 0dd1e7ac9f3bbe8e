package com.dralatro.mahaesetu.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The retailer home. */
public class MainActivity extends AppCompatActivity {
}
