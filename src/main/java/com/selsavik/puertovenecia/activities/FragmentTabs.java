package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TabHost;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.selsavik.puertovenecia.R;

/**
 * Main activity: one tab a section. Each tab change replaces realtabcontent with a new fragment of
 * that section and drops the previous section's back stack. The extra "toMap" opens it on Mapa.
 */
public class FragmentTabs extends SherlockFragmentActivity implements TabHost.OnTabChangeListener {

    private static final String[] TAGS = { "portada", "tiendas", "mapa", "parking", "eventos", "opciones" };
    private static final int[] LABELS = { R.string.tab_portada, R.string.tab_tiendas, R.string.tab_mapa,
            R.string.tab_parking, R.string.tab_eventos, R.string.tab_opciones };
    private static final Class<?>[] FRAGMENTS = { BannersFragment.class, TiendasListFragment.class,
            MapaCentroFragment.class, ParkingListFragment.class, PostCategoriasListFragment.class,
            DashboardFragment.class };

    private TabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabs);

        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup();
        for (int i = 0; i < TAGS.length; i++) {
            mTabHost.addTab(mTabHost.newTabSpec(TAGS[i]).setIndicator(getString(LABELS[i]))
                    .setContent(new TabHost.TabContentFactory() {
                        public View createTabContent(String tag) {
                            return new View(FragmentTabs.this);
                        }
                    }));
        }

        String tab = getIntent().getBooleanExtra("toMap", false) ? "mapa" : "portada";
        if (savedInstanceState != null) {
            tab = savedInstanceState.getString("tab");
        }
        mTabHost.setCurrentTabByTag(tab);
        if (savedInstanceState == null) {
            onTabChanged(tab);
        }
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", mTabHost.getCurrentTabTag());
    }

    public void onTabChanged(String tag) {
        int i = java.util.Arrays.asList(TAGS).indexOf(tag);
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(R.id.realtabcontent, Fragment.instantiate(this, FRAGMENTS[i].getName()), tag)
                .commit();
    }
}
