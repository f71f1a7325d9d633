package com.fenrivo.zalnevo.im.api;

/**
 * 聊天模块的用户接口入口（用户信息经 IMModelImpRouter 的模块接口获取）。
 */
public class UserApi {
}
