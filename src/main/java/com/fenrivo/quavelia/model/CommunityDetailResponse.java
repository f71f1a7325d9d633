/*
 * Parses the reply for a single community post. A missing ret reads as -1, which counts as
 * failure. The post in data is read by CommunityListResponse.readCommunity and copied, value by
 * value, into a CommunityDetailEntity.
 */
package com.fenrivo.quavelia.model;

import com.fenrivo.teibaobeibbs.dao.CommunityDetailEntity;
import com.fenrivo.teibaobeibbs.dao.CommunityEntity;

import org.json.JSONObject;

/**
 * 一条动态的详情应答：ret 为 0 时成功，data 为动态和它的全部评论。
 */
public class CommunityDetailResponse {
    private final boolean ok;
    private final CommunityDetailEntity result;

    public CommunityDetailResponse(JSONObject json) {
        ok = json.optInt("ret", -1) == 0;
        JSONObject data = json.optJSONObject("data");
        // getResult returns null when ret is not 0 or when data is missing or not an object.
        if (ok && data != null) {
            CommunityEntity c = CommunityListResponse.readCommunity(data);
            result = new CommunityDetailEntity(null, c.getCommunityId(), c.getAuthorid(), c.getAuthor(), c.getAvatar(),
                    c.getGroupid(), c.getGrgoup(), c.getDateline(), c.getContent(), c.getImages(), c.getLocation(),
                    c.getReply(), c.getComment(), c.getMore(), c.getFocus(), c.getCreateTime());
        } else {
            result = null;
        }
    }

    public boolean isOK() {
        return ok;
    }

    public CommunityDetailEntity getResult() {
        return result;
    }
}
