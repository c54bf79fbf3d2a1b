/*
 * Holds brand, product, type and file strings plus a ver_list of VersionVo entries. It has only
 * the implicit no-argument constructor, so every field is null until set.
 */
package com.teltenex.camera.cellular.model;

import java.util.List;

public class UpgradeVo {
    private String brand;
    private String product;
    private String type;
    private String file;
    /**
     * setVer_list stores the list reference it is given, and getVer_list returns that same
     * reference, so a change made through either one is seen through the other.
     */
    private List<VersionVo> ver_list;

    public String getBrand() {
        return brand;
    }

    public String getFile() {
        return file;
    }

    public String getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }

    public List<VersionVo> getVer_list() {
        return ver_list;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVer_list(List<VersionVo> ver_list) {
        this.ver_list = ver_list;
    }
}
