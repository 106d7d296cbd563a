package com.galtalor.shopsh;

/**
 * One cart line as stored under Shopsh/Cart/<uid>/<productId>. The quantity is kept as text and
 * the total price is price × quantity. The key is not stored: it is the line's child key, set
 * after reading.
 */
public class CartModel {

    private String productId;
    private String name;
    private String image;
    private String price;
    private String quantity;
    private Float totalPrice;
    private String key;

    public CartModel() {
    }

    public CartModel(String productId, String name, String image, String price, String quantity, Float totalPrice) {
        this.productId = productId;
        this.name = name;
        this.image = image;
        this.price = price;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
