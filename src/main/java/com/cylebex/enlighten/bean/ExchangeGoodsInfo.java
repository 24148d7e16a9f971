/*
 * Serializable description of a goods item that can be exchanged. It holds the cover, name,
 * description, start date and link, an int error type with a message shown when exchange is not
 * allowed, and lists of exchangeable and already-exchanged entries with their status codes. All
 * state is private and reached through plain getters and setters. canExchangeCode and
 * exchangedCode have getters but no setters, and nothing in this class assigns them.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeGoodsInfo implements Serializable {
    private String termId;
    private String cover;//封面
    private String name;//商品名称
    private String content;//描述
    private String startDate; //开始日期
    private String url;//商品跳转链接
    /**
     * An int, so it reads as 0 when never set.
     */
    private int errorType;//状态
    private String errorMsg;//不可兑换时错误提示

    /**
     * The code lists sit beside canExchange and exchanged, but nothing here keeps their sizes in
     * step. Code that pairs them by index should check bounds.
     */
    private List<String> canExchangeCode;//可兑换项中状态码
    private List<String> canExchange;//可兑换项
    private List<String> exchangedCode;//已兑换项状态码
    private List<String> exchanged;//已兑换项


    public String getTermId() {
        return termId;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUrl() {
        return url;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The list getters return the stored reference itself, so changes a caller makes to the list
     * change this object.
     */
    public List<String> getCanExchangeCode() {
        return canExchangeCode;
    }

    public List<String> getCanExchange() {
        return canExchange;
    }

    public List<String> getExchangedCode() {
        return exchangedCode;
    }

    public List<String> getExchanged() {
        return exchanged;
    }




    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }




    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setCanExchange(List<String> canExchange) {
        this.canExchange = canExchange;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setExchanged(List<String> exchanged) {
        this.exchanged = exchanged;
    }
}
