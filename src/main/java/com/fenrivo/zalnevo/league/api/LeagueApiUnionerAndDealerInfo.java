/*
 * Requests the account summary for the signed-in league or dealer account and parses it into one
 * LeagueOrDealerAccountInfoEntity. The request uses the fixed relative path and the session id
 * given at construction or through setSessionId. Parsing also updates the global user's role type
 * and avatar path from the response and posts a user-info update event on the bus. Building the
 * response therefore changes app-wide state, not just this object.
 */
package com.fenrivo.zalnevo.league.api;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.league.entity.LeagueOrDealerAccountInfoEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联盟商账户和详情
 */
public class LeagueApiUnionerAndDealerInfo extends ZalneVoServerByVoApi {

    /**
     * Exposed through the getSessionId override and replaced by setSessionId for later requests.
     */
    private String mSessionId;

    /**
     * Path relative to the base URL of ZalneVoServerByVoApi.
     */
    private static final String RELATIVE_URL = "/unionerAndDealer/accountInfo";

    public LeagueApiUnionerAndDealerInfo(String sessionId) {
         super(RELATIVE_URL);
        this.mSessionId = sessionId;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        // Any required key missing from the body raises JSONException out of the response
        // constructor.
        return new UserApiUnionerAndDealerResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    /**
     * Fills its entity field by field in the constructor, so a finished instance exists only if
     * every required key was present.
     */
    public class UserApiUnionerAndDealerResponse extends FenrivoBasicResponse {

        public LeagueOrDealerAccountInfoEntity mEntity = new LeagueOrDealerAccountInfoEntity();

        public UserApiUnionerAndDealerResponse(JSONObject jo) throws JSONException {
            super(jo);
            // The four count and profit fields are required; getString turns numbers into text,
            // for example 12 becomes "12".
            JSONObject result = jo.getJSONObject("result");
            mEntity.setOnSaleEqNum(result.getString("onSaleEqNum"));
            mEntity.setSaldEqNum(result.getString("soldEqNum"));
            mEntity.setOffShelfNum(result.getString("offShelfNum"));
            mEntity.setProfitTotal(result.getString("profitTotal"));

            // The dealer and league details are each optional; when both appear they fill
            // different fields of the same entity.
            if (result.has("mDealerDetail")) {
                //经销商的账号信息
                JSONObject dealerJo = result.getJSONObject("mDealerDetail");
                mEntity.setDealerCustomerId(dealerJo.getInt("customerId"));
                mEntity.setDealerShortName(dealerJo.getString("dealerShortername"));
                mEntity.setDealerCompanyName(dealerJo.getString("companyName"));
                mEntity.setDealerShortName(dealerJo.getString("dealerShortername"));
                mEntity.setDealerAddress(dealerJo.getString("dealerAddress"));
                mEntity.setDealerCompanyPhone(dealerJo.getString("companyPhone"));
                mEntity.setDealerLeaderName(dealerJo.getString("leaderName"));
                mEntity.setDealerLeaderPhone(dealerJo.getString("leaderPhone"));
                mEntity.setDealerQQ(dealerJo.getString("qq"));
                mEntity.setDealerWeiXin(dealerJo.getString("weixin"));
                mEntity.setDealerBankHolder(dealerJo.getString("bankHolder"));
                mEntity.setDealerBankBranchName(dealerJo.getString("bankBranchname"));
                mEntity.setDealerBankAccount(dealerJo.getString("bankAccount"));
                mEntity.setDealerContractSignTimeStr(dealerJo.getString("contractSignTimeStr"));
                mEntity.setDealerContractDeadlineStr(dealerJo.getString("contractDeadlineStr"));
                mEntity.setDealerTrialEndDateStr(dealerJo.getString("trialEndDateStr"));
                mEntity.setDealerStatusStr(dealerJo.getString("statusStr"));
                mEntity.setContacterName(dealerJo.getString("contacterName"));
                mEntity.setContacterPhone(dealerJo.getString("contacterPhone"));
            }

            // Inside a present block every listed key is required, because getString and getInt
            // throw JSONException when a key is absent.
            if (result.has("mUnionerDetail")) {
                //联盟商账号信息
                JSONObject unionerJo = result.getJSONObject("mUnionerDetail");
                mEntity.setCustomerId(unionerJo.getInt("customerId"));
                mEntity.setUnionerId(unionerJo.getInt("id"));
                mEntity.setUnionerName(unionerJo.getString("unionerName"));
                mEntity.setTelphone(unionerJo.getString("telphone"));
                mEntity.setIdCardAccount(unionerJo.getString("idcardAccount"));
                mEntity.setIdentityStr(unionerJo.getString("identityStr"));
                mEntity.setProvinceName(unionerJo.getString("provinceName"));
                mEntity.setCityName(unionerJo.getString("cityName"));
                mEntity.setCountryName(unionerJo.getString("countryName"));
                mEntity.setBankHolder(unionerJo.getString("bankHolder"));
                mEntity.setBankAccount(unionerJo.getString("bankAccount"));
                mEntity.setBankBranchName(unionerJo.getString("bankBranchname"));
                mEntity.setStatusStr(unionerJo.getString("statusStr"));
            }


            // 更新用户角色信息
            JSONObject userJo = result.getJSONObject("user");
            // A "user" object is required and getUser() must be non-null. Its roleType and avatar are copied.
            // The global user is stored before the event is posted, so subscribers that read it
            // see the new role.
            UserEntity user = ZalneVoGlobal.getInst().getUser();
            // getString makes roleType required, while optString replaces the stored avatar path
            // with an empty string when imagePath2 is missing.
            user.setRoleType(userJo.getString("roleType"));
            user.setImagePath2(userJo.optString("imagePath2"));
            ZalneVoGlobal.getInst().setUser(user);

            //发送用户信息更新事件
            FenrivoBus.getDefault().post(Constants.BUS_UPDATE_USERINFO, user);

        }
    }
}
