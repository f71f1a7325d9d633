/*
 * Holds a three-level tree of strings: a category with id, name and brand list, each brand with
 * id, name, firstLetter and model list, and each model with id and name. A list absent from the
 * input stays null, so check getBrandList and getModelList before iterating.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.util.List;

/**
 * 问答选车型：一个品类及其下的品牌（按首字母分组）和各品牌的型号（由 Gson 按字段名解析）。
 */
public class QAAllListModelEntity {
    private String id;
    private String name;
    private List<BrandListBean> brandList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public static class BrandListBean {
        private String id;
        private String name;
        private String firstLetter;
        private List<ModelListBean> modelList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        /**
         * Only this innermost level has setters, so model entries can be built or edited in code,
         * while the outer levels can only be read.
         */
        public static class ModelListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
