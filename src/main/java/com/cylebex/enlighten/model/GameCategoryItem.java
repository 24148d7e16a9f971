/*
 * Key-value filter option with a check flag that callers can toggle; equality and hashing use only
 * key and value, so toggling isCheck never changes how items match in lists or hash sets.
 */
package com.cylebex.enlighten.model;

public class GameCategoryItem {
    public String key;
    public String value;
    public boolean isCheck;

    public GameCategoryItem(String key, String value, boolean isCheck) {
        this.key = key;
        this.value = value;
        this.isCheck = isCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameCategoryItem that = (GameCategoryItem) o;

        // A null field matches only another null; for example, (null, "a") equals (null, "a") but
        // not ("x", "a").
        return (key != null ? key.equals(that.key) : that.key == null) && (value != null ? value.equals(that.value) : that.value == null);

    }

    @Override
    public int hashCode() {
        // Combines key and value with the usual 31 multiplier, counting null as 0, so equal items
        // always hash alike.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
