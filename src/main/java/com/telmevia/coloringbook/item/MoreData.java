/*
 * Plain record for an entry with id, name, image, link and package name, stored as given through
 * public fields or setters. tag starts at 0, and getVersion always returns null, so unlike the
 * factory types it carries no version.
 */
package com.telmevia.coloringbook.item;

public class MoreData implements IItemBase {
    public int id;
    public String name;
    public String image;
    public String link;
    public String packageName;
    public int tag = 0;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getTag() {
        return tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public String getVersion() {
        return null;
    }
}
