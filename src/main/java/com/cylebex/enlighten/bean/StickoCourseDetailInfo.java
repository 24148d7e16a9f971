/*
 * Holds one course detail as a tree of plain serializable objects. The top-level record carries
 * names, images, colours, a course-level Video, a presale link and two lists of themes. Each
 * ImageThemes groups Images entries, and each VideoThemes groups Videos entries. Both entry types
 * carry media plus RelationProducts, and each RelationProducts may hold an AppPresale url. No
 * method validates or derives a value: setters store the argument they receive, and getters return
 * the stored reference, so a list obtained from a getter is the live list inside the object.
 */
package com.cylebex.enlighten.bean;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc
 * 课程详情信息
 */
public class StickoCourseDetailInfo implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
	 * Adding, removing or renaming a field here changes that value, and copies serialized earlier
	 * stop reading back.
	 */
	private String productImage;
	/**
	 * This is the course-level Video. Each Videos entry inside videoThemes carries its own
	 * separate Video.
	 */
	private Video video;

	/**
	 * The field is exposed through isActive() and setActive(boolean), the JavaBeans boolean
	 * pattern, so a bean-style reader sees the property as active, not isActive.
	 */
	private boolean isActive;
	private String _id;
	private Date gmt_modified;
	private String name;
	private String nameEn;
	private String symbol;
	private String symbolBlackWhite;
	private String themeColor;
	private String description;
	private String backgroundImage;
	/**
	 * imageThemes and videoThemes start as null. Their setters store the caller's list itself, so
	 * later changes the caller makes to that list show up here too.
	 */
	private List<ImageThemes> imageThemes;
	private List<VideoThemes> videoThemes;
    /**
     * This course-level presaleUrl is stored apart from the per-product AppPresale urls in
     * RelationProducts, and nothing here keeps the two in step.
     */
    private String presaleUrl;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void set_id(String _id) {
		this._id = _id;
	}
	public String get_id() {
		return _id;
	}

	public void setGmt_modified(Date gmt_modified) {
		this.gmt_modified = gmt_modified;
	}
	public Date getGmt_modified() {
		return gmt_modified;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	public String getNameEn() {
		return nameEn;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getSymbol() {
		return symbol;
	}

	public void setSymbolBlackWhite(String symbolBlackWhite) {
		this.symbolBlackWhite = symbolBlackWhite;
	}
	public String getSymbolBlackWhite() {
		return symbolBlackWhite;
	}

	public void setThemeColor(String themeColor) {
		this.themeColor = themeColor;
	}
	public String getThemeColor() {
		return themeColor;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}
	public String getBackgroundImage() {
		return backgroundImage;
	}

	public void setImageThemes(List<ImageThemes> imageThemes) {
		this.imageThemes = imageThemes;
	}
	public List<ImageThemes> getImageThemes() {
		return imageThemes;
	}

	public void setVideoThemes(List<VideoThemes> videoThemes) {
		this.videoThemes = videoThemes;
	}
	public List<VideoThemes> getVideoThemes() {
		return videoThemes;
	}

    public void setPresaleUrl(String presaleUrl) {
        this.presaleUrl = presaleUrl;
    }
    public String getPresaleUrl() {
        return presaleUrl;
    }

    /**
     * @desc
     * 图文 themes 内容对象
     */
	public static class ImageThemes extends BaseTitleItemDecorationInfo {
        /**
         * tag and _id label the group. images holds its entries in list order and stays null until
         * setImages is called.
         */
        private String tag;
		private String _id;
		private List<Images> images;

        public void setTag(String tag) {
            this.tag = tag;
        }
        public String getTag() {
            return tag;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
        public String get_id() {
            return _id;
        }

        public void setImages(List<Images> images) {
            this.images = images;
        }
        public List<Images> getImages() {
            return images;
        }
    }

    /**
     * @desc
     * 图文 themes 中间对象
     */
    public static class Images extends BaseTitleItemDecorationInfo implements Serializable {
		/**
		 * __v and is_deleted are ints, so a value that was never set reads as 0. Java
		 * serialization records these fields under their exact spelled names, underscores
		 * included.
		 */
		private int __v;
		private String _id;
		private String backgroundColor;
		private String cover;
		private Date gmt_create;
		private Date gmt_modified;
		private String image;
		private int is_deleted;
		private String name;
		/**
		 * relationProducts stays null until set. Each entry's appPresale may itself be null.
		 */
		private List<RelationProducts> relationProducts;

		public void set_id(String _id) {
			this._id = _id;
		}
		public String get_id() {
			return _id;
		}

		public void setGmt_modified(Date gmt_modified) {
			this.gmt_modified = gmt_modified;
		}
		public Date getGmt_modified() {
			return gmt_modified;
		}

		public void setGmt_create(Date gmt_create) {
			this.gmt_create = gmt_create;
		}
		public Date getGmt_create() {
			return gmt_create;
		}

		public void setImage(String image) {
			this.image = image;
		}
		public String getImage() {
			return image;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}
		public String getCover() {
			return cover;
		}

		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}

		public void setBackgroundColor(String backgroundColor) {
			this.backgroundColor = backgroundColor;
		}
		public String getBackgroundColor() {
			return backgroundColor;
		}

		public void set__v(int __v) {
			this.__v = __v;
		}
		public int get__v() {
			return __v;
		}

		public void setIs_deleted(int is_deleted) {
			this.is_deleted = is_deleted;
		}
		public int getIs_deleted() {
			return is_deleted;
		}

		public void setRelationProducts(List<RelationProducts> relationProducts) {
			this.relationProducts = relationProducts;
		}
		public List<RelationProducts> getRelationProducts() {
			return relationProducts;
		}
	}

    /**
     * @desc
     * 视频 themes 内容对象
     */
    public static class VideoThemes implements Serializable {
        /**
         * VideoThemes declares Serializable directly and extends no other class, so its entries
         * serialize with the outer object.
         */
        private String tag;

        private String _id;

        private List<Videos> videos;

        public void setTag(String tag) { this.tag = tag; }
        public String getTag() { return tag; }

        public void set_id(String _id) { this._id = _id; }
        public String get_id() { return _id; }

        public void setVideos(List<Videos> videos) { this.videos = videos; }
        public List<Videos> getVideos() { return videos; }
    }

    /**
     * @desc
     * 视频 themes 中间对象
     */
    public static class Videos extends BaseTitleItemDecorationInfo implements Serializable {

        /**
         * Unlike Images, a Videos entry has no image, cover, name or backgroundColor strings; its
         * media comes only through the video field.
         */
        private int __v;

        private String _id;

        private Date gmt_modified;

        private Date gmt_create;

        private Video video;

        private int is_deleted;

        private List<RelationProducts> relationProducts;

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setGmt_modified(Date gmt_modified) {
            this.gmt_modified = gmt_modified;
        }

        public Date getGmt_modified() {
            return gmt_modified;
        }

        public void setGmt_create(Date gmt_create) {
            this.gmt_create = gmt_create;
        }

        public Date getGmt_create() {
            return gmt_create;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public Video getVideo() {
            return video;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public int get__v() {
            return __v;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public void setRelationProducts(List<RelationProducts> relationProducts) {
            this.relationProducts = relationProducts;
        }

        public List<RelationProducts> getRelationProducts() {
            return relationProducts;
        }
    }

    /**
     * @desc
     * Video 类
     */
    public static class Video implements Serializable {

        /**
         * playInfo starts as an empty list, so a new Video holds no null here unless code assigns
         * null to this public field. isMultiBitrate defaults to false.
         */
        public List<PlayInfo> playInfo = new ArrayList<>();
        public boolean isMultiBitrate;

        private String _id;

        private String md5;

        private String url;

        /**
         * size and duration are Strings, not numbers, so any arithmetic on them needs parsing
         * first.
         */
        private String size;

        private String cover;

        private String duration;

        private String name;

        private String contentUrl;

        private String contentRaw;

        private String type;

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getMd5() {
            return md5;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentRaw(String contentRaw) {
            this.contentRaw = contentRaw;
        }

        public String getContentRaw() {
            return contentRaw;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

    }

	/**
	 * @desc
	 * 关联产品 RelationProducts
	 */
	public static class RelationProducts implements Serializable {
		/**
		 * amount is a long and reads 0 when never set.
		 */
		private long amount;
		private String _id;
		private String name;
		private String nameEn;
		private String cover;
		private String tinyDescription;
        /**
         * appPresale stays null until setAppPresale is called, so getAppPresale().getUrl() on an
         * unset entry throws NullPointerException.
         */
        private AppPresale appPresale;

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

        public String getNameEn() {
            return nameEn;
        }
        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }
        public long getAmount() {
            return amount;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
        public String getCover() {
            return cover;
        }

        public void setTinyDescription(String tinyDescription) {
            this.tinyDescription = tinyDescription;
        }
        public String getTinyDescription() {
            return tinyDescription;
        }

        public void setAppPresale(AppPresale appPresale) {
            this.appPresale = appPresale;
        }

        public AppPresale getAppPresale() {
            return appPresale;
        }
    }

    /**
     * @desc
     * 预售信息
     */
    public static class AppPresale implements Serializable {
        /**
         * url is the only field and is null until setUrl is called.
         */
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
