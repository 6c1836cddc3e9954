/*
 * Contract for a pull-to-refresh header, driven by drag offset updates and by refresh start, stop
 * and completion.
 */
package app.refresh.view;

public interface HeaderRefresher {
    void onHeaderMove(double offset, int deltaY);

    int getHeaderHeight();

    void startRefresh();

    void hide();

    void show();

    void stopRefresh();

    void onRefreshComplete();

    void setRefreshTime(long time);
}
