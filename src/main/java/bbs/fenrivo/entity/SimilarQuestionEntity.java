package bbs.fenrivo.entity;

/**
 * 相似问题列表的一项（由 Gson 解析）；目前没有调用方读取其中的字段。
 */
public class SimilarQuestionEntity {
}
