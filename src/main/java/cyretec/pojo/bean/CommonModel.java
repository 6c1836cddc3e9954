package cyretec.pojo.bean;

/**
 * One row of the meeting lists: a meeting document (name, type, mettingFileUrl from meeting/docs),
 * a setting or channel entry built on the client (title as a string resource, fileTitle, icon,
 * select_id, state), or a person (name, iconUrl). videoTime also answers with it.
 */
public class CommonModel {

    public String name;
    public String type;
    public String mettingFileUrl;
    public String iconUrl;
    public int title;
    public String fileTitle;
    public int imageResourcesId;
    public int select_id;
    public int state;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getMettingFileUrl() {
        return mettingFileUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public int getImageResourcesId() {
        return imageResourcesId;
    }

    public void setImageResourcesId(int imageResourcesId) {
        this.imageResourcesId = imageResourcesId;
    }

    public int getSelect_id() {
        return select_id;
    }

    public void setSelect_id(int select_id) {
        this.select_id = select_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
