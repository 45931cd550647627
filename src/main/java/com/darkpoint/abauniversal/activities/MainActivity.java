/*
 * Sets up the main screen: a three-tab pager that opens on the middle tab, a progress bar tied to
 * the app's client status, and a menu whose leasing item reports its checked state to whatever
 * SelectionListener is assigned.
 */
package com.darkpoint.abauniversal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.MainLayoutBinding;
import app.finance.ClientStatus;
import app.finance.SelectionListener;
import app.finance.TabPagerAdapter;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;

/**
 * The launcher: the VIP, Standard and Pro tabs, and a menu with the car-leasing choice and
 * Settings.
 */
public class MainActivity extends AppCompatActivity {

    /** The car-leasing choice handed to the Standard tab. */
    public enum Selection {
        VISIBLE,
        INVISIBLE,
        OFF
    }

    /**
     * Assigned from outside. While it is null, the leasing item still flips its check, but no one
     * is told.
     */
    public SelectionListener selectionListener;
    public MainLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        binding = new MainLayoutBinding((ConstraintLayout) findViewById(R.id.main_root), findViewById(R.id.progress_bar),
                findViewById(R.id.tab_layout), findViewById(R.id.toolbar), findViewById(R.id.view_pager));
        setSupportActionBar(binding.toolbar);
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. getTabAt returns null if the adapter has fewer pages.
        binding.tabLayout.getTabAt(0).setText(R.string.vip);
        binding.tabLayout.getTabAt(1).setText(R.string.base_program);
        binding.tabLayout.getTabAt(2).setText(R.string.tab_pro);
        // Index 1 is the Standard tab.
        binding.viewPager.setCurrentItem(1);
        // The progress bar shows while the licence check runs.
        ((InvestorApp) getApplication()).clientStatus.observe(this, status ->
                binding.progressBar.setVisibility(status == ClientStatus.CHECKING ? View.VISIBLE : View.GONE));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_leasing) {
            // The framework does not toggle checkable menu items itself, so the state is flipped
            // here before it is read.
            item.setChecked(!item.isChecked());
            if (selectionListener != null) {
                // Checked sends VISIBLE; unchecked sends OFF.
                selectionListener.onSelected(item.isChecked() ? Selection.VISIBLE : Selection.OFF);
            }
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            // Settings opens on top of this screen, and no result is awaited.
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
