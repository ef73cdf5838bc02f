/*
 * Builds a bar of six equal-width buttons, one per entry of LABELS, and shows the fragment class
 * at the same index of FRAGMENTS in realtabcontent when a button is clicked. The index of the
 * shown tab lives in mCurrentTab. It goes into the saved state under "tab" and comes back in
 * onCreate, where only the button's selection is restored. setCurrentTab first deselects the old
 * button, when there is one, then selects the new one, clears the back stack and commits the
 * replacement.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.selsavik.puertovenecia.R;

/**
 * Main activity: a tab bar with one tab a section. Each tab replaces realtabcontent with a new
 * fragment of that section and drops the previous section's back stack. The extra "toMap" opens it
 * on Mapa, otherwise it opens on Portada.
 */
public class FragmentTabs extends SherlockFragmentActivity {

    /**
     * These values index LABELS, FRAGMENTS and the tab bar's children alike, so all three must
     * keep this order.
     */
    public static final int PORTADA = 0, TIENDAS = 1, MAPA = 2, PARKING = 3, EVENTOS = 4, OPCIONES = 5;
    private static final int[] LABELS = { R.string.tab_portada, R.string.tab_tiendas, R.string.tab_mapa,
            R.string.tab_parking, R.string.tab_eventos, R.string.tab_opciones };
    private static final Class<?>[] FRAGMENTS = { BannersFragment.class, TiendasListFragment.class,
            MapaCentroFragment.class, ParkingListFragment.class, PostCategoriasListFragment.class,
            DashboardFragment.class };

    private LinearLayout mTabBar;
    /**
     * The value is -1 until the first tab is set, which tells setCurrentTab there is no button to
     * deselect yet.
     */
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabs);

        mTabBar = (LinearLayout) findViewById(R.id.tab_bar);
        for (int i = 0; i < LABELS.length; i++) {
            // A final copy of the loop index, so each listener keeps its own tab.
            final int tab = i;
            Button button = new Button(this);
            button.setText(LABELS[i]);
            button.setTextSize(11);
            // Both minimum widths are cleared so the six buttons can shrink to their equal share
            // of a narrow bar.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(0, 0, 0, 0);
            button.setBackgroundResource(R.drawable.tab_indicator);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setCurrentTab(tab);
                }
            });
            // Width 0 with weight 1 gives each button one sixth of the bar, whatever the length of
            // its text.
            mTabBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        if (savedInstanceState != null) {
            // The fragment manager restores the section's fragments itself.
            mCurrentTab = savedInstanceState.getInt("tab");
            // This does not call setCurrentTab, which would pop the back stack and put a fresh
            // fragment over the one the fragment manager restored.
            mTabBar.getChildAt(mCurrentTab).setSelected(true);
        } else {
            setCurrentTab(getIntent().getBooleanExtra("toMap", false) ? MAPA : PORTADA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", mCurrentTab);
    }

    public void setCurrentTab(int tab) {
        if (mCurrentTab >= 0) {
            mTabBar.getChildAt(mCurrentTab).setSelected(false);
        }
        mCurrentTab = tab;
        mTabBar.getChildAt(tab).setSelected(true);

        FragmentManager fm = getSupportFragmentManager();
        // Empties the whole back stack at once, before the replace, so Back never returns into the
        // section being left.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // A new instance is made each time, so tapping the current tab again restarts its section
        // from its first screen.
        fm.beginTransaction()
                .replace(R.id.realtabcontent, Fragment.instantiate(this, FRAGMENTS[tab].getName()))
                .commit();
    }
}
