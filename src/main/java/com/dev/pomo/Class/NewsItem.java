package com.dev.pomo.Class;

/**
 * One entry of the "News" node. The empty constructor and setters let the database mapper fill
 * it; date is in epoch seconds, link may be absent.
 */
public class NewsItem {
    public String name, detail, image, link;
    /**
     * Holds 0 when the entry has no date.
     */
    public long date;

    /**
     * Keep this no-argument constructor. The database mapper creates the object through it and
     * then calls the setters.
     */
    public NewsItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
