/*
 * Serializable result of an exchange: cover, titles, content, deadline text and product or lesson
 * identifiers, all stored as public strings.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class ExchangeResultInfo implements Serializable {
    public String cover;
    public String exchangMainTitle;
    public String exchangContent;
    public String exchangTitle;
    public String deadlineDoc;
    public String product;
    public String mrcLesson;
    public String pbProductId;
}
