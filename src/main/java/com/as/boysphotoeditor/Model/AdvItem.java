package com.as.boysphotoeditor.Model;

/**
 * One app of the more-apps list: its name, its icon address and its package name.
 */
public class AdvItem {
    /**
     * All three are fixed at construction; MainActivity fills them from the JSON keys of the same
     * names.
     */
    private String name, icon, link;

    public AdvItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
