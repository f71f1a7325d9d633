package bbs.fenrivo.entity;

/**
 * 未读消息数（由 Gson 从接口的 data 解析）；目前没有调用方读取其中的数。
 */
public class UnReadMsgItem {
}
