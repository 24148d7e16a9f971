/*
 * Holds the detail of one parent-college audio article. It carries an Audio object, body text,
 * cover, timestamps, free and deleted markers, like state and like count, a linked Product, and
 * the server id and version. All fields are private and reached only through plain getter/setter
 * pairs that neither check nor derive anything, so a getter returns exactly what its setter last
 * received. The nested Product carries the purchase side: a numeric amount, an original price
 * string, a header image, and the bought and canSale flags.
 */
package com.cylebex.enlighten.bean;

public class ParentCollegeAudioDetailInfo {
    private Audio audio;
    private String content;
    private String cover;
    private String gmt_create;
    private String gmt_modified;
    /**
     * isFree and is_deleted are longs rather than booleans; nothing here limits them to 0 or 1.
     */
    private long isFree;
    private long is_deleted;
    /**
     * liked and likes are stored separately. Setting one never adjusts the other, so a like toggle
     * has to update both itself.
     */
    private boolean liked;
    private long likes;
    private Product product;
    private String title;
    private long __v;
    private String _id;

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return this.audio;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return this.cover;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getGmt_create() {
        return this.gmt_create;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getGmt_modified() {
        return this.gmt_modified;
    }

    public void setIsFree(long isFree) {
        this.isFree = isFree;
    }

    public long getIsFree() {
        return this.isFree;
    }

    public void setIs_deleted(long is_deleted) {
        this.is_deleted = is_deleted;
    }

    public long getIs_deleted() {
        return this.is_deleted;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean getLiked() {
        return this.liked;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getLikes() {
        return this.likes;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void set__v(long __v) {
        this.__v = __v;
    }

    public long get__v() {
        return this.__v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return this._id;
    }

    /**
     * Product shown alongside the audio. amount is a long while originPrice is a String, and no
     * conversion between the two happens here.
     */
    public static class Product {
        private String cover;
        private long amount;
        private String headerImage;
        private String _id;
        private String originPrice;
        private String name;
        private boolean bought;
        private boolean canSale;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return this.cover;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getAmount() {
            return this.amount;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getHeaderImage() {
            return this.headerImage;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return this._id;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getOriginPrice() {
            return this.originPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public void setBought(boolean bought) {
            this.bought = bought;
        }

        public boolean getBought() {
            return this.bought;
        }

        public void setCanSale(boolean canSale) {
            this.canSale = canSale;
        }

        /**
         * canSale is read through isCanSale while bought is read through getBought. Bean-style
         * property lookup still names them canSale and bought.
         */
        public boolean isCanSale() {
            return this.canSale;
        }

    }
}
