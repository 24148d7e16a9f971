/*
 * Detail record for one audio lesson in the parent college. It holds content, timestamps kept as
 * Strings, a like count with a liked flag, and the Product it is sold under. All state lives in
 * private fields behind plain getters and setters, which store and return values as given with no
 * checks or derived values. Product, nested beside it, carries the sale and purchase state.
 */
package com.cylebex.enlighten.model;

public class ParentCollegeAudioDetailInfo {

    /**
     * Getter and setter pass this reference straight through.
     */
    private Audio audio;

    private String _id;
    private String title;
    private String cover;
    private String content;
    /**
     * Both timestamps are raw Strings; nothing here parses or compares them.
     */
    private String gmt_create;
    private String gmt_modified;
    private long __v;
    private Product product;
    /**
     * isFree and is_deleted are long flags rather than booleans, so callers compare them against
     * numbers.
     */
    private long isFree;
    private long is_deleted;
    /**
     * likes and liked are independent: setLiked does not change likes, so toggling a like needs
     * both setters.
     */
    private long likes;
    private boolean liked;

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setIsFree(long isFree) {
        this.isFree = isFree;
    }

    public long getIsFree() {
        return isFree;
    }

    public void setIs_deleted(long is_deleted) {
        this.is_deleted = is_deleted;
    }

    public long getIs_deleted() {
        return is_deleted;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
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

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public void set__v(long __v) {
        this.__v = __v;
    }

    public long get__v() {
        return __v;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getLikes() {
        return likes;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Boolean getter named get rather than is, unlike isCanSale in Product.
     */
    public boolean getLiked() {
        return liked;
    }

    /**
     * Static nested class, so it can be created without an enclosing audio detail.
     */
    public static class Product {

        private String _id;
        private String name;
        private String cover;
        private String headerImage;
        /**
         * amount is a long while originPrice is a String, so comparing the two prices needs a
         * conversion by the caller.
         */
        private long amount;
        /**
         * bought and canSale are separate flags; nothing here derives one from the other.
         */
        private boolean bought;
        private boolean canSale;
        private String originPrice; //原价

        public boolean isCanSale() {
            return canSale;
        }

        public void setCanSale(boolean canSale) {
            this.canSale = canSale;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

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

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getAmount() {
            return amount;
        }

        public void setBought(boolean bought) {
            this.bought = bought;
        }

        public boolean getBought() {
            return bought;
        }

    }

}
