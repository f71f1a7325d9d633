package com.fenrivo.zalnevo.entity;

/**
 * 在总线 "IntentEXaluateActivity" 上要求重新打开评估页时传的参数；评估历史页收到后打开评估页并把它转给
 * "evaluateEntity"。本版本里没有读取它的字段。
 */
public class EvaluateDetailParamEntity {
}
