package com.ixdarix.yykywd.adapter;

/**
 * One cell of the photo / people grids (MoreGridViewAdapter, MoreGridViewAdapter2): the picture
 * path, the text under it and the id it stands for (a person's id when picked in SelectImgActivity).
 */
public class MoreGvBean {
    private String photo;
    private String type;
    private String imgid;

    /**
     * The order is photo, text, id. The fields have no setters, so a cell keeps these values.
     */
    public MoreGvBean(String photo, String type, String imgid) {
        this.photo = photo;
        this.type = type;
        this.imgid = imgid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    public String getImgid() {
        return imgid;
    }
}
