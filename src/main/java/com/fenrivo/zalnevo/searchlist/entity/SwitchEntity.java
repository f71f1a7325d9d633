package com.fenrivo.zalnevo.searchlist.entity;

/**
 * 服务端开关: the server's feature switches. The defaults (a new instance) hold until
 * ZalneVoGlobal.loadSwitch has an answer.
 */
public class SwitchEntity {
    /** 是否直接弹出拨号对话框 */
    public boolean directCallDialogArea;
    /** 需要提交线索的城市 (names, comma separated) */
    public String callClueSubmitArea;
    /** 客服地址 */
    public String customerServiceUrl;
}
