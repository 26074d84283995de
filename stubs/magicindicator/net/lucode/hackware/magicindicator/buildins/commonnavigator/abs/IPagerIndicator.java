// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the indicator drawn under the tab
// titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of every title, in the coordinates of the title strip. */
    void onPositionDataProvide(List<PositionData> dataList);
}
