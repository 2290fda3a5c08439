// Stand-in for ConvenientBanner 2.1.x: a page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
