/*
 * Holds the data for one row of a multi-type list built with the MultiItemEntity interface: the
 * adapter calls getItemType to choose the row's layout, and the other fields carry that row's
 * lists and counters. Each field is public, so callers can set it directly or through the matching
 * setter.
 */
package uni.UNIA9C3C07;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pojo.home.HomeModel;

import java.util.List;

public class HomeEntity implements MultiItemEntity {

    /**
     * Starts at 0 until setItemType runs, so a row that is never given a type is treated as type 0
     * by the adapter.
     */
    public int itemType;
    public List<HomeModel.AppletListBean> applets;
    public int staffStatus;
    public int staffCommitCount;
    public List<HomeModel.FileListDtoList> fileList;
    public List<HomeModel.JournalDtoListBean> journalDtoList;
    /**
     * Kept apart from applets; nothing here builds one from the other, so a caller that needs both
     * must fill both.
     */
    public List<List<HomeModel.AppletListBean>> appletPages;
    public List<HomeModel.AppPlayDtoList> appPlayDtoList;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<HomeModel.AppPlayDtoList> getAppPlayDtoList() {
        return appPlayDtoList;
    }

    public void setAppPlayDtoList(List<HomeModel.AppPlayDtoList> appPlayDtoList) {
        this.appPlayDtoList = appPlayDtoList;
    }

    public int getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(int staffStatus) {
        this.staffStatus = staffStatus;
    }

    public int getStaffCommitCount() {
        return staffCommitCount;
    }

    public void setStaffCommitCount(int staffCommitCount) {
        this.staffCommitCount = staffCommitCount;
    }

    public List<HomeModel.FileListDtoList> getFileList() {
        return fileList;
    }

    public void setFileList(List<HomeModel.FileListDtoList> fileList) {
        this.fileList = fileList;
    }

    public List<HomeModel.JournalDtoListBean> getJournalDtoList() {
        return journalDtoList;
    }

    public void setJournalDtoList(List<HomeModel.JournalDtoListBean> journalDtoList) {
        this.journalDtoList = journalDtoList;
    }

    public List<HomeModel.AppletListBean> getApplets() {
        return applets;
    }

    public void setApplets(List<HomeModel.AppletListBean> applets) {
        this.applets = applets;
    }

    public List<List<HomeModel.AppletListBean>> getAppletPages() {
        return appletPages;
    }

    public void setAppletPages(List<List<HomeModel.AppletListBean>> appletPages) {
        this.appletPages = appletPages;
    }

    /**
     * The value returned here must match a type the adapter has registered a layout for.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
