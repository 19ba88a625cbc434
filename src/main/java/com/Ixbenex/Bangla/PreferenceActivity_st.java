/*
 * Hosts the settings screen as a fragment loaded from the preferences XML and opens a theme-picker
 * dialog when the "themes" preference is clicked. The dialog's nine images share this activity as
 * their click listener, and each click stores a theme index from 0 to 8 under the "theme" key,
 * commits, shows a toast and closes the dialog. onCreate has to run before the dialog opens,
 * because it creates the editor and the interstitial object that themesDialog and onClick use.
 */
package com.Ixbenex.Bangla;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class PreferenceActivity_st extends PreferenceActivity implements View.OnClickListener {
    /**
     * Holds the most recently opened dialog, which onClick dismisses.
     */
    private Dialog dialog;
    private Editor editor;

    private SharedPreferences mSharedPreferences;

    /**
     * Static, so one interstitial is shared across activity instances and is replaced each time
     * onCreate runs; themesDialog shows it only when it reports loaded.
     */
    private static InterstitialAd mInterstitialAd = null;

    public void BannerAdmob() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the content root with the preference fragment, whose click listener calls back
        // into themesDialog.
        getFragmentManager().beginTransaction().replace(android.R.id.content,new UrduSimplePreferenceFragment()).commit();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = mSharedPreferences.edit();
        mInterstitialAd = new InterstitialAd(this);
       }
    private void themesDialog()
    {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // A new dialog is built on each call and overwrites the field, so only the latest one can
        // be dismissed by onClick.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.themes);
        ImageView themes_a = dialog.findViewById(R.id.theme_a);
        ImageView themes_b = dialog.findViewById(R.id.theme_b);
        ImageView themes_c = dialog.findViewById(R.id.theme_c);
        ImageView themes_d = dialog.findViewById(R.id.theme_d);
        ImageView themes_e = dialog.findViewById(R.id.theme_e);
        ImageView themes_f = dialog.findViewById(R.id.theme_f);
        ImageView themes_g = dialog.findViewById(R.id.theme_g);
        ImageView themes_h = dialog.findViewById(R.id.theme_h);
        ImageView themes_i = dialog.findViewById(R.id.theme_i);
       themes_a.setOnClickListener(this);
        themes_b.setOnClickListener(this);
        themes_c.setOnClickListener(this);
        themes_d.setOnClickListener(this);
        themes_e.setOnClickListener(this);

        themes_f.setOnClickListener(this);

        themes_g.setOnClickListener(this);

        themes_h.setOnClickListener(this);

        themes_i.setOnClickListener(this);
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        try {
            // Any other view id writes nothing but still commits, toasts and dismisses; commit
            // writes to storage synchronously on this thread.
            switch (v.getId()) {
                case R.id.theme_a:
                    editor.putInt("theme", 0);
                    break;
                case R.id.theme_b:
                    editor.putInt("theme", 1);
                    break;
                case R.id.theme_c:
                    editor.putInt("theme", 2);
                    break;
                case R.id.theme_d:
                    editor.putInt("theme", 3);
                    break;
                case R.id.theme_e:
                    editor.putInt("theme", 4);
                    break;
                case R.id.theme_f:
                    editor.putInt("theme", 5);
                    break;
                case R.id.theme_g:
                    editor.putInt("theme", 6);
                    break;
                case R.id.theme_h:
                    editor.putInt("theme", 7);
                    break;
                case R.id.theme_i:
                    editor.putInt("theme", 8);
                    break;
            }
            editor.commit();
            Toast.makeText(PreferenceActivity_st.this, "Theme is changed", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    @SuppressLint("validFragment")
    public static class UrduSimplePreferenceFragment extends  PreferenceFragment {
        @SuppressLint("NewApi")
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            // A missing "themes" key throws NullPointerException here, and a host activity of any
            // other class throws ClassCastException when the preference is clicked.
            findPreference("themes").setOnPreferenceClickListener(preference -> {
                ((PreferenceActivity_st) getActivity()).themesDialog();
                return true;
            });
            Log.e("kk","onCreate");

        }
    }
  }
