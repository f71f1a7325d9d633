/*
 * Describes the brand or model card heading a thread search as one row of the thread list. The row
 * type is fixed, so list adapters always see TYPE_BRANDMODEL_SEARCH_RESULT whatever is set.
 * searchType selects which of the nested groups carry values, and each nested class is
 * Serializable so it can travel in an Intent or Bundle. Of this class's fields, only hotModels has
 * a setter, and its entries can be cloned.
 */
package bbs.cehome.library;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The brand or model card that heads a thread search (row type 24), read by Gson from "data".
 * searchType "BRAND" fills brand, hotModels and categories; otherwise model, tag and mediaList.
 */
public class BrandModelSearchResultEntity extends BbsBasicThreadEntity {
    /**
     * May be null if the reply omits it; "BRAND".equals(searchType) avoids a null dereference.
     */
    private String searchType;
    private BrandSearchResultEntity brand;
    private ModelSearchResultEntity model;
    private TagSearchResultEntity tag;
    private List<HotModelSearchResultEntity> hotModels;
    private List<CategorySearchResultEntity> categories;
    private List<MediaSearchResultEntity> mediaList;

    /**
     * Empty: the row type cannot be changed, so setItemType(5) followed by getItemType() still
     * gives TYPE_BRANDMODEL_SEARCH_RESULT.
     */
    @Override
    public void setItemType(int type) {
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE.TYPE_BRANDMODEL_SEARCH_RESULT;
    }

    public String getSearchType() {
        return searchType;
    }

    public BrandSearchResultEntity getBrand() {
        return brand;
    }

    public ModelSearchResultEntity getModel() {
        return model;
    }

    public TagSearchResultEntity getTag() {
        return tag;
    }

    public List<HotModelSearchResultEntity> getHotModels() {
        return hotModels;
    }

    /**
     * Replaces the list reference itself; the old list is left as it was.
     */
    public void setHotModels(List<HotModelSearchResultEntity> hotModels) {
        this.hotModels = hotModels;
    }

    public List<CategorySearchResultEntity> getCategories() {
        return categories;
    }

    public List<MediaSearchResultEntity> getMediaList() {
        return mediaList;
    }

    /**
     * Serializable, so the brand card alone can be put into an Intent or Bundle extra.
     */
    public static class BrandSearchResultEntity implements Serializable {
        private String brandId;
        private String brandName;
        private String brandLogo;
        /**
         * A count kept as a string; this class never parses it.
         */
        private String brandCountOnSale;
        private String brandPageUrl;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandCountOnSale() {
            return brandCountOnSale;
        }

        public String getBrandPageUrl() {
            return brandPageUrl;
        }
    }

    /**
     * Model card: name, cover, brand link, the URLs for its view, image, parameter and inquiry
     * pages, and its attributes.
     */
    public static class ModelSearchResultEntity implements Serializable {
        private String modelName;
        private String coverImagePath;
        private String brandName;
        private String brandPageUrl;
        private String viewUrl;
        private String imageUrl;
        private String paramsUrl;
        private String inquiryUrl;
        /**
         * Name/value pairs in reply order; null when absent.
         */
        private List<AttributeSearchResultEntity> attributes;

        public String getModelName() {
            return modelName;
        }

        public String getCoverImagePath() {
            return coverImagePath;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandPageUrl() {
            return brandPageUrl;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getParamsUrl() {
            return paramsUrl;
        }

        public String getInquiryUrl() {
            return inquiryUrl;
        }

        public List<AttributeSearchResultEntity> getAttributes() {
            return attributes;
        }
    }

    /**
     * Cloneable, so entries can be copied with clone().
     */
    public static class HotModelSearchResultEntity implements Serializable, Cloneable {
        private String modelName;
        private String coverImagePath;
        private String viewUrl;
        private String inquiryUrl;

        public String getModelName() {
            return modelName;
        }

        public String getCoverImagePath() {
            return coverImagePath;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public String getInquiryUrl() {
            return inquiryUrl;
        }

        /**
         * Object.clone makes a shallow field copy; every field is a String, so the copy and the
         * source share only immutable values.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot happen while the class implements Cloneable; wrapping it in
                // AssertionError keeps clone() free of a checked exception.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The only nested class with setters, so categories can be built or edited after parsing.
     */
    public static class CategorySearchResultEntity implements Serializable {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * One row of ModelSearchResultEntity.attributes.
     */
    public static class AttributeSearchResultEntity implements Serializable {
        private String attributeName;
        private String attributeValue;

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }
    }

    /**
     * Field names are all lower case (tagid, tagname), unlike the camel case of the other classes.
     */
    public static class TagSearchResultEntity implements Serializable {
        private String tagid;
        private String tagname;
        /**
         * A flag kept as a string rather than a boolean.
         */
        private String isImg;

        public String getTagid() {
            return tagid;
        }

        public String getTagname() {
            return tagname;
        }

        public String getIsImg() {
            return isImg;
        }
    }

    /**
     * type tells entries of mediaList apart; this class does not interpret its values.
     */
    public static class MediaSearchResultEntity implements Serializable {
        private String id;
        private String type;
        private String mediaName;
        private String mediaUrl;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMediaName() {
            return mediaName;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
