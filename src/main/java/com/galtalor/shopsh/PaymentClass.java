/*
 * Data holder for one payment record: amount, user, phone and date, all kept as text. It has the
 * no-argument constructor and the getters that the Realtime Database mapper needs to read the
 * record back.
 */
package com.galtalor.shopsh;

/**
 * One payment as stored under Shopsh/Payment/<uid>/<dd-MM-yyyy>.
 */
public class PaymentClass {

    private String amount;
    private String user;
    private String phone;
    private String date;

    public PaymentClass() {
    }

    public PaymentClass(String amount, String user, String phone, String date) {
        this.amount = amount;
        this.user = user;
        this.phone = phone;
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public String getUser() {
        return user;
    }

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }
}
