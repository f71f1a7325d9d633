/*
 * Reuses the car-list request of UserApiMyCarList with the equipment-list URL, passing the session
 * id, status and page straight through.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.publish.api.UserApiMyCarList;

/**
 * 加盟商/车商的设备列表：某个状态（all、wait、pass、unpass、sold、down）的第 page 页。
 */
public class LeagueUserApiUnionerAndDealer extends UserApiMyCarList {

    private static final String RELATIVE_URL = "/unionerAndDealer/eq/list";

    public LeagueUserApiUnionerAndDealer(String sessionId, String status, int page) {
        super(RELATIVE_URL, sessionId, status, page);
    }
}
