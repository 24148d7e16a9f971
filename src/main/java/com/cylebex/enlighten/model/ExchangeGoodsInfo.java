/*
 * Serializable bean describing a goods item for exchange: name, cover, content, two string lists,
 * a start date and a term id, each read and written through a plain getter and setter.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeGoodsInfo implements Serializable{

    private String name;

    private String cover;

    private String content;

    /**
     * Setters store the given list reference and getters return it as is, so a caller that mutates
     * the returned list changes this object's state.
     */
    private List<String> exchanged;

    private List<String> canExchange;

    /**
     * Start date is kept as an unparsed string.
     */
    private String startDate;

    private String termId;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setExchanged(List<String> exchanged) {
        this.exchanged = exchanged;
    }

    public List<String> getExchanged() {
        return exchanged;
    }

    public void setCanExchange(List<String> canExchange) {
        this.canExchange = canExchange;
    }

    public List<String> getCanExchange() {
        return canExchange;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermId() {
        return termId;
    }
}
