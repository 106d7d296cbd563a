/*
 * Holds a user's full record: id, name, phone number, home, work and delivery addresses, and
 * email. The fields are set once through the constructor and read through getters. The getter
 * names give the stored keys, so the record's name, email and number children are the ones
 * UserProfile reads by those literal keys.
 */
package com.galtalor.shopsh;

/**
 * The whole user record as stored under Shopsh/users/<uid>.
 */
public class UserData {

    private String userId;
    private String name;
    private String number;
    private String homeAddress;
    private String workAddress;
    private String email;
    private String deliveryAddress;

    public UserData(String userId, String name, String number, String homeAddress, String workAddress,
                    String email, String deliveryAddress) {
        this.userId = userId;
        this.name = name;
        this.number = number;
        this.homeAddress = homeAddress;
        this.workAddress = workAddress;
        this.email = email;
        this.deliveryAddress = deliveryAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }
}
