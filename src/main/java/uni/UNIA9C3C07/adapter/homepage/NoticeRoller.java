/*
 * Advances the rolling notice window on the scheduler thread. Each run refills the shared showList
 * with the next showSize notices from fileList, wrapping to the start when the tail is short. It
 * stores the next start index in homeAdapter.currentPos and posts a Runnable to the activity's UI
 * thread, which hands showList to the notice adapter.
 */
package uni.UNIA9C3C07.adapter.homepage;

import java.util.List;

public class NoticeRoller implements Runnable {

    public final HomeAdapter homeAdapter;
    public final List showList;
    public final List fileList;
    public final int showSize;
    public final HomeNoticeAdapter noticeAdapter;

    public NoticeRoller(HomeAdapter homeAdapter, List showList, List fileList, int showSize, HomeNoticeAdapter noticeAdapter) {
        this.homeAdapter = homeAdapter;
        this.showList = showList;
        this.fileList = fileList;
        this.showSize = showSize;
        this.noticeAdapter = noticeAdapter;
    }

    @Override
    public void run() {
        showList.clear();
        int size = fileList.size();
        // With 12 notices and currentPos 5, 12 >= 10 takes items 5 to 9 and moves currentPos to
        // 10; the next run goes to the wrapping branch.
        if (size >= homeAdapter.currentPos + showSize) {
            for (int i = homeAdapter.currentPos; i < homeAdapter.currentPos + showSize; i++) {
                showList.add(fileList.get(i));
            }
            homeAdapter.currentPos = homeAdapter.currentPos + showSize;
            this.homeAdapter.activity.runOnUiThread(new RollUpdate(this));
        } else {
            for (int i = homeAdapter.currentPos; i < fileList.size(); i++) {
                showList.add(fileList.get(i));
            }
            // j is the number of tail items taken and k the number then taken from the head. With
            // 7 notices and currentPos 5 it adds items 5 and 6, so j=2 and k=3, adds items 0 to 2
            // and sets currentPos to 3. HomeAdapter schedules this only for more than five
            // notices, so k stays below the list size.
            int j = fileList.size() - homeAdapter.currentPos;
            int k = showSize - j;
            for (int i = 0; i < k; i++) {
                showList.add(fileList.get(i));
            }
            homeAdapter.currentPos = k;
            this.homeAdapter.activity.runOnUiThread(new RollUpdateWrapper(this));
        }
    }
}
