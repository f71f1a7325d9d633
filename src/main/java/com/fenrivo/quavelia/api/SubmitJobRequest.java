/*
 * Posts a job offer or job-seeking thread, with every form field fixed at construction and sent by
 * POST.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 发招聘或求职帖：分区 fid、用户 uid、标题、类别 typeId（56 招聘，72 求职），所选地区、年龄、薪资的 id，
 * 经验、电话、是否有资格证 psc、方向 direction（1..3，0 未选）和待遇（逗号分隔的代码）。
 */
public class SubmitJobRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/sendJob";
    /**
     * Filled once in the constructor; getRequestParams returns this object, so the request
     * parameters are these twelve fields rather than what super.getRequestParams would build.
     */
    private final HttpParams mParams = new HttpParams();

    public SubmitJobRequest(int fid, int uid, String title, int typeId, String location, String ages, String salary,
                            String experience, String phone, int psc, int direction, String treatment) {
        super(RELATIVE_URL);
        mParams.put("fid", fid);
        mParams.put("uid", uid);
        mParams.put("title", title);
        // Sent under the lower-case key typeid, the same key ThreadPageRequest uses.
        mParams.put("typeid", typeId);
        mParams.put("location", location);
        mParams.put("ages", ages);
        mParams.put("salary", salary);
        mParams.put("experience", experience);
        mParams.put("phone", phone);
        mParams.put("psc", psc);
        mParams.put("direction", direction);
        mParams.put("treatment", treatment);
    }

    @Override
    protected HttpParams getRequestParams() {
        return mParams;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
