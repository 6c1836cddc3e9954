/*
 * Runs on the UI thread and hands the roller's current window to the notice adapter with
 * setNewData.
 */
package uni.UNIA9C3C07.adapter.homepage;

public class RollUpdate implements Runnable {

    public final NoticeRoller noticeRoller;

    public RollUpdate(NoticeRoller noticeRoller) {
        this.noticeRoller = noticeRoller;
    }

    @Override
    public void run() {
        noticeRoller.noticeAdapter.setNewData(noticeRoller.showList);
    }
}
