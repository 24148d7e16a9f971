/*
 * Holds one url, set through the constructor, with a toString that prints it in quotes.
 */
package com.cylebex.enlighten.model;

public class RobooCheckInfo {

    public String url;

    public RobooCheckInfo(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "RobooCheckInfo{" +
                "url='" + url + '\'' +
                '}';
    }
}
