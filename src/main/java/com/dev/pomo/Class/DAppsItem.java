/*
 * Describes one listed item by its detail text, icon, link, name, a popular flag and a click
 * count. It has an empty constructor, a constructor that sets every field, and a getter and setter
 * for each field. Nothing here checks or derives any value.
 */
package com.dev.pomo.Class;

public class DAppsItem {
    public String detail, icon, link, name;
    public boolean popular;
    /**
     * Stored exactly as given with no bounds check, so setNumber_of_clicks accepts zero or
     * negative counts.
     */
    public int number_of_clicks;

    public DAppsItem() {
    }

    public DAppsItem(String detail, String icon, String link, String name, boolean popular, int number_of_clicks) {
        this.detail = detail;
        this.icon = icon;
        this.link = link;
        this.name = name;
        this.popular = popular;
        this.number_of_clicks = number_of_clicks;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getNumber_of_clicks() {
        return number_of_clicks;
    }

    /**
     * The boolean getter uses the is prefix rather than get, which follows JavaBeans naming for
     * the popular field.
     */
    public boolean isPopular() {
        return popular;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber_of_clicks(int number_of_clicks) {
        this.number_of_clicks = number_of_clicks;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }
}
