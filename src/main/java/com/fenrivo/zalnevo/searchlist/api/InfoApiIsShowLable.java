/*
 * Asks the server which labels to show. If the response has a result object, Gson maps it onto
 * IsShowLableEntity by field name, replacing the default entity. Every flag is false unless the
 * server sends it as true.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 哪些角标需要显示: the list labels the server turns on.
 */
public class InfoApiIsShowLable extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/info/isShowLable";

    public InfoApiIsShowLable() {
        super(RELATIVE_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new IsShowLableApiesponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    /**
     * Static, so Gson can create it without an enclosing InfoApiIsShowLable instance.
     */
    public static class IsShowLableEntity {
        /**
         * These fields are set only by Gson, by name. A JSON key must match a field name exactly,
         * spelling included, or that flag stays false.
         */
        private boolean showBargainLable;
        private boolean showExclusiveLable;
        private boolean showInspectLable;
        private boolean showSelfSupportLable;
        private boolean showDealgerLable;
        private boolean showFloatBtn;
        private boolean showVideoLabel;
        private boolean showTiejiaBao;
        private boolean showManagerRecommandLabel;

        /**
         * Only getters are offered, so after parsing the flags are read-only to callers.
         */
        public boolean getShowBargainLable() {
            return showBargainLable;
        }

        public boolean getShowExclusiveLable() {
            return showExclusiveLable;
        }

        public boolean getShowInspectLable() {
            return showInspectLable;
        }

        public boolean getShowSelfSupportLable() {
            return showSelfSupportLable;
        }

        public boolean getShowDealgerLable() {
            return showDealgerLable;
        }

        public boolean isShowFloatBtn() {
            return showFloatBtn;
        }

        public boolean isShowVideoLabel() {
            return showVideoLabel;
        }

        public boolean isShowTiejiaBao() {
            return showTiejiaBao;
        }

        public boolean isShowManagerRecommandLabel() {
            return showManagerRecommandLabel;
        }
    }

    public class IsShowLableApiesponse extends FenrivoBasicResponse {
        /**
         * A default entity with every flag false, so a response without a result hides all labels.
         */
        public IsShowLableEntity entity = new IsShowLableEntity();

        public IsShowLableApiesponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            if (jsonObject.has("result")) {
                // Replaces the default entity only when result is present; keys that are not in it
                // leave their flags false.
                entity = new Gson().fromJson(jsonObject.getJSONObject("result").toString(), IsShowLableEntity.class);
            }
        }
    }
}
