package com.galtalor.shopsh;

/**
 * One product as stored under Shopsh/Products. The key is not stored: it is the product's child
 * key, set after reading.
 */
public class ProductClass {

    private String title;
    private String description;
    private String price;
    private String category;
    private String image;
    private String key;

    public ProductClass() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
