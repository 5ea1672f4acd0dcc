/*
 * Carries a country name and code as two public strings; the constructor overwrites both initial
 * values.
 */
package com.rennevan.goalon.event;

public class CountrySelectEvent {
    public String country = "";
    public String code = "";

    public CountrySelectEvent(String country, String code) {
        this.country = country;
        this.code = code;
    }
}
