/*
 * Fetches a page of threads from tags the user follows through the bbsapi gateway and turns them
 * into a mixed list of thread entities. getRequestParams sends the page number and route. The base
 * class passes the reply to parseReponse, whose inner response reads data.count as the total and
 * data.one.threadList as the items. Threads typed normal and ask go to their own entity parsers,
 * and other types are dropped. On page 1 the followed tags are put at the head of the list as a
 * header entity.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取关注的帖子
 */
public class FenrivoApiFocusThread extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/superman/bbsapi";

    private final int mPage;

    public FenrivoApiFocusThread(int page){
        super(RELATIVE_URL);

        // mPage is also read inside the inner response, which can see it because that response is
        // a non-static inner class.
        mPage = page;
    }
    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        //页码
        params.put("page", Integer.toString(mPage));
        params.put("rtype", "cone");

        params.put("surl", "/v4/tag/user/follow/thread");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiFocusThreadResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }


    public class InfoApiFocusThreadResponse extends FenrivoBasicResponse {

        public  int  mTotal;
        public final List<BbsBasicThreadEntity> mFocusThreadList;


        public InfoApiFocusThreadResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            try{
                // optString yields text even when count is missing; a missing or non-numeric value
                // makes parseInt throw, which is logged, and mTotal stays 0 instead of failing the
                // response.
                mTotal = Integer.parseInt(jsonObject.getJSONObject("data").optString("count"));
                }catch (Exception e ){
                    Log.e("QuaveLia",FenrivoApiFocusThread.class.getName()+" json:"+e.getMessage());
            }
            mFocusThreadList = new ArrayList<BbsBasicThreadEntity>();

            JSONArray widgetList = dataObject.getJSONObject("one").getJSONArray("threadList");

            for(int i=0; i<widgetList.length(); i++){
                // BbsBasicThreadEntity.setCreateTime() runs once per thread, and only on page 1.
                if(mPage == 1) {
                    BbsBasicThreadEntity.setCreateTime();
                }

                JSONObject thread = widgetList.getJSONObject(i);

                String threadType = thread.getString("threadType");
                if ("normal".equals(threadType)) {
                    BbsThreadItemEntity entity = BbsThreadItemEntity.parse(thread);
                    // parse may return null, and such items are skipped rather than added.
                    if(entity!=null){
                        mFocusThreadList.add(entity);
                    }
                }else if ("ask".equals(threadType)){
                    BbsAssistThreadEntity entity = BbsAssistThreadEntity.parse(thread);
                    if(entity!=null){
                        mFocusThreadList.add(entity);

                    }
                }

            }
            //插入一个tag到list中
            if(mPage == 1) {
                // Only page 1 reads data.one.tags, and an empty array adds no header. For example,
                // tags ["a","b"] on page 1 give an index-0 entity with item type 3 and tag text
                // ["a","b"], followed by the threads.
                JSONArray tags = dataObject.getJSONObject("one").getJSONArray("tags");
                if (tags.length() > 0) {
                    BbsHomeNewThreadEntity entity = new BbsHomeNewThreadEntity();
                    entity.setItemType(3);
                    entity.setTag(tags.toString());
                    mFocusThreadList.add(0, entity);
                }
            }
        }



    }
}
