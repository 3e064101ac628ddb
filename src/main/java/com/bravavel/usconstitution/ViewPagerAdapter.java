package com.bravavel.usconstitution;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Adaptador del ViewPager de articulos
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * This field is never read in this class.
     */
    Textos t;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return Articulo.newInstance(position);
    }

    @Override
    public int getCount() {
        // One page per text, so positions 0–34 are passed to Articulo.newInstance.
        return Textos.titulo.length;
    }
}
