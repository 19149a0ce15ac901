/*
 * A plain mutable holder built with the no-argument constructor and filled one setter at a time,
 * so any field not yet set reads as null for the Strings and 0 for the two prices. Only some
 * fields have getters here; city, hairdresserServiceId and priceDiscount can be written but not
 * read back through this class.
 */
package com.zalrirex.alireza.khatoon.infos;

/**
 * One row of the hairdresser list: a hairdresser with the price of the chosen service.
 */
public class HairdresserInfo {
    private String hairdresserId;
    private String name;
    private String thumbnail;
    /**
     * The rating is kept as a String, so any numeric use must parse it first.
     */
    private String rate;
    private String area;
    private String city;
    private String hairdresserServiceId;
    /**
     * Whole-number prices; both stay 0 until their setters are called.
     */
    private int price;
    private int priceDiscount;

    public String getHairdresserId() {
        return hairdresserId;
    }

    public void setHairdresserId(String hairdresserId) {
        this.hairdresserId = hairdresserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHairdresserServiceId(String hairdresserServiceId) {
        this.hairdresserServiceId = hairdresserServiceId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceDiscount(int priceDiscount) {
        this.priceDiscount = priceDiscount;
    }
}
