/*
 * One page of guessed commodities, with current, count and page size counters and an error string.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class GuessYouLikeInfo
{
    public int current;
    public int count;
    public int pageSize;
    public String error;
    public List<GuessCommodity> data;
}
