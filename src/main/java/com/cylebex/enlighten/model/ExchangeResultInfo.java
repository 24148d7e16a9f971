/*
 * Serializable result of an exchange: cover, titles, content, a list of strings and an optional
 * nested Community record, all behind getters and setters except the Community fields, which are
 * public.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeResultInfo implements Serializable {

    private String cover;

    private String exchangTitle;

    private String exchangContent;

    private String exchangMainTitle;

    /**
     * The list is stored by reference, not copied.
     */
    private List<String> exchangeList;

    /**
     * May be null; getCommunity returns whatever was last set.
     */
    private Community community;

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    /**
     * Static and Serializable because an ExchangeResultInfo holding a non-null community is
     * serialized with it; a non-serializable type here would make that throw
     * NotSerializableException.
     */
    public static class Community  implements Serializable{
        public String communityId;

        public String operationName;

        public String orderId;

        public String wechatAccount;

        public String qrcode;

        public String mpPath;
    }

    public String getExchangMainTitle() {
        return exchangMainTitle;
    }

    public void setExchangMainTitle(String exchangMainTitle) {
        this.exchangMainTitle = exchangMainTitle;
    }

    public void setExchangTitle(String exchangTitle) {
        this.exchangTitle = exchangTitle;
    }

    public String getExchangTitle() {
        return exchangTitle;
    }

    public void setExchangContent(String exchangContent) {
        this.exchangContent = exchangContent;
    }

    public String getExchangContent() {
        return exchangContent;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setExchangeList(List<String> exchangeList) {
        this.exchangeList = exchangeList;
    }

    public List<String> getExchangeList() {
        return exchangeList;
    }
}
