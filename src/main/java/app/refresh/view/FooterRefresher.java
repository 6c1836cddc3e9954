/*
 * Contract for a load-more footer: its loading state, visibility, height, callback and
 * no-more-data display.
 */
package app.refresh.view;

import com.andview.refreshview.XRefreshView;

public interface FooterRefresher{
    void startLoadMore();
    void stopLoadMore();
    void setFooterCallback(XRefreshView.XRefreshViewListener mCallback);
    void show();
    void hide();
    int getFooterHeight();
    void showNoMoreData();
}
