// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title that reports where its
// content (e.g. the text) sits, so an indicator can wrap the content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
