/*
 * Plain data holder for one order that the Realtime Database maps to and from: the public
 * no-argument constructor and getters let getValue(OrderClass.class) rebuild it, while the full
 * constructor fills every field when an order is placed. Totals and counts are kept as text, for
 * instance "255.00" and "3" in the CartTest, and the two lists hold product ids and product names.
 */
package com.galtalor.shopsh;

import java.util.List;

/**
 * One order as stored under Shopsh/Orders/<uid>/<push key>: the buyer, the delivery address, the
 * grand total, the item count and the ids and names of the products ordered.
 */
public class OrderClass {

    private String userId;
    private String orderTotal;
    private String orderQuantity;
    private String userName;
    private String address;
    private String userEmail;
    private String userPhone;
    private List<String> productIds;
    private List<String> productItems;

    /**
     * The database mapper needs this constructor: it creates the object empty and fills its fields
     * from the stored keys.
     */
    public OrderClass() {
    }

    public OrderClass(String userId, String orderTotal, String orderQuantity, String userName, String address,
                      String userEmail, String userPhone, List<String> productIds, List<String> productItems) {
        this.userId = userId;
        this.orderTotal = orderTotal;
        this.orderQuantity = orderQuantity;
        this.userName = userName;
        this.address = address;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.productIds = productIds;
        this.productItems = productItems;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public List<String> getProductItems() {
        return productItems;
    }
}
