package com.galtalor.shopsh;

/**
 * One category of the home screen's strip, as stored under Shopsh/Categories.
 */
public class CategoryClass {

    private String name;
    private String image;

    public CategoryClass() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
